/*
 * Types register without codecs, and jukebox_playable and enchantments hold a bare identifier and
 * map, not Minecraft's component records.
 */
package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's DataComponentTypes: the components the mod reads and writes. */
public final class class_9334 {

    public static final class_9331<Integer> field_50071 = register("max_stack_size");
    public static final class_9331<Integer> field_50072 = register("max_damage");
    public static final class_9331<Integer> field_49629 = register("damage");
    public static final class_9331<class_1814> field_50073 = register("rarity");
    public static final class_9331<class_2561> field_49631 = register("custom_name");
    public static final class_9331<class_2561> field_50239 = register("item_name");
    public static final class_9331<class_9290> field_49632 = register("lore");
    public static final class_9331<class_4174> field_50075 = register("food");
    /** The song a disc plays. */
    public static final class_9331<class_2960> field_52175 = register("jukebox_playable");
    /** The potion a bottle holds. */
    public static final class_9331<class_1844> field_49651 = register("potion_contents");
    public static final class_9331<Map<class_6880<class_1887>, Integer>> field_49633 = register("enchantments");

    private class_9334() {
    }

    private static <T> class_9331<T> register(String id) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id), class_9331.<T>method_57873().method_57880());
    }
}
