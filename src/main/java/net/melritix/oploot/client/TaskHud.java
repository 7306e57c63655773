/*
 * Draws a boxed text panel in the top-left corner from ClientTaskState: buildLines turns the
 * cached state into text lines, and render sizes a box around the widest line and draws the lines
 * one row apart. Nothing is kept between frames; each call rebuilds the lines from the current
 * cache.
 */
package net.melritix.oploot.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.melritix.oploot.task.Task;
import net.melritix.oploot.task.Tasks;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/** Painel de tasks no canto superior esquerdo. */
@Environment(EnvType.CLIENT)
public class TaskHud implements HudElement {

    private static final int BACKGROUND = 0xB0000000;
    private static final int BORDER = 0x60FFFFFF;
    private static final int PADDING = 4;

    @Override
    public void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }
        // Screens returning true from method_25421 hide the panel; TaskListScreen returns false,
        // so the panel stays visible while the task list is open.
        if (client.field_1755 != null && client.field_1755.method_25421()) {
            return;
        }

        List<class_2561> lines = buildLines();
        if (lines.isEmpty()) {
            return;
        }

        class_327 font = client.field_1772;
        int width = 0;
        for (class_2561 line : lines) {
            width = Math.max(width, font.method_27525(line));
        }
        // Padding goes on both sides, and each row takes the font height plus 2, minus the gap
        // after the last row; for example, three lines at a font height of 9 give 3*11-2+8 = 39
        // pixels.
        int boxWidth = width + PADDING * 2;
        int boxHeight = lines.size() * (font.field_2000 + 2) - 2 + PADDING * 2;

        int x = PADDING;
        int y = PADDING;
        context.method_25294(x, y, x + boxWidth, y + boxHeight, BACKGROUND);
        context.method_49601(x, y, boxWidth, boxHeight, BORDER);

        int lineY = y + PADDING;
        for (class_2561 line : lines) {
            context.method_27535(font, line, x + PADDING, lineY, -1);
            lineY += font.field_2000 + 2;
        }
    }

    private List<class_2561> buildLines() {
        List<class_2561> lines = new ArrayList<>();

        lines.add(class_2561.method_43471("hud.oploot.header")
                .method_27695(class_124.field_1065, class_124.field_1067));

        // Awaiting a rod outranks a current task, so exactly one of the three status lines is
        // shown.
        if (ClientTaskState.awaitingRod()) {
            lines.add(class_2561.method_43471("hud.oploot.use_rod")
                    .method_27692(class_124.field_1075));
        } else if (ClientTaskState.hasCurrentTask()) {
            Task task = Tasks.get(ClientTaskState.currentTask());
            // An id unknown to Tasks is shown as its raw string instead of a translated name.
            class_2561 name = task != null ? task.displayName() : class_2561.method_43470(ClientTaskState.currentTask());
            lines.add(class_2561.method_43471("hud.oploot.current").method_27693(" ")
                    .method_10852(name.method_27661().method_27692(class_124.field_1054))
                    .method_27692(class_124.field_1068));
        } else {
            lines.add(class_2561.method_43471("hud.oploot.no_task")
                    .method_27692(class_124.field_1080));
        }

        // The tier is shown as at least 1, so a zero tier from a fresh or unsynced state reads as
        // 1.
        lines.add(class_2561.method_43469("hud.oploot.progress",
                        ClientTaskState.completedCount(), Tasks.count(), Math.max(1, ClientTaskState.rodTier()))
                .method_27692(class_124.field_1080));

        // Fase 1: preparação; fase 2: PvP.
        int phase = ClientTaskState.phase();
        if (phase == 1) {
            // The countdown changes formatting once 60 seconds or fewer remain; any phase other
            // than 1 or 2 adds no line.
            lines.add(class_2561.method_43469("hud.oploot.prep", formatTime(ClientTaskState.secondsLeft()))
                    .method_27692(ClientTaskState.secondsLeft() <= 60 ? class_124.field_1061 : class_124.field_1060));
        } else if (phase == 2) {
            lines.add(class_2561.method_43471("hud.oploot.pvp")
                    .method_27695(class_124.field_1079, class_124.field_1067));
        }

        return lines;
    }

    /**
     * Splits seconds into zero-padded minutes and seconds, so 125 gives "02:05" and 3600 gives
     * "60:00".
     */
    private static String formatTime(int seconds) {
        int minutes = seconds / 60;
        int rest = seconds % 60;
        return String.format("%02d:%02d", minutes, rest);
    }
}
