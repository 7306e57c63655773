package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for Minecraft's PlayerEntity: name, inventory, hunger and the fishing bobber out. */
public abstract class class_1657 extends class_1309 {

    private final String name;
    private final class_1661 inventory = new class_1661();
    private final class_1702 hunger = new class_1702();
    /** The player's bobber while one is out. */
    public class_1536 field_7513;

    protected class_1657(class_1937 world, String name) {
        super(world);
        this.name = name;
        // The offline-mode UUID: the same name always gets the same UUID.
        method_5826(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1702 method_7344() {
        return hunger;
    }

    @Override
    public class_1799 method_6047() {
        return inventory.method_7391();
    }

    @Override
    public class_1799 method_6079() {
        return inventory.method_5438(class_1661.OFF_HAND_SLOT);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        inventory.method_5447(hand == class_1268.field_5808 ? inventory.field_7545 : class_1661.OFF_HAND_SLOT, stack);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470(name);
    }

    /** Throws a stack into the world in front of the player. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 entity = new class_1542(world, method_23317(), method_23318() + 1.3, method_23321(), stack);
        world.method_8649(entity);
        return entity;
    }

    /** A chat message, or an action-bar message when {@code overlay}. */
    public abstract void method_7353(class_2561 message, boolean overlay);
}
