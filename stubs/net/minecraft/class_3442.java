package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's ServerStatHandler: a player's stats per type and value. */
public final class class_3442 {

    private final Map<class_3448<?>, Map<Object, Integer>> stats = new HashMap<>();

    public <T> int method_15024(class_3448<T> type, T value) {
        return stats.getOrDefault(type, Map.of()).getOrDefault(value, 0);
    }

    /** Raises a stat, as the game does when the player acts. */
    public <T> void increase(class_3448<T> type, T value, int amount) {
        stats.computeIfAbsent(type, k -> new HashMap<>()).merge(value, amount, Integer::sum);
    }
}
