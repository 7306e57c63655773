/*
 * Holds the client's copy of the task state in static fields that update() overwrites all at once
 * from each TaskSyncPayload, while the HUD and the task list screen only read it through the
 * getters. Before the first payload the task is empty, counts and tier are zero and the phase is
 * 0.
 */
package net.melritix.oploot.client;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.melritix.oploot.net.TaskSyncPayload;

/** Cache das tasks no cliente, alimentado por {@link TaskSyncPayload}. */
@Environment(EnvType.CLIENT)
public final class ClientTaskState {

    private ClientTaskState() {
    }

    private static String currentTask = "";
    private static Set<String> completed = new HashSet<>();
    private static int rodTier;
    private static boolean awaitingRod;
    private static int phase;
    private static int secondsLeft;

    public static void update(TaskSyncPayload payload) {
        currentTask = payload.currentTask();
        // Copying into a fresh set collapses duplicate ids, so completedCount counts distinct
        // tasks.
        completed = new HashSet<>(payload.completed());
        rodTier = payload.rodTier();
        awaitingRod = payload.awaitingRod();
        phase = payload.phase();
        secondsLeft = payload.secondsLeft();
    }

    public static String currentTask() {
        return currentTask;
    }

    public static boolean hasCurrentTask() {
        // Both null and the empty string mean no current task.
        return currentTask != null && !currentTask.isEmpty();
    }

    public static boolean isCompleted(String id) {
        return completed.contains(id);
    }

    public static int completedCount() {
        return completed.size();
    }

    /**
     * The returned copy is unmodifiable and its order follows the hash set, not the server's
     * order.
     */
    public static List<String> completedList() {
        return List.copyOf(completed);
    }

    public static int rodTier() {
        return rodTier;
    }

    public static boolean awaitingRod() {
        return awaitingRod;
    }

    public static int phase() {
        return phase;
    }

    public static int secondsLeft() {
        return secondsLeft;
    }
}
