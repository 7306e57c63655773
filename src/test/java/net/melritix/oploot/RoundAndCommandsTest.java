/*
 * Checks the /oploot commands and the round lifecycle: the task listing, start and its argument
 * bound, the preparation countdown into PvP, damage blocking during preparation, permission
 * checks, time, stop, skip and reset, manual claims and the task book. Each test issues commands
 * through run() as the host player, or through the server's command manager with a level 0
 * class_2168 source. Results are read from chat(), the collected host output, GameManager's phase
 * and timer, and progress().
 */
package net.melritix.oploot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.melritix.oploot.game.GameManager;
import net.melritix.oploot.task.Tasks;
import net.minecraft.class_1282;
import net.minecraft.class_1642;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5904;
import net.minecraft.class_8111;

import org.junit.jupiter.api.Test;

class RoundAndCommandsTest extends HostTestBase {

    @Test
    void listsTheTasksWithTheCurrentOneMarked() {
        setTask("clock");
        // Both the bare command and tasks must print the same listing: a header line plus one line
        // per task, with only the current task prefixed by ▶.
        for (String command : List.of("/oploot", "/oploot tasks")) {
            player.messages.clear();
            run(command);
            List<String> chat = chat();
            assertEquals(1 + Tasks.count(), chat.size());
            assertEquals("Tarefas concluídas: 0/50", chat.get(0));
            assertEquals(List.of("▶ Obtenha um relógio"), chat.stream().filter(l -> l.startsWith("▶")).toList());
        }
    }

    @Test
    void startOpensTheRoundAndRefusesZeroMinutes() {
        // 0 is below the start argument's lower bound of 1, so the command fails with the argument
        // error and the phase stays IDLE.
        run("/oploot start 0");
        assertEquals(GameManager.Phase.IDLE, GameManager.phase());
        assertEquals("Integer must not be less than 1, found 0", chat().get(0));

        // A completed task planted before start must be cleared: start empties completed, assigns
        // a task and turns 5 minutes into 300 seconds.
        progress().completed.add("clock");
        run("/oploot start 5");
        assertEquals(GameManager.Phase.PREP, GameManager.phase());
        assertEquals(300, GameManager.secondsLeft());
        assertTrue(progress().completed.isEmpty());
        assertNotNull(progress().currentTask);
        assertTrue(chat().contains("A rodada começou! 5 minutos de preparação, depois PvP."));
        assertTrue(player.field_13987.packets.stream().anyMatch(p -> p instanceof class_5904 t && t.text().getString().equals("OP Loot!")));
    }

    @Test
    void countdownEndsInPvpAtSpawnHealedAndFed() {
        // Two minutes is 2400 ticks: after 1200 the one-minute warning is in chat, after 2399 the
        // phase is still PREP with the final countdown titles shown, and the 2400th tick starts
        // PvP.
        run("/oploot start 2");
        // Moved away, with health set to 4 and food to 3 beforehand, so the PvP start visibly
        // teleports the player to (0.5, 64) and restores both to 20.
        player.method_5814(100, 70, 100);
        player.method_6033(4);
        player.method_7344().method_7580(3);
        run("tick 1200");
        assertTrue(chat().contains("Faltam 1 minutos para o PvP!"));
        run("tick 1199");
        assertEquals(GameManager.Phase.PREP, GameManager.phase());
        assertTrue(output.containsAll(List.of("[title] 10", "[title] 1", "[subtitle] para o PvP")));
        run("tick 1");
        assertEquals(GameManager.Phase.PVP, GameManager.phase());
        assertEquals(0.5, player.method_23317());
        assertEquals(64, player.method_23318());
        assertEquals(20, player.method_6032());
        assertEquals(20, player.method_7344().method_7586());
        assertTrue(chat().contains("O PvP começou! Todos foram levados ao spawn."));
    }

    @Test
    void prepBlocksOnlyPlayerOnPlayerDamage() {
        class_3218 world = host.server.method_30002();
        class_3222 other = new class_3222(host.server, world, "Alex", 0);
        run("/oploot start 1");
        // During PREP only damage from another player is refused; damage from a class_1642 and
        // self-inflicted damage still land, and after stop the other player's damage lands too.
        assertFalse(player.method_64397(world, new class_1282(class_8111.field_42355, other), 5));
        assertTrue(player.method_64397(world, new class_1282(class_8111.field_42354, new class_1642(world)), 5));
        assertTrue(player.method_64397(world, new class_1282(class_8111.field_42355, player), 5));
        run("/oploot stop");
        assertTrue(player.method_64397(world, new class_1282(class_8111.field_42355, other), 5));
    }

    @Test
    void adminSubcommandsNeedPermissionLevelTwo() {
        // A source at level 0 is not offered start, so parsing fails and the phase stays IDLE.
        class_2168 guest = new class_2168(host.server, player, 0);
        host.server.method_3734().method_44252(guest, "/oploot start");
        assertEquals(GameManager.Phase.IDLE, GameManager.phase());
        assertEquals("Unknown or incomplete command, see below for error", chat().get(0));
        // tasks still works: chat holds the earlier error, then the header, then one line per
        // task, hence 2 + Tasks.count().
        host.server.method_3734().method_44252(guest, "/oploot tasks");
        assertEquals(2 + Tasks.count(), chat().size());
    }

    @Test
    void timeStopSkipAndReset() {
        // time sets the remaining seconds directly; stop then returns the phase to IDLE.
        run("/oploot start 10", "/oploot time 30");
        assertEquals(30, GameManager.secondsLeft());
        assertTrue(chat().contains("Tempo ajustado para 30s"));
        run("/oploot stop");
        assertEquals(GameManager.Phase.IDLE, GameManager.phase());

        progress().completed.add("clock");
        progress().awaitingRodUse = true;
        // skip on a player waiting to use a rod clears the wait and gives a new current task; an
        // unknown name yields only the selector error.
        run("/oploot skip Steve");
        assertFalse(progress().awaitingRodUse);
        assertNotNull(progress().currentTask);
        player.messages.clear();
        run("/oploot skip Nobody");
        assertEquals(List.of("No player was found"), chat());

        progress().flags.add("mlg");
        // reset with a name clears both completed and flags; with no name, Steve's completed list
        // is cleared as well and a new task is assigned.
        run("/oploot reset Steve");
        assertTrue(progress().completed.isEmpty() && progress().flags.isEmpty());
        progress().completed.add("clock");
        run("/oploot reset");
        assertTrue(progress().completed.isEmpty());
        assertNotNull(progress().currentTask);
    }

    @Test
    void claimFinishesOnlyTheManualTask() {
        setTask("clock");
        run("/oploot claim");
        assertEquals(List.of("Sua tarefa atual não pode ser concluída manualmente."), chat());
        assertTrue(progress().completed.isEmpty());

        setTask("house_windows");
        run("/oploot claim");
        // house_windows can be claimed: it is recorded as completed and the rod is given.
        assertEquals(List.of("house_windows"), List.copyOf(progress().completed));
        assertNotNull(find(ModItems.OP_FISHING_ROD));
        // Awaiting the rod: nothing more to claim.
        run("/oploot claim");
        assertEquals(1, progress().completed.size());
    }

    @Test
    void bookGivesTheTaskBook() {
        // The book arrives as a single stack of one.
        run("/oploot book");
        assertEquals(1, find(ModItems.TASK_BOOK).method_7947());
    }
}
