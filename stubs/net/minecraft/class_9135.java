package net.minecraft;

/** Stand-in for Minecraft's PacketCodecs. */
public final class class_9135 {

    public static final class_9139<class_2540, Integer> field_48550 = new class_9139<>() {
        @Override
        public Integer decode(class_2540 buf) {
            return buf.method_10816();
        }

        @Override
        public void encode(class_2540 buf, Integer value) {
            buf.method_10804(value);
        }
    };

    private class_9135() {
    }
}
