/*
 * Client entry point wiring two server payloads and one HUD element: task syncs refresh
 * ClientTaskState, an open request passes a new TaskListScreen to method_1507, and TaskHud is
 * attached before the chat element.
 */
package net.melritix.oploot.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.melritix.oploot.OpLootMod;
import net.melritix.oploot.net.OpenTaskScreenPayload;
import net.melritix.oploot.net.TaskSyncPayload;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class OpLootClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Both receivers hand their work to client().execute, so the shared static state and the
        // screen change happen on the client thread rather than inside the network callback.
        ClientPlayNetworking.registerGlobalReceiver(TaskSyncPayload.ID, (payload, context) ->
                context.client().execute(() -> ClientTaskState.update(payload)));

        ClientPlayNetworking.registerGlobalReceiver(OpenTaskScreenPayload.ID, (payload, context) ->
                context.client().execute(() -> class_310.method_1551().method_1507(new TaskListScreen())));

        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, OpLootMod.id("task_hud"), new TaskHud());
    }
}
