package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for Minecraft's World: its key, registries, block states and entities. */
public abstract class class_1937 {

    public static final class_5321<class_1937> field_25179 = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    public static final class_5321<class_1937> field_25181 = key("the_end");

    private static final int BOTTOM_Y = -64;

    private final class_5321<class_1937> key;
    private final class_5455 registries;
    private final boolean client;
    private final class_5819 random = new class_5819();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();

    protected class_1937(class_5321<class_1937> key, class_5455 registries, boolean client) {
        this.key = key;
        this.registries = registries;
        this.client = client;
    }

    private static class_5321<class_1937> key(String id) {
        return class_5321.method_29179(class_7924.field_41223, class_2960.method_60656(id));
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_5455 method_30349() {
        return registries;
    }

    public class_5819 method_8409() {
        return random;
    }

    public boolean method_8608() {
        return client;
    }

    public boolean method_8649(class_1297 entity) {
        // Adds and returns true even for an entity already in the list, whereas the game refuses
        // an entity whose UUID is already present and returns false.
        entities.add(entity);
        return true;
    }

    /** The entities of a class whose box meets {@code box} and that match. */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** Every entity in the world, in spawn order. */
    public List<class_1297> entities() {
        return List.copyOf(entities);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /** The y just above the highest block in the column, or the world's bottom in an empty one. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        // The heightmap type is ignored, so every stored block counts; in the game the type
        // decides which blocks count, such as leaves or fluids.
        int top = BOTTOM_Y;
        for (class_2338 pos : blocks.keySet()) {
            if (pos.method_10263() == x && pos.method_10260() == z) top = Math.max(top, pos.method_10264() + 1);
        }
        return top;
    }

    /** Plays a sound: no sound device here. */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
    }

    public abstract List<? extends class_1657> method_18456();
}
