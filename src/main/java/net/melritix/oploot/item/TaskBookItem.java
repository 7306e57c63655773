/*
 * An item whose right click, when it runs in a server-side world for a server player (class_3222),
 * asks ModNetworking to open the task screen for that player.
 */
package net.melritix.oploot.item;

import net.melritix.oploot.net.ModNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/** The task book: right click opens the task list. */
public class TaskBookItem extends class_1792 {

    public TaskBookItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The task screen opens only when the world's client-side check is false and the user is a
        // server player; the method returns field_5812 either way, where the default method_7836
        // returns field_5811.
        if (!world.method_8608() && user instanceof class_3222 player) {
            ModNetworking.openTaskScreen(player);
        }
        return class_1269.field_5812;
    }
}
