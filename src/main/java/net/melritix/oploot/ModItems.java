/*
 * Registers the mod's two items through one helper that builds a key from the mod id and a name,
 * hands key-tagged properties to each item's constructor and stores what method_39197 returns in a
 * static field. register() must run before these fields are read, as they stay null until then.
 */
package net.melritix.oploot;

import java.util.function.Function;

import net.melritix.oploot.item.OpFishingRodItem;
import net.melritix.oploot.item.TaskBookItem;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Registro dos itens do mod. */
public final class ModItems {

    public static class_1792 OP_FISHING_ROD;
    public static class_1792 TASK_BOOK;

    private ModItems() {
    }

    public static void register() {
        OP_FISHING_ROD = register("op_fishing_rod", OpFishingRodItem::new,
                new class_1792.class_1793().method_7889(1));
        TASK_BOOK = register("task_book", TaskBookItem::new,
                new class_1792.class_1793().method_7889(1));
    }

    /**
     * Applies method_63686(key) to the properties before the factory runs, so each item is
     * constructed with the same key it is then registered under.
     */
    private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory,
            class_1792.class_1793 props) {
        class_2960 id = OpLootMod.id(name);
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        class_1792 item = factory.apply(props.method_63686(key));
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
