package net.minecraft;

/** Stand-in for Minecraft's Stats: the stat types and custom stats the mod reads. */
public final class class_3468 {

    public static final class_3448<class_1792> field_15370 = new class_3448<>("crafted");
    public static final class_3448<class_1792> field_15372 = new class_3448<>("used");
    public static final class_3448<class_2248> field_15427 = new class_3448<>("mined");
    public static final class_3448<class_1299<?>> field_15403 = new class_3448<>("killed");
    public static final class_3448<class_2960> field_15419 = new class_3448<>("custom");

    /**
     * Unlike the game, these ids are not registered as custom stats; each is a plain Identifier.
     */
    public static final class_2960 field_15387 = class_2960.method_60656("pig_one_cm");
    public static final class_2960 field_15391 = class_2960.method_60656("fish_caught");
    public static final class_2960 field_15407 = class_2960.method_60656("interact_with_brewingstand");
    public static final class_2960 field_15379 = class_2960.method_60656("interact_with_furnace");
    public static final class_2960 field_15410 = class_2960.method_60656("animals_bred");
    public static final class_2960 field_15378 = class_2960.method_60656("traded_with_villager");
    public static final class_2960 field_15381 = class_2960.method_60656("sleep_in_bed");

    private class_3468() {
    }
}
