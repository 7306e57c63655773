package net.minecraft;

/** Stand-in for Minecraft's ZombieEntity. */
public class class_1642 extends class_1588 {

    public class_1642(class_1937 world) {
        super(world);
    }
}
