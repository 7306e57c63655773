/*
 * Unlike Minecraft's server, this one has no thread or loop of its own, so a tick happens only
 * when method_3748 is called.
 */
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5218;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

/** Stand-in for Minecraft's server: its world folder, worlds, players, commands and tick. */
public class MinecraftServer {

    private final Path worldDir;
    private final class_5455 registries = new class_5455();
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager = new class_2170();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    /** Where the server's console lines go. */
    public Consumer<String> output = line -> { };

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        // Only the overworld, nether and end exist, with no datapack dimensions.
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            worlds.put(key, new class_3218(this, key));
        }
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_5455 method_30611() {
        return registries;
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Path method_27050(class_5218 path) {
        return worldDir.resolve(path.comp_2497()).normalize();
    }

    /** Runs a task on the server thread: this server has only one, so at once. */
    public void execute(Runnable task) {
        task.run();
    }

    /** One server tick: the worlds' entities, then END_SERVER_TICK. */
    public void method_3748() {
        for (class_3218 world : worlds.values()) world.tickEntities();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void log(String line) {
        output.accept(line);
    }
}
