package net.minecraft;

/** Stand-in for Minecraft's RenderTickCounter (the mod does not read it). */
public class class_9779 {
}
