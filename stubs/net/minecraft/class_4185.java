package net.minecraft;

/** Stand-in for Minecraft's ButtonWidget: a label, a place and what a press does. */
public class class_4185 {

    private final class_2561 message;
    private final class_4241 onPress;
    private final int x;
    private final int y;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25306() {
        onPress.onPress(this);
    }

    public void render(class_332 context, class_327 renderer) {
        context.method_27535(renderer, class_2561.method_43470("[").method_10852(message.method_27661()).method_27693("]"), x, y, -1);
    }

    /** Stand-in for ButtonWidget.PressAction. */
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** Stand-in for ButtonWidget.Builder. */
    public static class class_7840 {

        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            // Width and height are dropped, so the button has no size here; the game's button
            // keeps them for drawing and for telling whether a click hit it.
            this.x = x;
            this.y = y;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y);
        }
    }
}
