package net.minecraft;

/** Stand-in for Minecraft's SkeletonEntity. */
public class class_1613 extends class_1588 {

    public class_1613(class_1937 world) {
        super(world);
    }
}
