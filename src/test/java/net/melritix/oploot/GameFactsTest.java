/*
 * Checks game behaviour the tasks depend on: OP rod fishing and its loot, the bobber's range, the
 * flags set by gameplay hooks, task completion from stats and inventory, and the tier limits of
 * rod loot. Tests build scenes directly in the world returned by world(), spawning entities,
 * placing blocks and setting fields such as field_6017, then run ticks so the host's hooks react.
 * Results are read through progress(), entity counts from spawned() and the held stack, while
 * completes() checks a task and undoes its completion so the same id can be tested again.
 */
package net.melritix.oploot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.melritix.oploot.item.OpFishingRodItem;
import net.melritix.oploot.loot.RodLoot;
import net.minecraft.class_10255;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1613;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3449;
import net.minecraft.class_3468;
import net.minecraft.class_4836;
import net.minecraft.class_4838;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7058;
import net.minecraft.class_7924;
import net.minecraft.class_8111;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class GameFactsTest extends HostTestBase {

    private class_3218 world() {
        return host.server.method_30002();
    }

    /**
     * Counts the world's entities that are instances of type; subclasses count too, since
     * isInstance is used.
     */
    private long spawned(Class<? extends class_1297> type) {
        return world().entities().stream().filter(type::isInstance).count();
    }

    /**
     * Casts once, then advances one tick at a time until the hook in field_7513 reports a bite,
     * giving up after 700 ticks so a test that never gets a bite ends instead of hanging; the
     * caller reels in with another use.
     */
    private void castAndWaitForABite() {
        run("use");
        for (int i = 0; i < 700 && !player.field_7513.biting(); i++) run("tick 1");
    }

    @Test
    void opRodReelsInTierLootAndItsLastUseFreesTheNextTask() {
        // Claiming house_windows gives a one-use tier 1 rod; reeling it in on a bite drops loot
        // and exactly one class_1303 entity, empties the stack and frees the next task.
        setTask("house_windows");
        run("/oploot claim");
        class_1799 rod = player.method_6047();
        castAndWaitForABite();
        run("use");
        assertTrue(spawned(class_1542.class) >= 1);
        assertEquals(1, spawned(class_1303.class));
        assertTrue(rod.method_7960());
        assertFalse(progress().awaitingRodUse);
        assertNotNull(progress().currentTask);

        // A tier 3 rod has two uses per the table in TaskProgressionTest, so after one reel
        // method_7919 reads 1 and the stack remains.
        player.method_6122(class_1268.field_5808, OpFishingRodItem.createRod(world(), 3));
        castAndWaitForABite();
        run("use");
        assertEquals(1, player.method_6047().method_7919());
        assertFalse(player.method_6047().method_7960());
    }

    @Test
    void reelingWithoutABiteGivesNoLootAndTheOpBobberStaysWithin32Blocks() {
        // Reeling in 50 ticks after the cast, without waiting for a bite, must spawn neither loot
        // nor class_1303 entities and must leave method_7919 at 0.
        player.method_6122(class_1268.field_5808, OpFishingRodItem.createRod(world(), 2));
        run("use", "tick 50");
        assertNotNull(player.field_7513);
        run("use");
        assertEquals(0, spawned(class_1542.class) + spawned(class_1303.class));
        assertEquals(0, player.method_6047().method_7919());

        // Casting again and moving the player to x = 40 puts the hook more than 32 blocks away;
        // one tick later field_7513 is null.
        run("use");
        player.method_5814(40, 64, 0);
        run("tick 1");
        assertNull(player.field_7513);
    }

    @Test
    void flagsAreSetByTheirHooksAndNotByNearMisses() {
        class_3218 world = world();
        // The first class_1642 kill is made holding an iron sword, the second with an empty main
        // hand; after both, zombie_hand is the only flag.
        run("give iron_sword");
        new class_1642(world).method_64397(world, new class_1282(class_8111.field_42355, player), 100);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        new class_1642(world).method_64397(world, new class_1282(class_8111.field_42355, player), 100);

        // The same death source is used at x = 30 and at x = 10: the far one has added no flag at
        // the first check, and berry_kill appears by the next.
        class_1588 far = new class_1588(world);
        far.method_5814(30, 64, 0);
        far.method_64397(world, new class_1282(class_8111.field_42353, null), 100);
        assertEquals(Set.of("zombie_hand"), progress().flags);
        class_1588 near = new class_1588(world);
        near.method_5814(10, 64, 0);
        near.method_64397(world, new class_1282(class_8111.field_42353, null), 100);

        // First setup: the skeleton on foot, two blocks placed beside the player and field_6017 at
        // 50; after the fall tick and 40 more ticks, no flag beyond the earlier two is present.
        class_1613 skeleton = new class_1613(world);
        skeleton.method_5814(3, 40, 3);
        world.method_8649(skeleton);
        player.method_5814(0.5, 40, 0.5);
        world.method_8501(new class_2338(2, 41, 2), class_2246.field_10503.method_9564());
        world.method_8501(new class_2338(2, 40, 2), class_2246.field_10431.method_9564());
        player.field_6017 = 50;
        run("tick 1");
        player.field_6017 = 0;
        run("tick 40");
        assertEquals(Set.of("zombie_hand", "berry_kill"), progress().flags);

        // Second setup changes the scene: the skeleton rides a boat, a block sits at y = 50 above
        // the player, a structure start spans (-5,30,-5) to (5,50,5) around them and field_6017 is
        // 100; together with the barter below, this adds five flags.
        class_10255 boat = new class_10255(world);
        skeleton.method_5804(boat);
        world.method_8501(new class_2338(2, 50, 2), class_2246.field_10340.method_9564());
        world.method_27056().starts.add(new class_3449(world.method_30349().method_30530(class_7924.field_41246)
                .method_46746(class_7058.field_37176).orElseThrow().comp_349(), new class_2338(-5, 30, -5), new class_2338(5, 50, 5)));
        player.field_6017 = 100;
        run("tick 1");
        player.field_6017 = 0;
        run("tick 40");
        // The barter with one stack of class_1802.field_8634 leaves exactly one class_1542 entity
        // in the world and sets barter.
        class_4838.method_24727(new class_4836(world), player, List.of(new class_1799(class_1802.field_8634)));
        assertEquals(1, spawned(class_1542.class));
        assertEquals(Set.of("zombie_hand", "berry_kill", "skeleton_boat", "tree_underground", "shipwreck", "mlg", "barter"), progress().flags);

        // Moving into the field_25181 world sets no nether flag; moving into field_25180 does.
        player.method_48105(host.server.method_3847(class_1937.field_25181), 0, 64, 0, Set.of(), 0, 0, true);
        assertFalse(progress().hasFlag("nether"));
        player.method_48105(host.server.method_3847(class_1937.field_25180), 0, 64, 0, Set.of(), 0, 0, true);
        assertTrue(progress().hasFlag("nether"));
    }

    /** Whether the task completes when it is current. */
    private boolean completes(String id) {
        // Ten ticks let the host check the current task; removing the id then both reports and
        // undoes the completion, so later calls start with it absent.
        setTask(id);
        run("tick 10");
        return progress().completed.remove(id);
    }

    @Test
    void statTagAndFoodTasksCompleteAtTheirCounts() {
        // Each task is checked once before its requirement is met and once after, so both the
        // threshold and the source it counts are pinned down.
        var stats = player.method_14248();
        assertFalse(completes("kill_blaze"));
        stats.increase(class_3468.field_15403, class_1299.field_6099, 1);
        assertTrue(completes("kill_blaze"));

        assertFalse(completes("fish_a_fish"));
        run("give fishing_rod");
        // Sets field_7545 to 1 before casting; fish_a_fish completes only after the catch.
        player.method_31548().field_7545 = 1;
        castAndWaitForABite();
        run("use");
        assertTrue(completes("fish_a_fish"));

        // plant_saplings needs 20: 19 counts of class_1802.field_17535 are not enough, and the
        // 20th completes it.
        stats.increase(class_3468.field_15372, class_1802.field_17535, 19);
        assertFalse(completes("plant_saplings"));
        stats.increase(class_3468.field_15372, class_1802.field_17535, 1);
        assertTrue(completes("plant_saplings"));

        List<class_1792> foods = List.of(class_1802.field_8279, class_1802.field_8229, class_1802.field_8179, class_1802.field_8429,
                class_1802.field_8176, class_1802.field_8512, class_1802.field_8463, class_1802.field_8367, class_1802.field_8511, class_1802.field_8323);
        // Each food is added to the inventory and its stat is raised by one. The checks run before
        // the food at that index, so at i = 5 five foods are counted and six_edibles fails, and at
        // i = 9 nine are counted and eat_10_foods fails; after all ten, both complete.
        for (int i = 0; i < 10; i++) {
            if (i == 5) assertFalse(completes("six_edibles"));
            if (i == 9) assertFalse(completes("eat_10_foods"));
            player.method_31548().method_7394(new class_1799(foods.get(i)));
            stats.increase(class_3468.field_15372, foods.get(i), 1);
        }
        assertTrue(completes("six_edibles"));
        assertTrue(completes("eat_10_foods"));

        // Holding an iron ingot alone is not enough; smelt_iron completes only once the
        // field_15379 stat under field_15419 is raised.
        run("give iron_ingot");
        assertFalse(completes("smelt_iron"));
        stats.increase(class_3468.field_15419, class_3468.field_15379, 1);
        assertTrue(completes("smelt_iron"));

        // A bottle holding class_1847.field_8991 contents does not complete brew_potion, while one
        // holding a class_1842 named swiftness does.
        class_1799 water = new class_1799(class_1802.field_8574);
        water.method_57379(class_9334.field_49651, new class_1844(class_1847.field_8991));
        water.method_57379(class_9334.field_49631, class_2561.method_43470("Frasco de água"));
        player.method_31548().method_7394(water);
        assertFalse(completes("brew_potion"));
        class_1799 potion = new class_1799(class_1802.field_8574);
        potion.method_57379(class_9334.field_49651, new class_1844(new class_6880<>(new class_1842("swiftness"))));
        potion.method_57379(class_9334.field_49631, class_2561.method_43470("Water walker"));
        player.method_31548().method_7394(potion);
        assertTrue(completes("brew_potion"));
    }

    @Test
    void rodLootDrawsOnlyEntriesUpToTheTierAndMoreRollsWithTier() {
        // Every stack from RodLoot.generate with a second argument of 0 must be one of these
        // twelve items, for each of 200 seeds.
        Set<class_1792> tierOne = Set.of(class_1802.field_8620, class_1802.field_8176, class_1802.field_8107, class_1802.field_8287,
                class_1802.field_8371, class_1802.field_8403, class_1802.field_8523, class_1802.field_8743, class_1802.field_8396,
                class_1802.field_8660, class_1802.field_8475, class_1802.field_8255);
        for (int seed = 0; seed < 200; seed++) {
            for (class_1799 stack : RodLoot.generate(world(), 0, new class_5819(seed))) {
                assertTrue(tierOne.contains(stack.method_7909()), stack.toString());
            }
            // Each rollCount call gets a fresh generator with the same seed; the asserted ranges
            // are 1–2 at tier 1, 3–4 at tier 6 and exactly 5 at tier 12, though the failure
            // message shows only the seed and the tier 1 count.
            int[] counts = {RodLoot.rollCount(1, new class_5819(seed)), RodLoot.rollCount(6, new class_5819(seed)), RodLoot.rollCount(12, new class_5819(seed))};
            assertTrue(counts[0] >= 1 && counts[0] <= 2 && counts[1] >= 3 && counts[1] <= 4 && counts[2] == 5, seed + ": " + counts[0]);
        }
    }
}
