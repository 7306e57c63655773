package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for Minecraft's Registry: values by id, in registration order. */
public class class_2378<T> implements Iterable<T> {

    private final Map<class_2960, T> byId = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.byId.put(id, entry);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.method_29177(), entry);
    }

    /** The value under an id, or null. */
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    /** The id of a value, or null. */
    public class_2960 method_10221(T value) {
        for (Map.Entry<class_2960, T> e : byId.entrySet()) {
            if (e.getValue() == value) return e.getKey();
        }
        return null;
    }

    public Optional<class_6880<T>> method_46746(class_5321<T> key) {
        return Optional.ofNullable(byId.get(key.method_29177())).map(class_6880::new);
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
