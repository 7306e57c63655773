package net.minecraft;

/** Stand-in for Minecraft's BlockTags. */
public final class class_3481 {

    /**
     * Each tag here holds a single block, while the game's leaves and logs tags hold every kind.
     */
    public static final class_6862<class_2248> field_15503 = new class_6862<>(class_2960.method_60656("leaves"), class_2246.field_10503);
    public static final class_6862<class_2248> field_15475 = new class_6862<>(class_2960.method_60656("logs"), class_2246.field_10431);

    private class_3481() {
    }
}
