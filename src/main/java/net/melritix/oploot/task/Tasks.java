/*
 * Holds the fixed catalog of tasks, each an id paired with a TaskCondition or built as manual. The
 * catalog is stored both in a map for lookup by id and in a list for iteration. bootstrap fills
 * both once; before it runs, all() is empty, get returns null and count is 0, so TaskManager would
 * assign nothing and report every player as done. Conditions come from TaskCondition factories
 * combined with or and and, and the FLAG_ constants are the strings the flag-based conditions are
 * built with.
 */
package net.melritix.oploot.task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1802;
import net.minecraft.class_1847;
import net.minecraft.class_2246;
import net.minecraft.class_3468;
import net.minecraft.class_3489;
import net.minecraft.class_9334;

/**
 * Catálogo do mod com todas as tasks disponíveis. A ordem não importa muito, já que a próxima
 * task é sorteada entre as ainda não concluídas.
 */
public final class Tasks {

    private Tasks() {}

    /**
     * A repeated id would replace the map entry but add a second list entry, so ids must stay
     * unique for get, all and count to agree.
     */
    private static final Map<String, Task> BY_ID = new LinkedHashMap<>();
    /**
     * Its order is the iteration order of all() and so of TaskManager's pool; because the pick is
     * random, the order only changes which index maps to which task.
     */
    private static final List<Task> ORDERED = new ArrayList<>();

    // Flags usadas pelas tasks baseadas em flag.
    public static final String FLAG_SHIPWRECK = "shipwreck";
    public static final String FLAG_BERRY_KILL = "berry_kill";
    public static final String FLAG_BARTER = "barter";
    public static final String FLAG_ZOMBIE_HAND = "zombie_hand";
    public static final String FLAG_NETHER = "nether";
    public static final String FLAG_MLG = "mlg";
    public static final String FLAG_SKELETON_BOAT = "skeleton_boat";
    public static final String FLAG_TREE_UNDERGROUND = "tree_underground";

    private static void add(Task task) {
        BY_ID.put(task.id(), task);
        ORDERED.add(task);
    }

