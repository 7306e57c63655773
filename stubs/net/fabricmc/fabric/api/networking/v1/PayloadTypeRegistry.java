package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Stand-in for Fabric API's PayloadTypeRegistry: each payload id with its codec, one registry a direction. */
public final class PayloadTypeRegistry<B extends class_2540> {

    private static final PayloadTypeRegistry<class_2540> PLAY_S2C = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_2540> PLAY_C2S = new PayloadTypeRegistry<>();

    private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<class_2540> playS2C() {
        return PLAY_S2C;
    }

    public static PayloadTypeRegistry<class_2540> playC2S() {
        return PLAY_C2S;
    }

    /**
     * Returns nothing here; Fabric API's register returns the registered type and codec.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Packet type " + id + " is already registered!");
    }

    /** Writes the payload with its registered codec. */
    @SuppressWarnings("unchecked")
    public void encode(B buf, class_8710 payload) {
        // Fabric API offers no encode or decode; this stub does that codec work itself.
        class_9139<? super B, class_8710> codec = (class_9139<? super B, class_8710>) codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload " + payload.method_56479() + " is not registered");
        codec.encode(buf, payload);
    }

    /** Reads a payload of that id with its registered codec. */
    public class_8710 decode(class_8710.class_9154<?> id, B buf) {
        class_9139<? super B, ?> codec = codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("Payload " + id + " is not registered");
        return (class_8710) codec.decode(buf);
    }
}
