package net.minecraft;

/** Stand-in for Minecraft's StructureStart: a placed structure and the blocks it covers. */
public final class class_3449 {

    /** The start returned where no structure is. */
    public static final class_3449 field_16713 = new class_3449(null, null, null);

    private final class_3195 structure;
    private final class_2338 min;
    private final class_2338 max;

    public class_3449(class_3195 structure, class_2338 min, class_2338 max) {
        this.structure = structure;
        this.min = min;
        this.max = max;
    }

    /** Whether the start has pieces, that is, is a real structure. */
    public boolean method_16657() {
        return structure != null;
    }

    boolean contains(class_3195 other, class_2338 pos) {
        return structure == other
                && pos.method_10263() >= min.method_10263() && pos.method_10263() <= max.method_10263()
                && pos.method_10264() >= min.method_10264() && pos.method_10264() <= max.method_10264()
                && pos.method_10260() >= min.method_10260() && pos.method_10260() <= max.method_10260();
    }
}
