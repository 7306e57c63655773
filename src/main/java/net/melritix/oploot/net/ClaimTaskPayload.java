/*
 * Empty client-to-server record under the id claim_task, sent to ask the server to claim the
 * player's manual task. The codec is built from the single INSTANCE alone, since the record has no
 * fields to encode.
 */
package net.melritix.oploot.net;

import net.melritix.oploot.OpLootMod;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ClaimTaskPayload() implements class_8710 {

    public static final ClaimTaskPayload INSTANCE = new ClaimTaskPayload();

    public static final class_8710.class_9154<ClaimTaskPayload> ID =
            new class_8710.class_9154<>(OpLootMod.id("claim_task"));

    public static final class_9139<class_2540, ClaimTaskPayload> CODEC =
            class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
