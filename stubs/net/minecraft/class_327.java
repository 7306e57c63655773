package net.minecraft;

/** Stand-in for Minecraft's TextRenderer: a fixed width for every character. */
public class class_327 {

    public static final int CHAR_WIDTH = 6;

    public final int field_2000 = 9;

    public int method_27525(class_2561 text) {
        return text.getString().length() * CHAR_WIDTH;
    }
}
