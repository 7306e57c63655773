package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's Enchantments: the registry keys the mod names, with each one's max level. */
public final class class_1893 {

    /**
     * Unlike the game, where an enchantment's max level comes from its own data, this stub keeps
     * each max level here, in declaration order, and the registry manager builds its enchantments
     * from this map.
     */
    static final Map<class_5321<class_1887>, Integer> MAX_LEVELS = new LinkedHashMap<>();

    public static final class_5321<class_1887> field_9111 = key("protection", 4);
    public static final class_5321<class_1887> field_9129 = key("feather_falling", 4);
    public static final class_5321<class_1887> field_9118 = key("sharpness", 5);
    public static final class_5321<class_1887> field_9131 = key("efficiency", 5);
    public static final class_5321<class_1887> field_9119 = key("unbreaking", 3);
    public static final class_5321<class_1887> field_9130 = key("fortune", 3);
    public static final class_5321<class_1887> field_9103 = key("power", 5);
    public static final class_5321<class_1887> field_9126 = key("flame", 1);
    public static final class_5321<class_1887> field_9125 = key("infinity", 1);
    public static final class_5321<class_1887> field_9114 = key("luck_of_the_sea", 3);
    public static final class_5321<class_1887> field_9100 = key("lure", 3);
    public static final class_5321<class_1887> field_9120 = key("loyalty", 3);
    public static final class_5321<class_1887> field_9106 = key("impaling", 5);
    public static final class_5321<class_1887> field_9117 = key("channeling", 1);
    public static final class_5321<class_1887> field_9098 = key("quick_charge", 3);
    public static final class_5321<class_1887> field_9101 = key("mending", 1);
    public static final class_5321<class_1887> field_50157 = key("density", 5);
    public static final class_5321<class_1887> field_50158 = key("breach", 4);
    public static final class_5321<class_1887> field_50159 = key("wind_burst", 3);

    private class_1893() {
    }

    private static class_5321<class_1887> key(String id, int maxLevel) {
        class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, class_2960.method_60656(id));
        MAX_LEVELS.put(key, maxLevel);
        return key;
    }
}
