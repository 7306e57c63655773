package net.minecraft;

/** Stand-in for Minecraft's Potions: the one the mod names. */
public final class class_1847 {

    /** Water. */
    public static final class_6880<class_1842> field_8991 = new class_6880<>(new class_1842("water"));

    private class_1847() {
    }
}
