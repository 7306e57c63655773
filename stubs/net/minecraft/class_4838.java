package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's PiglinBrain: the barter hand-over. */
public class class_4838 {

    /** Hands the bartered items over: they are thrown out of the piglin, toward the player. */
    public static void method_24727(class_4836 piglin, class_1657 player, List<class_1799> items) {
        for (class_1799 stack : items) {
            piglin.method_37908().method_8649(new class_1542(piglin.method_37908(),
                    piglin.method_23317(), piglin.method_23318() + 1, piglin.method_23321(), stack));
        }
    }
}
