package net.minecraft;

/** Stand-in for Minecraft's EntityType: the types whose kills the mod counts. */
public final class class_1299<T extends class_1297> {

    public static final class_1299<class_1297> field_6099 = new class_1299<>("blaze");
    public static final class_1299<class_1297> field_6107 = new class_1299<>("ghast");
    public static final class_1299<class_1297> field_6145 = new class_1299<>("witch");

    private final String name;

    private class_1299(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
