package net.minecraft;

/** Stand-in for Minecraft's Enchantment: its max level. */
public final class class_1887 {

    private final int maxLevel;

    public class_1887(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int method_8183() {
        return maxLevel;
    }
}
