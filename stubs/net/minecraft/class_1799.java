package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/** Stand-in for Minecraft's ItemStack: an item, a count and the stack's components. */
public final class class_1799 {

    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
        if (item != null) components.putAll(item.method_57347().values);
    }

    /** The item; air once the stack is empty, as in the game. */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        // Air with a positive count is not empty here; in the game air is always empty.
        return item == null || count <= 0;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7914() {
        return method_58695(class_9334.field_50071, 1);
    }

    public boolean method_31574(class_1792 other) {
        // False for any empty stack here; the game compares getItem, so an empty stack matches
        // air.
        return !method_7960() && item == other;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && tag.entries.contains(item);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = method_58694(type);
        return value == null ? fallback : value;
    }

    public <T> void method_57379(class_9331<? super T> type, T value) {
        components.put(type, value);
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    public int method_7919() {
        // Not clamped here; the game keeps damage between 0 and the max damage.
        return method_58695(class_9334.field_49629, 0);
    }

    /** Damages the stack by {@code amount}; at its max damage the stack breaks. */
    public void method_7970(int amount, class_1309 entity, class_1268 hand) {
        // Ignores the entity and hand, with no unbreakable check or Unbreaking roll as the game
        // has.
        if (amount <= 0 || !method_57826(class_9334.field_50072)) return;
        int damage = method_7919() + amount;
        method_57379(class_9334.field_49629, damage);
        if (damage >= method_58695(class_9334.field_50072, 0)) {
            method_7934(1);
        }
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>(method_58695(class_9334.field_49633, Map.of()));
        enchantments.put(enchantment, level);
        method_57379(class_9334.field_49633, enchantments);
    }

    /** The name: custom name, item name, potion name, then the item's own translation. */
    public class_2561 method_7964() {
        if (method_57826(class_9334.field_49631)) return method_58694(class_9334.field_49631);
        if (method_57826(class_9334.field_50239)) return method_58694(class_9334.field_50239);
        if (method_57826(class_9334.field_49651)) {
            return class_2561.method_43471(item.method_7876() + ".effect." + method_58694(class_9334.field_49651).potion().comp_349().name());
        }
        return class_2561.method_43471(item == null ? "block.minecraft.air" : item.method_7876());
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    /** Whether the two stacks hold the same item with the same components. */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.item == b.item && Objects.equals(a.components, b.components);
    }

    @Override
    public String toString() {
        return method_7960() ? "0 air" : count + " " + item + " (" + method_7964().getString() + ")";
    }
}
