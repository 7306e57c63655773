package net.minecraft;

/** Stand-in for Minecraft's Enchantments: the registry keys the mod names. */
public final class class_1893 {

    public static final class_5321<class_1887> field_9111 = key("protection");
    public static final class_5321<class_1887> field_9129 = key("feather_falling");
    public static final class_5321<class_1887> field_9118 = key("sharpness");
    public static final class_5321<class_1887> field_9131 = key("efficiency");
    public static final class_5321<class_1887> field_9119 = key("unbreaking");
    public static final class_5321<class_1887> field_9130 = key("fortune");
    public static final class_5321<class_1887> field_9103 = key("power");
    public static final class_5321<class_1887> field_9126 = key("flame");
    public static final class_5321<class_1887> field_9125 = key("infinity");
    public static final class_5321<class_1887> field_9114 = key("luck_of_the_sea");
    public static final class_5321<class_1887> field_9100 = key("lure");
    public static final class_5321<class_1887> field_9120 = key("loyalty");
    public static final class_5321<class_1887> field_9106 = key("impaling");
    public static final class_5321<class_1887> field_9117 = key("channeling");
    public static final class_5321<class_1887> field_9098 = key("quick_charge");
    public static final class_5321<class_1887> field_9101 = key("mending");
    public static final class_5321<class_1887> field_50157 = key("density");
    public static final class_5321<class_1887> field_50158 = key("breach");
    public static final class_5321<class_1887> field_50159 = key("wind_burst");

    private class_1893() {
    }

    private static class_5321<class_1887> key(String id) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60656(id));
    }
}
