package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's DynamicRegistryManager: the enchantment and structure registries. */
public final class class_5455 {

    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    /**
     * Holds only enchantments and two shipwreck structures, while the game's manager holds every
     * dynamic registry.
     */
    public class_5455() {
        class_2378<class_1887> enchantments = new class_2378<>();
        class_1893.MAX_LEVELS.forEach((key, maxLevel) -> class_2378.method_39197(enchantments, key, new class_1887(maxLevel)));
        registries.put(class_7924.field_41265, enchantments);

        class_2378<class_3195> structures = new class_2378<>();
        class_2378.method_39197(structures, class_7058.field_37175, new class_3195());
        class_2378.method_39197(structures, class_7058.field_37176, new class_3195());
        registries.put(class_7924.field_41246, structures);
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        class_2378<T> registry = (class_2378<T>) registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }
}
