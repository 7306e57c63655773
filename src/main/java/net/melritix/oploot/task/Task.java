package net.melritix.oploot.task;

import net.minecraft.class_2561;

/**
 * One task: an id, its completion condition and whether it is claimed manually.
 * `manual` tasks have an always-false condition.
 */
public record Task(String id, TaskCondition condition, boolean manual) {

    public static Task of(String id, TaskCondition condition) {
        return new Task(id, condition, false);
    }

    /**
     * A manual task never completes on its own and must be claimed explicitly.
     */
    public static Task manual(String id) {
        return new Task(id, (player, progress) -> false, true);
    }

    /**
     * For id "x" the key is "task.oploot.x".
     */
    public String translationKey() {
        return "task.oploot." + id;
    }

    public class_2561 displayName() {
        return class_2561.method_43471(translationKey());
    }
}
