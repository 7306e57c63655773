package net.minecraft;

/** Stand-in for Minecraft's ItemTags. */
public final class class_3489 {

    /**
     * The saplings tag holds only the oak sapling here; the game's tag lists every sapling.
     */
    public static final class_6862<class_1792> field_15528 = new class_6862<>(class_2960.method_60656("saplings"), class_1802.field_17535);

    private class_3489() {
    }
}
