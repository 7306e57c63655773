/*
 * Checks what the player sees on the client side: the HUD lines, the task-book screen with its
 * scrolling and claim button, and the sync payload codec. Each test drives the shared host from
 * HostTestBase with run(), then reads the drawn text back through draw(), so assertions compare
 * plain strings. Task state is set directly on progress() before commands run. The object returned
 * by class_310.method_1551() is changed in place to hide the HUD or to open a screen.
 */
package net.melritix.oploot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.melritix.oploot.client.TaskListScreen;
import net.melritix.oploot.net.ClaimTaskPayload;
import net.melritix.oploot.net.TaskSyncPayload;
import net.melritix.oploot.task.Tasks;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class ClientSideTest extends HostTestBase {

    /** The texts drawn by a host verb, without their positions. */
    private List<String> draw(String verb) {
        // Cleared first so the result holds only the lines this verb produced.
        output.clear();
        run(verb);
        List<String> texts = new ArrayList<>();
        // Strips a leading bracketed word tag and an optional coordinate pair with its space, so
        // "[text] 12,-4 OP Loot" becomes "OP Loot"; a tag with a space in it, such as [action
        // bar], does not match and stays.
        for (String line : output) texts.add(line.replaceFirst("^\\[\\w+] (-?\\d+,-?\\d+ )?", ""));
        return texts;
    }

    @Test
    void hudShowsTheSyncedTaskProgressAndPhase() {
        // A one-minute round: 20 ticks later the countdown drops one second, and after 1200 ticks
        // in all (20 + 1180) the fourth line switches from the timer to the PvP text.
        run("/oploot start 1");
        String task = Tasks.get(progress().currentTask).displayName().getString();
        assertEquals(List.of("OP Loot", "Tarefa: " + task, "Tarefas: 0/50 · Vara tier 1", "Preparação: 01:00"), draw("hud"));
        run("tick 20");
        assertEquals("Preparação: 00:59", draw("hud").get(3));
        run("tick 1180");
        assertEquals("PvP liberado!", draw("hud").get(3));

        // Claiming the manually completable task raises the count to 1/50 and replaces the task
        // line with the rod prompt; one tick is run before drawing.
        setTask("house_windows");
        run("/oploot claim", "tick 1");
        assertEquals(List.of("OP Loot", "Use a Vara OP para liberar a próxima tarefa", "Tarefas: 1/50 · Vara tier 1", "PvP liberado!"), draw("hud"));

        // Setting field_1842 makes the HUD draw nothing; it is reset first so the next check is
        // caused by the open screen alone.
        class_310.method_1551().field_1690.field_1842 = true;
        assertEquals(List.of("(nothing drawn)"), draw("hud"));
        class_310.method_1551().field_1690.field_1842 = false;
        class_310.method_1551().method_1507(new class_437(class_2561.method_43470("Pausa")) { });
        assertEquals(List.of("(nothing drawn)"), draw("hud"));
    }

    @Test
    void bookOpensTheTaskListScreen() {
        setTask("clock");
        run("/oploot book", "use");
        assertInstanceOf(TaskListScreen.class, class_310.method_1551().field_1755);
        List<String> screen = draw("screen");
        // The list opens at its top: task 1 is the first entry, the current task (10th) carries
        // the ▶ marker, task 50 is out of view, and the count footer is the last line.
        assertEquals(List.of("[Done]", "Tarefas", "Tarefa atual: Obtenha um relógio", "• 1. Junte 3 teias de aranha"), screen.subList(0, 4));
        assertEquals("0/50 concluídas", screen.get(screen.size() - 1));
        assertTrue(screen.contains("▶ 10. Obtenha um relógio"));
        assertFalse(screen.contains("• 50. Durma em uma cama"));

        // Scrolling by 1000 in either direction reaches the ends of the list: +1000 shows tasks 40
        // and 50 without task 1, and -1000 brings task 1 back.
        run("scroll 1000");
        screen = draw("screen");
        assertTrue(screen.containsAll(List.of("• 40. Construa uma casa com janelas *", "• 50. Durma em uma cama")));
        assertFalse(screen.contains("• 1. Junte 3 teias de aranha"));
        run("scroll -1000");
        assertTrue(draw("screen").contains("• 1. Junte 3 teias de aranha"));
    }

    @Test
    void claimButtonOnlyForTheManualTask() {
        setTask("clock");
        // clock is not manually completable, so the open screen has no Concluir button and the
        // host prints its not-found line.
        run("/oploot book", "use", "click Concluir");
        assertEquals(List.of("No button labelled \"Concluir\"."), output);
        ClientPlayNetworking.send(ClaimTaskPayload.INSTANCE);
        assertEquals("[action bar] Sua tarefa atual não pode ser concluída manualmente.", output.get(1));

        setTask("house_windows");
        // The book is still held, so use reopens it; clicking Concluir closes the screen,
        // completes the task and hands out the rod.
        run("use", "click Concluir");
        assertNull(class_310.method_1551().field_1755);
        assertTrue(progress().completed.contains("house_windows"));
        assertNotNull(find(ModItems.OP_FISHING_ROD));
    }

    @Test
    void syncPayloadRoundTripsThroughItsCodec() {
        // Covers an all-empty payload and a filled one; each is encoded into a fresh buffer and
        // decoded back, and the result must equal the original.
        for (TaskSyncPayload sent : List.of(new TaskSyncPayload("", List.of(), 0, false, 0, 0),
                new TaskSyncPayload("clock", List.of("cobwebs", "tnt"), 2, true, 1, 86400))) {
            class_2540 buf = new class_2540();
            TaskSyncPayload.CODEC.encode(buf, sent);
            assertEquals(sent, TaskSyncPayload.CODEC.decode(buf));
        }
    }
}
