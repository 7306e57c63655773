package net.minecraft;

/** Stand-in for Minecraft's Blocks: the blocks the mod names, plus air, stone, a log and leaves to build with. */
public final class class_2246 {

    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10340 = new class_2248("stone");
    public static final class_2248 field_10431 = new class_2248("oak_log");
    public static final class_2248 field_10503 = new class_2248("oak_leaves");
    public static final class_2248 field_10013 = new class_2248("emerald_ore");
    public static final class_2248 field_29220 = new class_2248("deepslate_emerald_ore");
    public static final class_2248 field_20421 = new class_2248("bee_nest");
    public static final class_2248 field_20422 = new class_2248("beehive");

    private class_2246() {
    }
}
