package net.minecraft;

/** Stand-in for Minecraft's PiglinEntity. */
public class class_4836 extends class_1588 {

    public class_4836(class_1937 world) {
        super(world);
    }
}
