package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's DrawContext: records each text drawn, with its position; fills, borders and scissor draw no pixels. */
public class class_332 {

    /** Each text drawn, as "x,y text". */
    public final List<String> drawn = new ArrayList<>();

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        drawn.add(x + "," + y + " " + text.getString());
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_27535(renderer, text, centerX - renderer.method_27525(text) / 2, y, color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_49601(int x, int y, int width, int height, int color) {
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
    }

    public void method_44380() {
    }
}
