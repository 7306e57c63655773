/*
 * Empty server-to-client record that orders the client to open the task screen; openTaskScreen
 * sends it right after a sync. The codec always yields the single INSTANCE, since there are no
 * fields.
 */
package net.melritix.oploot.net;

import net.melritix.oploot.OpLootMod;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record OpenTaskScreenPayload() implements class_8710 {

    public static final OpenTaskScreenPayload INSTANCE = new OpenTaskScreenPayload();

    public static final class_8710.class_9154<OpenTaskScreenPayload> ID =
            new class_8710.class_9154<>(OpLootMod.id("open_task_screen"));

    public static final class_9139<class_2540, OpenTaskScreenPayload> CODEC =
            class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
