package net.minecraft;

/** Stand-in for Minecraft's TitleFadeS2CPacket. */
public record class_5905(int fadeIn, int stay, int fadeOut) implements class_2596 {
}
