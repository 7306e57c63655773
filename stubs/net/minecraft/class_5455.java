package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's DynamicRegistryManager: the enchantment and structure registries. */
public final class class_5455 {

    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        class_2378<class_1887> enchantments = new class_2378<>();
        enchantment(enchantments, class_1893.field_9111, 4);
        enchantment(enchantments, class_1893.field_9129, 4);
        enchantment(enchantments, class_1893.field_9118, 5);
        enchantment(enchantments, class_1893.field_9131, 5);
        enchantment(enchantments, class_1893.field_9119, 3);
        enchantment(enchantments, class_1893.field_9130, 3);
        enchantment(enchantments, class_1893.field_9103, 5);
        enchantment(enchantments, class_1893.field_9126, 1);
        enchantment(enchantments, class_1893.field_9125, 1);
        enchantment(enchantments, class_1893.field_9114, 3);
        enchantment(enchantments, class_1893.field_9100, 3);
        enchantment(enchantments, class_1893.field_9120, 3);
        enchantment(enchantments, class_1893.field_9106, 5);
        enchantment(enchantments, class_1893.field_9117, 1);
        enchantment(enchantments, class_1893.field_9098, 3);
        enchantment(enchantments, class_1893.field_9101, 1);
        enchantment(enchantments, class_1893.field_50157, 5);
        enchantment(enchantments, class_1893.field_50158, 4);
        enchantment(enchantments, class_1893.field_50159, 3);
        registries.put(class_7924.field_41265, enchantments);

        class_2378<class_3195> structures = new class_2378<>();
        class_2378.method_39197(structures, class_7058.field_37175, new class_3195());
        class_2378.method_39197(structures, class_7058.field_37176, new class_3195());
        registries.put(class_7924.field_41246, structures);
    }

    private static void enchantment(class_2378<class_1887> registry, class_5321<class_1887> key, int maxLevel) {
        class_2378.method_39197(registry, key, new class_1887(maxLevel));
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        class_2378<T> registry = (class_2378<T>) registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }
}
