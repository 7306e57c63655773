package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's ServerPlayNetworking: payloads to and from the players' clients, through their codecs. */
public final class ServerPlayNetworking {

    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** Encodes the payload; only the player whose client runs in this process receives it. */
    public static void send(class_3222 player, class_8710 payload) {
        class_2540 buf = new class_2540();
        PayloadTypeRegistry.playS2C().encode(buf, payload);
        ClientPlayNetworking.receive(player, payload.method_56479(), buf);
    }

    /** A payload sent by the client of {@code player}: decoded and handed to its receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710.class_9154<?> id, class_2540 buf) {
        class_8710 payload = PayloadTypeRegistry.playC2S().decode(id, buf);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        if (handler != null) handler.receive(payload, new PlayerContext(player.method_5682(), player));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        MinecraftServer server();

        class_3222 player();
    }

    private record PlayerContext(MinecraftServer server, class_3222 player) implements Context {
    }
}
