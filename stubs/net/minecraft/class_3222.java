package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerPlayerEntity: stats, permission level, the messages and packets it received. */
public class class_3222 extends class_1657 {

    private final MinecraftServer server;
    private final class_3442 stats = new class_3442();
    private int permissionLevel;
    public final class_3244 field_13987 = new class_3244(this);
    /** Every chat and action-bar message the player received. */
    public final List<class_2561> messages = new ArrayList<>();

    public class_3222(MinecraftServer server, class_3218 world, String name, int permissionLevel) {
        super(world, name);
        this.server = server;
        this.permissionLevel = permissionLevel;
        class_2338 spawn = world.method_43126();
        method_5814(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
    }

    public MinecraftServer method_5682() {
        return server;
    }

    // Declared as World: the mod matches it against ServerWorld with a type pattern.
    public class_1937 method_51469() {
        return world;
    }

    public class_3442 method_14248() {
        return stats;
    }

    public class_2168 method_64396() {
        return new class_2168(server, this, permissionLevel);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
        server.log((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }

    /** Moves the player, into another world if {@code destination} is one. */
    public boolean method_48105(class_3218 destination, double x, double y, double z, Set<?> flags,
            float yaw, float pitch, boolean resetCamera) {
        class_1937 origin = world;
        world = destination;
        method_5814(x, y, z);
        if (origin != destination) {
            ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker()
                    .afterChangeWorld(this, (class_3218) origin, destination);
        }
        return true;
    }
}
