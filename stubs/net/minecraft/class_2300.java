package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's EntitySelector: a player name. */
public final class class_2300 {

    private final String name;

    public class_2300(String name) {
        this.name = name;
    }

    public List<class_3222> method_9813(class_2168 source) {
        // Only an exact player name resolves; selectors never do.
        List<class_3222> players = new ArrayList<>();
        class_3222 player = source.method_9211().method_3760().method_14566(name);
        if (player != null) players.add(player);
        return players;
    }
}
