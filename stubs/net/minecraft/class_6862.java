package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Minecraft's TagKey: a named set of registered values. */
public final class class_6862<T> {

    public final class_2960 id;
    public final Set<T> entries = new HashSet<>();

    @SafeVarargs
    public class_6862(class_2960 id, T... entries) {
        this.id = id;
        this.entries.addAll(Set.of(entries));
    }
}
