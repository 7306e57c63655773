package net.minecraft;

/** Stand-in for Minecraft's Rarity. */
public enum class_1814 {
    field_8906, // COMMON
    field_8907, // UNCOMMON
    field_8903, // RARE
    field_8904  // EPIC
}