    /** Registra o catálogo de tasks. Idempotente: não faz nada se já foi registrado. */
    public static void bootstrap() {
        // The guard tests the list, not the map. With the 50 adds below, count() returns 50 and
        // completion broadcasts report tiers out of 50.
        if (!ORDERED.isEmpty()) return;

        add(Task.of("cobwebs", TaskCondition.item(class_1802.field_8786, 3)));
        add(Task.of("shipwreck", TaskCondition.flag(FLAG_SHIPWRECK)));
        add(Task.of("berry_kill", TaskCondition.flag(FLAG_BERRY_KILL)));
        add(Task.of("copper_block", TaskCondition.item(class_1802.field_27071, 1)));
        add(Task.of("cactus_flower", TaskCondition.item(class_1802.field_56556, 1)));
        add(Task.of("six_edibles", TaskCondition.distinctFoodInInventory(6)));
        add(Task.of("barter", TaskCondition.flag(FLAG_BARTER)));
        add(Task.of("rotten_flesh", TaskCondition.item(class_1802.field_8511, 15)));
        add(Task.of("gold_chestplate", TaskCondition.item(class_1802.field_8678, 1)));
        add(Task.of("clock", TaskCondition.item(class_1802.field_8557, 1)));
        // A stat check joined with an item check through or, so meeting either one completes the
        // task. The same pairing repeats for several entries below.
        add(Task.of("jukebox", TaskCondition.stat(class_3468.field_15370, class_1802.field_8565, 1)
                .or(TaskCondition.item(class_1802.field_8565, 1))));
        // Either of two blocks satisfies the stat condition.
        add(Task.of("mine_emerald", TaskCondition.stat(class_3468.field_15427, class_2246.field_10013, 1)
                .or(TaskCondition.stat(class_3468.field_15427, class_2246.field_29220, 1))));
        add(Task.of("kill_blaze", TaskCondition.stat(class_3468.field_15403, class_1299.field_6099, 1)));
        add(Task.of("kill_ghast", TaskCondition.stat(class_3468.field_15403, class_1299.field_6107, 1)));
        add(Task.of("name_pet", TaskCondition.stat(class_3468.field_15372, class_1802.field_8448, 1)));
        add(Task.of("make_map", TaskCondition.item(class_1802.field_8204, 1)
                .or(TaskCondition.stat(class_3468.field_15370, class_1802.field_8895, 1))));
        add(Task.of("slimeball", TaskCondition.item(class_1802.field_8777, 1)));
        add(Task.of("kill_witch", TaskCondition.stat(class_3468.field_15403, class_1299.field_6145, 1)));
        add(Task.of("tree_underground", TaskCondition.flag(FLAG_TREE_UNDERGROUND)));
        add(Task.of("ender_pearl", TaskCondition.stat(class_3468.field_15372, class_1802.field_8634, 1)));
        add(Task.of("stonecutter", TaskCondition.stat(class_3468.field_15370, class_1802.field_16305, 1)
                .or(TaskCondition.item(class_1802.field_16305, 1))));
        add(Task.of("grindstone", TaskCondition.stat(class_3468.field_15370, class_1802.field_16311, 1)
                .or(TaskCondition.item(class_1802.field_16311, 1))));
        add(Task.of("loom", TaskCondition.stat(class_3468.field_15370, class_1802.field_8772, 1)
                .or(TaskCondition.item(class_1802.field_8772, 1))));
        add(Task.of("pufferfish", TaskCondition.stat(class_3468.field_15372, class_1802.field_8323, 1)));
        add(Task.of("ride_pig", TaskCondition.custom(class_3468.field_15387, 500)));
        add(Task.of("leather_chestplate", TaskCondition.stat(class_3468.field_15370, class_1802.field_8577, 1)
                .or(TaskCondition.item(class_1802.field_8577, 1))));
        add(Task.of("emerald", TaskCondition.item(class_1802.field_8687, 1)));
        // Uses a stack predicate instead of a fixed item, so any stack that passes the test counts
        // toward the single required stack.
        add(Task.of("music_disc", TaskCondition.itemMatching(
                stack -> stack.method_57826(class_9334.field_52175), 1)));
        add(Task.of("tnt", TaskCondition.stat(class_3468.field_15370, class_1802.field_8626, 1)
                .or(TaskCondition.item(class_1802.field_8626, 1))));
        add(Task.of("golden_apple", TaskCondition.item(class_1802.field_8463, 1)
                .or(TaskCondition.stat(class_3468.field_15370, class_1802.field_8463, 1))));
        add(Task.of("lava_bucket", TaskCondition.stat(class_3468.field_15372, class_1802.field_8187, 1)));
        add(Task.of("fish_a_fish", TaskCondition.custom(class_3468.field_15391, 1)));
        add(Task.of("plant_saplings", TaskCondition.statSumOverTag(class_3468.field_15372, class_3489.field_15528, 20)));
        add(Task.of("campfire", TaskCondition.stat(class_3468.field_15370, class_1802.field_17346, 1)
                .or(TaskCondition.item(class_1802.field_17346, 1))));
        add(Task.of("eat_10_foods", TaskCondition.distinctFoodsEaten(10)));
        // Two routes. One is a class_1802.field_8574 stack carrying class_9334.field_49651 whose
        // value fails method_57401 for class_1847.field_8991. The other is the custom stat
        // together with holding any class_1802.field_8574 stack. The and is attached to the custom
        // condition before the outer or is applied.
        add(Task.of("brew_potion", TaskCondition.itemMatching(stack ->
                        stack.method_31574(class_1802.field_8574)
                                && stack.method_57826(class_9334.field_49651)
                                && !stack.method_58694(class_9334.field_49651).method_57401(class_1847.field_8991), 1)
                .or(TaskCondition.custom(class_3468.field_15407, 1)
                        .and(TaskCondition.itemMatching(stack -> stack.method_31574(class_1802.field_8574), 1)))));
        add(Task.of("spyglass", TaskCondition.stat(class_3468.field_15370, class_1802.field_27070, 1)
                .or(TaskCondition.item(class_1802.field_27070, 1))));
        add(Task.of("shear_sheep", TaskCondition.stat(class_3468.field_15372, class_1802.field_8868, 1)));
        add(Task.of("skeleton_boat", TaskCondition.flag(FLAG_SKELETON_BOAT)));
        // The only entry built with Task.manual and no condition, so it can finish only through
        // TaskManager.claimManual.
        add(Task.manual("house_windows"));
        add(Task.of("zombie_hand", TaskCondition.flag(FLAG_ZOMBIE_HAND)));
        // Joined with and, so both the custom stat and the item check must hold at the same
        // evaluation.
        add(Task.of("smelt_iron", TaskCondition.custom(class_3468.field_15379, 1)
                .and(TaskCondition.item(class_1802.field_8620, 1))));
        add(Task.of("shield", TaskCondition.stat(class_3468.field_15370, class_1802.field_8255, 1)
                .or(TaskCondition.item(class_1802.field_8255, 1))));
        add(Task.of("nether_portal", TaskCondition.flag(FLAG_NETHER)));
        add(Task.of("mlg_100", TaskCondition.flag(FLAG_MLG)));
        add(Task.of("beehive", TaskCondition.stat(class_3468.field_15427, class_2246.field_20422, 1)
                .or(TaskCondition.stat(class_3468.field_15427, class_2246.field_20421, 1))));
        add(Task.of("breed_cows", TaskCondition.custom(class_3468.field_15410, 2)));
        add(Task.of("cake", TaskCondition.stat(class_3468.field_15370, class_1802.field_17534, 1)
                .or(TaskCondition.item(class_1802.field_17534, 1))));
        add(Task.of("trade_villager", TaskCondition.custom(class_3468.field_15378, 1)));
        add(Task.of("sleep_bed", TaskCondition.custom(class_3468.field_15381, 1)));
    }

    public static List<Task> all() {
        // Read-only view over the live list. Callers cannot change the catalog, and TaskManager
        // rebuilds its pool from this view on each assignment.
        return Collections.unmodifiableList(ORDERED);
    }

    public static Task get(String id) {
        // Returns null for an unknown id. TaskManager handles that by dropping the current task in
        // evaluate and by showing the raw id in complete.
        return BY_ID.get(id);
    }

    public static int count() {
        return ORDERED.size();
    }
}
