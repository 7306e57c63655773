/*
 * Components sit in a plain mutable map here.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's ComponentMap: components by type. */
public final class class_9323 {

    final Map<class_9331<?>, Object> values = new HashMap<>();

    public boolean method_57832(class_9331<?> type) {
        return values.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) values.get(type);
    }
}
