package net.melritix.oploot;

import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

/** Registro de data components do servidor (compartilhados com o cliente). */
public final class ModComponents {

    /** Tier da cana de pesca. */
    public static class_9331<Integer> ROD_TIER;

    private ModComponents() {
    }

    /**
     * ROD_TIER stays null until this runs, and OpLootMod calls it first. Codec.INT covers saved
     * data and the second codec covers network sync.
     */
    public static void register() {
        ROD_TIER = class_2378.method_10230(
                class_7923.field_49658,
                OpLootMod.id("rod_tier"),
                class_9331.<Integer>method_57873()
                        .method_57881(Codec.INT)
                        .method_57882(class_9135.field_48550)
                        .method_57880());
    }
}
