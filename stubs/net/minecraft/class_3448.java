package net.minecraft;

/** Stand-in for Minecraft's StatType: a kind of stat counted per value. */
public final class class_3448<T> {

    private final String name;

    public class_3448(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
