/*
 * Registers the payload types and the server handler for claim requests, and sends task snapshots
 * and open-screen orders to players. registerPayloads must run before any of these payloads is
 * sent or received.
 */
package net.melritix.oploot.net;

import java.util.ArrayList;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.melritix.oploot.game.GameManager;
import net.melritix.oploot.task.PlayerProgress;
import net.melritix.oploot.task.TaskManager;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class ModNetworking {
    private ModNetworking() {}

    public static void registerPayloads() {
        PayloadTypeRegistry.playS2C().register(TaskSyncPayload.ID, TaskSyncPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenTaskScreenPayload.ID, OpenTaskScreenPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ClaimTaskPayload.ID, ClaimTaskPayload.CODEC);
    }

    public static void registerServerReceivers() {
        ServerPlayNetworking.registerGlobalReceiver(ClaimTaskPayload.ID, (payload, context) -> {
            // The claim itself runs on the server thread.
            context.server().execute(() -> {
                class_3222 player = context.player();
                // A refused claim gets a red translated message, while a successful claim sends
                // nothing from here.
                if (!TaskManager.claimManual(player)) {
                    player.method_7353(class_2561.method_43471("message.oploot.cannot_claim").method_27692(class_124.field_1061), true);
                }
            });
        });
    }

    /** Pushes the player's progress snapshot plus the round state to the client. */
    public static void syncTo(class_3222 player) {
        PlayerProgress progress = TaskManager.get(player);
        // No current task goes over the wire as an empty string. The completed set is copied into
        // a new list, and the round phase is sent as its enum ordinal.
        TaskSyncPayload payload = new TaskSyncPayload(
                progress.currentTask == null ? "" : progress.currentTask,
                new ArrayList<>(progress.completed),
                progress.tier(),
                progress.awaitingRodUse,
                GameManager.phase().ordinal(),
                GameManager.secondsLeft());
        ServerPlayNetworking.send(player, payload);
    }

    public static void openTaskScreen(class_3222 player) {
        syncTo(player); // fresh data first, then the open order
        ServerPlayNetworking.send(player, OpenTaskScreenPayload.INSTANCE);
    }
}
