package net.melritix.oploot.task;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3448;
import net.minecraft.class_3468;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/**
 * A task condition is a predicate over player-observable state (inventory, stats, or
 * already-recorded events via flags).
 */
@FunctionalInterface
public interface TaskCondition {

    boolean isComplete(class_3222 player, PlayerProgress progress);

    /**
     * Short-circuits: other is not evaluated when this condition is false.
     */
    default TaskCondition and(TaskCondition other) {
        return (player, progress) -> isComplete(player, progress) && other.isComplete(player, progress);
    }

    /**
     * Short-circuits: other is not evaluated when this condition is true.
     */
    default TaskCondition or(TaskCondition other) {
        return (player, progress) -> isComplete(player, progress) || other.isComplete(player, progress);
    }

    static TaskCondition item(class_1792 item, int count) {
        return (player, progress) -> countInInventory(player, stack -> stack.method_31574(item)) >= count;
    }

    static TaskCondition itemTag(class_6862<class_1792> tag, int count) {
        return (player, progress) -> countInInventory(player, stack -> stack.method_31573(tag)) >= count;
    }

    static TaskCondition itemMatching(Predicate<class_1799> matcher, int count) {
        return (player, progress) -> countInInventory(player, matcher) >= count;
    }

    /** Checks a vanilla stat of the given type and value. */
    static <T> TaskCondition stat(class_3448<T> type, T value, int amount) {
        return (player, progress) -> player.method_14248().method_15024(type, value) >= amount;
    }

    /** Checks a custom stat by its id. */
    static TaskCondition custom(class_2960 stat, int amount) {
        return (player, progress) -> player.method_14248().method_15024(class_3468.field_15419, stat) >= amount;
    }

    /** Sums one stat across every item in a tag (e.g. total logs mined). */
    static TaskCondition statSumOverTag(class_3448<class_1792> type, class_6862<class_1792> tag, int amount) {
        return (player, progress) -> {
            int sum = 0;
            // Walks the whole item registry on each check and stops as soon as the sum reaches
            // amount.
            for (class_1792 item : class_7923.field_41178) {
                if (item.method_40131().method_40220(tag)) {
                    sum += player.method_14248().method_15024(type, item);
                    if (sum >= amount) return true;
                }
            }
            return sum >= amount;
        };
    }

    /** Fallback for triggers with no stat or inventory trace (see TaskEvents.flag). */
    static TaskCondition flag(String flag) {
        return (player, progress) -> progress.hasFlag(flag);
    }

    /** Counts distinct food items in the inventory. */
    static TaskCondition distinctFoodInInventory(int amount) {
        return (player, progress) -> {
            Set<class_1792> seen = new HashSet<>();
            for (class_1799 stack : allStacks(player)) {
                if (!stack.method_7960() && stack.method_57826(class_9334.field_50075)) {
                    // Distinct by item, so two stacks of the same food count once.
                    seen.add(stack.method_7909());
                    if (seen.size() >= amount) return true;
                }
            }
            return false;
        };
    }

    /** Counts distinct food items the player has used at least once, stopping at the target count. */
    static TaskCondition distinctFoodsEaten(int amount) {
        return (player, progress) -> {
            int distinct = 0;
            for (class_1792 item : class_7923.field_41178) {
                // The component is checked on the item itself, not on any stack.
                if (item.method_57347().method_57832(class_9334.field_50075)
                        && player.method_14248().method_15024(class_3468.field_15372, item) > 0) {
                    distinct++;
                    if (distinct >= amount) return true;
                }
            }
            return false;
        };
    }

    /**
     * Builds a new list on every call; empty slots are included and filtered by callers.
     */
    static Iterable<class_1799> allStacks(class_3222 player) {
        // Every slot of the player's inventory.
        List<class_1799> all = new ArrayList<>();
        for (int i = 0; i < player.method_31548().method_5439(); i++) all.add(player.method_31548().method_5438(i));
        return all;
    }

    /** Sums the counts of all matching stacks in the player's inventory. */
    static int countInInventory(class_3222 player, Predicate<class_1799> matcher) {
        int count = 0;
        for (class_1799 stack : allStacks(player)) {
            // Counts add up across stacks: stacks of 64 and 10 give 74.
            if (!stack.method_7960() && matcher.test(stack)) count += stack.method_7947();
        }
        return count;
    }
}
