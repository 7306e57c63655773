/*
 * Common entry point: onInitialize registers components, items, network payloads and receivers,
 * then task definitions, task events, the game manager and commands, and finally logs how many
 * tasks were loaded.
 */
package net.melritix.oploot;

import net.fabricmc.api.ModInitializer;
import net.melritix.oploot.command.OpLootCommands;
import net.melritix.oploot.game.GameManager;
import net.melritix.oploot.net.ModNetworking;
import net.melritix.oploot.task.TaskEvents;
import net.melritix.oploot.task.Tasks;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OpLootMod implements ModInitializer {

    public static final String MOD_ID = "oploot";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Every id the mod creates shares the "oploot" namespace, so id("rod_tier") yields
     * oploot:rod_tier.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        ModComponents.register();
        ModItems.register();
        ModNetworking.registerPayloads();
        ModNetworking.registerServerReceivers();

        Tasks.bootstrap();
        TaskEvents.register();
        GameManager.register();
        OpLootCommands.register();

        // Runs after Tasks.bootstrap(), so the count reflects the loaded tasks.
        LOGGER.info("[OP Loot] Carregado com {} tasks.", Tasks.all().size());
    }
}
