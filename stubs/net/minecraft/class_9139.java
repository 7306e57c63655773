package net.minecraft;

/** Stand-in for Minecraft's PacketCodec: writes a value to a buffer and reads it back. */
public interface class_9139<B, V> {

    V decode(B buf);

    void encode(B buf, V value);

    /** A codec for a value that has no data: nothing is written, the same instance is read. */
    static <B, V> class_9139<B, V> method_56431(V value) {
        return new class_9139<>() {
            @Override
            public V decode(B buf) {
                return value;
            }

            // Checks nothing here; Minecraft throws unless the value equals the unit value.
            @Override
            public void encode(B buf, V ignored) {
            }
        };
    }
}
