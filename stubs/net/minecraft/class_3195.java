package net.minecraft;

/** Stand-in for Minecraft's Structure. */
public final class class_3195 {
}
