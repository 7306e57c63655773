package net.minecraft;

/** Stand-in for Minecraft's WorldSavePath: a path relative to the world folder. */
public record class_5218(String comp_2497) {

    public static final class_5218 field_24188 = new class_5218(".");
}
