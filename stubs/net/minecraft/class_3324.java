package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's PlayerManager: the players online. */
public final class class_3324 {

    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    /** The online player with that name, or null. */
    public class_3222 method_14566(String name) {
        for (class_3222 player : players) {
            if (player.method_5476().getString().equals(name)) return player;
        }
        return null;
    }

    public void method_43514(class_2561 message, boolean overlay) {
        for (class_3222 player : players) player.method_7353(message, overlay);
    }
}
