/*
 * Lists every task in Tasks.all() order inside a scrollable panel, marking done and current ones
 * from ClientTaskState, with a status line above and a progress footer below. method_25426 fixes
 * the panel geometry and adds buttons, method_25394 draws rows offset by the scroll value, and
 * method_25401 keeps that value within the content height. The claim button sends ClaimTaskPayload
 * to the server and then calls method_25419.
 */
package net.melritix.oploot.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.melritix.oploot.net.ClaimTaskPayload;
import net.melritix.oploot.task.Task;
import net.melritix.oploot.task.Tasks;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/** Lista completa de tasks com scroll; tasks manuais podem ser concluídas por botão. */
@Environment(EnvType.CLIENT)
public class TaskListScreen extends class_437 {

    private static final int ROW_HEIGHT = 12;
    private static final int PANEL_WIDTH = 300;
    private static final int BACKGROUND = 0xC0101010;
    private static final int BORDER = 0x80FFFFFF;
    private static final int CURRENT_HIGHLIGHT = 0x4033FF33;

    /**
     * Pixels the list is shifted up, kept between 0 and the overflow computed in method_25401.
     */
    private int scroll;
    private int listTop;
    private int listBottom;
    private int panelLeft;

    public TaskListScreen() {
        super(class_2561.method_43471("screen.oploot.tasks.title"));
    }

    @Override
    protected void method_25426() {
        // Centres the 300-pixel panel, so a width of 400 gives panelLeft 50; the list runs from y
        // 46 to 40 pixels above the bottom.
        this.panelLeft = (this.field_22789 - PANEL_WIDTH) / 2;
        this.listTop = 46;
        this.listBottom = this.field_22790 - 40;

        Task current = Tasks.get(ClientTaskState.currentTask());
        // Checked only at initialisation, so the claim button appears for a manual current task
        // while no rod is awaited and does not follow later state changes until the screen is laid
        // out again.
        if (current != null && current.manual() && !ClientTaskState.awaitingRod()) {
            this.method_37063(class_4185.method_46430(class_2561.method_43471("screen.oploot.tasks.claim"), button -> {
                ClientPlayNetworking.send(ClaimTaskPayload.INSTANCE);
                this.method_25419();
            }).method_46434(this.field_22789 / 2 - 110, this.field_22790 - 32, 100, 20).method_46431());
        }

        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> this.method_25419())
                .method_46434(this.field_22789 / 2 + 10, this.field_22790 - 32, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        super.method_25394(context, mouseX, mouseY, deltaTicks);

        // Título e estado atual.
        context.method_27534(this.field_22793,
                class_2561.method_43471("screen.oploot.tasks.title").method_27695(class_124.field_1065, class_124.field_1067),
                this.field_22789 / 2, 14, -1);

        class_2561 status;
        if (ClientTaskState.awaitingRod()) {
            status = class_2561.method_43469("screen.oploot.tasks.awaiting_rod", ClientTaskState.rodTier())
                    .method_27692(class_124.field_1075);
        } else if (ClientTaskState.hasCurrentTask()) {
            Task task = Tasks.get(ClientTaskState.currentTask());
            class_2561 name = task != null ? task.displayName() : class_2561.method_43470(ClientTaskState.currentTask());
            status = class_2561.method_43469("screen.oploot.tasks.current", name).method_27692(class_124.field_1054);
        } else {
            status = class_2561.method_43471("screen.oploot.tasks.none").method_27692(class_124.field_1080);
        }
        context.method_27534(this.field_22793, status, this.field_22789 / 2, 28, -1);

        // Painel com a lista rolável.
        context.method_25294(panelLeft, listTop, panelLeft + PANEL_WIDTH, listBottom, BACKGROUND);
        context.method_49601(panelLeft, listTop, PANEL_WIDTH, listBottom - listTop, BORDER);
        context.method_44379(panelLeft + 1, listTop + 1, panelLeft + PANEL_WIDTH - 1, listBottom - 1);

        // The first row sits 3 pixels below the panel top and moves up with scroll.
        int y = listTop + 3 - scroll;
        int index = 1;
        for (Task task : Tasks.all()) {
            // Rows partly above the top are still drawn and left to the region set by
            // method_44379; rows fully outside are skipped, but y and index still advance so
            // positions and numbering stay fixed.
            if (y > listTop - ROW_HEIGHT && y < listBottom) {
                boolean done = ClientTaskState.isCompleted(task.id());
                boolean current = task.id().equals(ClientTaskState.currentTask());
                if (current) {
                    context.method_25294(panelLeft + 1, y - 1, panelLeft + PANEL_WIDTH - 1, y + ROW_HEIGHT - 3, CURRENT_HIGHLIGHT);
                }
                // Completion wins over being current when a task is both.
                class_124 color = done ? class_124.field_1063 : current ? class_124.field_1054 : class_124.field_1068;
                String marker = done ? "\u2714" : current ? "\u25B6" : "\u2022";
                class_2561 line = class_2561.method_43470(marker + " " + index + ". ")
                        .method_10852(task.displayName())
                        .method_10852(task.manual() ? class_2561.method_43470(" *").method_27692(class_124.field_1065) : class_2561.method_43473())
                        .method_27692(color);
                context.method_27535(this.field_22793, line, panelLeft + 6, y, -1);
            }
            y += ROW_HEIGHT;
            index++;
        }
        context.method_44380();

        // Rodapé com progresso.
        context.method_27534(this.field_22793,
                class_2561.method_43469("screen.oploot.tasks.footer", ClientTaskState.completedCount(), Tasks.count())
                        .method_27692(class_124.field_1080),
                this.field_22789 / 2, listBottom + 6, -1);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Content is every row plus 6 pixels of margin: 30 tasks give 366, and with 154 pixels
        // visible scroll is clamped to 0..212. One unit of wheel moves 12 pixels, and the int cast
        // drops fractions.
        int contentHeight = Tasks.count() * ROW_HEIGHT + 6;
        int visible = listBottom - listTop;
        int max = Math.max(0, contentHeight - visible);
        scroll = Math.max(0, Math.min(max, scroll - (int) (verticalAmount * ROW_HEIGHT)));
        return true;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
