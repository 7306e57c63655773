package net.minecraft;

/** Stand-in for Minecraft's Potion: its name. */
public record class_1842(String name) {
}
