package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ServerPlayNetworkHandler: the packets sent to one player. */
public final class class_3244 {

    private final class_3222 player;
    public final List<class_2596> packets = new ArrayList<>();

    class_3244(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_32311() {
        return player;
    }

    /**
     * Records the packet and logs titles instead of sending anything over a connection.
     */
    public void method_14364(class_2596 packet) {
        packets.add(packet);
        if (packet instanceof class_5904 title) player.method_5682().log("[title] " + title.text().getString());
        if (packet instanceof class_5903 subtitle) player.method_5682().log("[subtitle] " + subtitle.text().getString());
    }
}
