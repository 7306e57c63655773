package net.minecraft;

/** Stand-in for Minecraft's Random: java.util.Random. */
public class class_5819 extends java.util.Random {

    public class_5819() {
    }

    public class_5819(long seed) {
        super(seed);
    }

    public int method_43048(int bound) {
        return nextInt(bound);
    }
}
