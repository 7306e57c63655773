package net.minecraft;

/** Stand-in for Minecraft's GameOptions. */
public class class_315 {

    /** F1: the HUD is hidden. */
    public boolean field_1842;
}
