package net.minecraft;

/** Stand-in for Minecraft's MinecraftClient: its player, options, open screen and text renderer. */
public class class_310 {

    private static final class_310 INSTANCE = new class_310();

    /** The GUI-scaled window size. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    /** The player this client plays as (null when not in a world). */
    public class_1657 field_1724;
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Opens a screen (null closes it), initialised at the window's size. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, WIDTH, HEIGHT);
    }

    /** Runs a task on the render thread: this client has only one, so at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
