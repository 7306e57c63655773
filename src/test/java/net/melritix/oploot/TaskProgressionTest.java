/*
 * Checks how tasks advance and persist: item tasks complete at their count and award a tiered rod,
 * and the next task waits until that rod is used or gone. The last task leaves nothing current,
 * progress is saved to and loaded from oploot_progress.json in the world folder, and a corrupt
 * file falls back to empty progress. The final test fixes the uses, rarity and enchantment levels
 * createRod gives for each tier.
 */
package net.melritix.oploot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.loader.Host;
import net.melritix.oploot.item.OpFishingRodItem;
import net.melritix.oploot.task.Task;
import net.melritix.oploot.task.TaskManager;
import net.melritix.oploot.task.Tasks;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class TaskProgressionTest extends HostTestBase {

    @Test
    void itemTaskGivesARodAndTheNextTaskWaitsForIt() {
        // cobwebs needs 3: two in the inventory leave it current, and a third completes it within
        // 10 ticks and posts three chat lines.
        setTask("cobwebs");
        run("give cobweb 2", "tick 10");
        assertEquals("cobwebs", progress().currentTask);
        run("give cobweb", "tick 10");
        assertEquals(List.of("cobwebs"), List.copyOf(progress().completed));
        assertTrue(chat().containsAll(List.of("Tarefa concluída: Junte 3 teias de aranha!",
                "Você ganhou uma Vara OP de tier 1! Use-a para liberar a próxima tarefa.",
                "Steve concluiu uma tarefa (1/50)!")));

        // The tier 1 reward has one use, shown in its first lore line, and two enchantments,
        // matching the tier 1 row of createRodScalesWithTier, where unbreaking is 0 and so absent.
        class_1799 rod = find(ModItems.OP_FISHING_ROD);
        assertEquals(1, OpFishingRodItem.tierOf(rod));
        assertEquals("Vara OP (tier 1)", rod.method_7964().getString());
        assertEquals("Usos: 1", rod.<class_9290>method_58694(class_9334.field_49632).comp_2400().get(0).getString());
        assertEquals(2, rod.method_58695(class_9334.field_49633, Map.of()).size());

        // Held: no new task however long it takes.
        run("tick 400");
        assertNull(progress().currentTask);
        while (player.method_6047() != rod) player.method_31548().field_7545++;
        // After the rod is dropped, no task appears within 190 ticks, but one does within 200.
        run("drop", "tick 190");
        assertNull(progress().currentTask);
        run("tick 10");
        assertNotNull(progress().currentTask);
    }

    @Test
    void lastTaskDoneLeavesNoTask() {
        // Everything but house_windows is marked done, so claiming it finishes the list;
        // releaseRod is called directly instead of using the rod.
        for (Task task : Tasks.all()) progress().completed.add(task.id());
        progress().completed.remove("house_windows");
        setTask("house_windows");
        run("/oploot claim");
        TaskManager.releaseRod(player, progress());
        assertNull(progress().currentTask);
        assertEquals("Você concluiu todas as tarefas!", chat().get(chat().size() - 1));
        int lines = chat().size();
        // Twenty more ticks add no chat lines, so the finished state is not announced again.
        run("tick 20");
        assertEquals(lines, chat().size());
    }

    @Test
    void progressSurvivesARestart() {
        setTask("clock");
        progress().completed.add("cobwebs");
        progress().flags.add("nether");
        // stop writes the progress file into the temporary world folder; a second Host on the same
        // folder reads back the current task, the completed list and the flag.
        run("stop");
        assertTrue(Files.exists(world.resolve("oploot_progress.json")));

        Host again = new Host(world, "Steve", line -> { });
        assertEquals("clock", TaskManager.get(again.player).currentTask);
        assertEquals(List.of("cobwebs"), List.copyOf(TaskManager.get(again.player).completed));
        assertTrue(TaskManager.get(again.player).hasFlag("nether"));
    }

    @Test
    void damagedProgressFileStartsEmpty() throws Exception {
        // The JSON is cut off inside the player's array, so it cannot be parsed; loading then
        // starts from empty progress and still assigns a current task.
        Files.writeString(world.resolve("oploot_progress.json"), "{\"" + player.method_5667() + "\": [1, 2");
        Host again = new Host(world, "Steve", line -> { });
        assertTrue(TaskManager.get(again.player).completed.isEmpty());
        assertNotNull(TaskManager.get(again.player).currentTask);
    }

    @Test
    void createRodScalesWithTier() {
        // Rows are tier, uses, then the three enchantment levels, and rarity holds the expected
        // value for the same row; for example, tier 5 gives 3 uses, levels 3, 2 and 1, and
        // field_8903.
        int[][] expected = {
            // tier, uses, luck of the sea, lure, unbreaking
            {1, 1, 1, 1, 0}, {3, 2, 2, 1, 1}, {5, 3, 3, 2, 1}, {8, 4, 3, 3, 2}};
        class_1814[] rarity = {class_1814.field_8906, class_1814.field_8907, class_1814.field_8903, class_1814.field_8904};
        for (int i = 0; i < expected.length; i++) {
            int[] e = expected[i];
            class_1799 rod = OpFishingRodItem.createRod(player.method_51469(), e[0]);
            assertEquals(e[1], rod.<Integer>method_58694(class_9334.field_50072));
            assertEquals(rarity[i], rod.method_58694(class_9334.field_50073));
            assertEquals(List.of(e[2], e[3], e[4]), enchantLevels(rod));
        }
    }

    /** Luck of the sea, lure and unbreaking levels of the rod (0 when absent). */
    private List<Integer> enchantLevels(class_1799 rod) {
        // The enchantment map's keys are class_6880 entries, so each class_1893 key is resolved
        // through the world's registry before lookup; absent enchantments read as 0.
        class_2378<class_1887> registry = player.method_51469().method_30349().method_30530(class_7924.field_41265);
        Map<class_6880<class_1887>, Integer> levels = rod.method_58695(class_9334.field_49633, Map.of());
        return Stream.of(class_1893.field_9114, class_1893.field_9100, class_1893.field_9119)
                .map(key -> levels.getOrDefault(registry.method_46746(key).orElseThrow(), 0)).toList();
    }
}
