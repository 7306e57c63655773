package net.minecraft;

/** Stand-in for Minecraft's PotionContentsComponent: the potion a bottle holds. */
public record class_1844(class_6880<class_1842> potion) {

    /** Whether the bottle holds {@code other}. */
    public boolean method_57401(class_6880<class_1842> other) {
        return potion.equals(other);
    }
}
