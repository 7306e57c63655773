package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/** Stand-in for Fabric API's ClientPlayNetworking: the client attached to one player of the server in this process. */
public final class ClientPlayNetworking {

    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** Encodes the payload and hands it to the server as sent by this client's player. */
    public static void send(class_8710 payload) {
        if (!(class_310.method_1551().field_1724 instanceof class_3222 player)) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        class_2540 buf = new class_2540();
        PayloadTypeRegistry.playC2S().encode(buf, payload);
        ServerPlayNetworking.receive(player, payload.method_56479(), buf);
    }

    /** A payload the server sent to {@code player}: decoded here when this client is that player's. */
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710.class_9154<?> id, class_2540 buf) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != player) return;
        class_8710 payload = PayloadTypeRegistry.playS2C().decode(id, buf);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        if (handler != null) handler.receive(payload, () -> client);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context {
        class_310 client();
    }
}
