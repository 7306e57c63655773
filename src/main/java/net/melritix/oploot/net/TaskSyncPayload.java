/*
 * Carries one player's task snapshot and the round state from server to client, written and read
 * in one fixed field order.
 */
package net.melritix.oploot.net;

import java.util.ArrayList;
import java.util.List;

import net.melritix.oploot.OpLootMod;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Server-to-client snapshot of a player's task progress together with the round state.
 */
public record TaskSyncPayload(
        String currentTask,
        List<String> completed,
        int rodTier,
        boolean awaitingRod,
        int phase,
        int secondsLeft
) implements class_8710 {

    public static final class_8710.class_9154<TaskSyncPayload> ID =
            new class_8710.class_9154<>(OpLootMod.id("task_sync"));

    public static final class_9139<class_2540, TaskSyncPayload> CODEC =
            class_8710.method_56484(TaskSyncPayload::write, TaskSyncPayload::read);

    /**
     * This order is the wire format and must match read exactly: current task, completed count
     * then each id, tier, rod flag, phase, seconds left.
     */
    private void write(class_2540 buf) {
        buf.method_10814(currentTask);
        buf.method_10804(completed.size());
        for (String id : completed) buf.method_10814(id);
        buf.method_10804(rodTier);
        buf.method_52964(awaitingRod);
        buf.method_10804(phase);
        buf.method_10804(secondsLeft);
    }

    private static TaskSyncPayload read(class_2540 buf) {
        String current = buf.method_19772();
        // The count read first sizes the list and bounds the loop.
        int size = buf.method_10816();
        List<String> completed = new ArrayList<>(size);
        for (int i = 0; i < size; i++) completed.add(buf.method_19772());
        // Java evaluates arguments left to right, so the four trailing reads take tier, flag,
        // phase and seconds in the order they were written.
        return new TaskSyncPayload(current, completed, buf.method_10816(), buf.readBoolean(), buf.method_10816(), buf.method_10816());
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
