package net.minecraft;

/** Stand-in for Minecraft's Formatting: the colours and styles the mod uses. */
public enum class_124 {
    field_1080, // GRAY
    field_1063, // DARK_GRAY
    field_1068, // WHITE
    field_1054, // YELLOW
    field_1075, // AQUA
    field_1076, // LIGHT_PURPLE
    field_1060, // GREEN
    field_1065, // GOLD
    field_1061, // RED
    field_1079, // DARK_RED
    field_1067  // BOLD
}
