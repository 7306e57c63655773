package net.minecraft;

/** Stand-in for Minecraft's BlockState. */
public final class class_2680 {

    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.entries.contains(block);
    }

    public boolean method_26215() {
        // Only the one air block counts here, unlike the game, where cave air and void air are air
        // too.
        return block == class_2246.field_10124;
    }
}
