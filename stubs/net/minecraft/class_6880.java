package net.minecraft;

/** Stand-in for Minecraft's RegistryEntry: holds a registered value. */
public record class_6880<T>(T comp_349) {

    /** Whether the value is in the tag. */
    public boolean method_40220(class_6862<T> tag) {
        return tag.entries.contains(comp_349);
    }
}
