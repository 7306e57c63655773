package net.minecraft;

/** Stand-in for Minecraft's Item: a registry key and default components. */
public class class_1792 {

    private final class_5321<class_1792> key;
    private final class_9323 components = new class_9323();

    public class_1792(class_1793 settings) {
        // Unlike the game, a missing item id is not refused here.
        this.key = settings.key;
        this.components.values.putAll(settings.components.values);
    }

    /** Right click with the item. */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_9323 method_57347() {
        return components;
    }

    public class_6880<class_1792> method_40131() {
        // A new holder on each call, unlike the game's single registry entry.
        return new class_6880<>(this);
    }

    public String method_7876() {
        class_2960 id = key.method_29177();
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    @Override
    public String toString() {
        return key.method_29177().toString();
    }

    /** Stand-in for Item.Settings. */
    public static class class_1793 {

        private class_5321<class_1792> key;
        private final class_9323 components = new class_9323();

        public class_1793() {
            components.values.put(class_9334.field_50071, 64);
        }

        public class_1793 method_7889(int maxCount) {
            components.values.put(class_9334.field_50071, maxCount);
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            method_7889(1);
            components.values.put(class_9334.field_50072, maxDamage);
            components.values.put(class_9334.field_49629, 0);
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            components.values.put(class_9334.field_50075, food);
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }
    }
}
