package net.minecraft;

/** Stand-in for Minecraft's StructureKeys. */
public final class class_7058 {

    public static final class_5321<class_3195> field_37175 = key("shipwreck");
    public static final class_5321<class_3195> field_37176 = key("shipwreck_beached");

    private class_7058() {
    }

    private static class_5321<class_3195> key(String id) {
        return class_5321.method_29179(class_7924.field_41246, class_2960.method_60656(id));
    }
}
