package net.minecraft;

/** Stand-in for Minecraft's AbstractBoatEntity. */
public class class_10255 extends class_1297 {

    public class_10255(class_1937 world) {
        super(world);
    }
}
