package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Fabric Loader with a dedicated server and one client in one process: the host
 * example. It reads fabric.mod.json from the classpath and calls the mod's main and client
 * entrypoints, starts a server on a world folder, joins one operator player with the client
 * attached, then runs lines of input (see README): commands, ticks, and what the player does.
 * Minecraft itself is not here: the worlds, players and screens are the plain stand-ins of stubs/.
 */
public final class Host {

    private static boolean modsLoaded;

    public final MinecraftServer server;
    public final class_3222 player;
    private final Consumer<String> out;
    private boolean stopped;

    public Host(Path worldDir, String playerName, Consumer<String> out) {
        this.out = out;
        loadMods();
        server = new MinecraftServer(worldDir);
        server.output = out;
        CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(), new class_7157(),
                class_2170.class_5364.field_25420);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);

        // An operator, as the player of a single-player world with cheats.
        player = new class_3222(server, server.method_30002(), playerName, 4);
        server.method_3760().method_14571().add(player);
        // The client's player is the server's own player object here, unlike the game, where the
        // client holds a separate client-side player.
        class_310.method_1551().field_1724 = player;
        class_310.method_1551().method_1507(null);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987,
                payload -> ServerPlayNetworking.send(player, payload), server);
    }

    /** Loads the mod as Fabric Loader does: its language file, then its main and client entrypoints. */
    private static synchronized void loadMods() {
        if (modsLoaded) return;
        modsLoaded = true;
        // Reads only the first fabric.mod.json on the classpath, so a single mod is loaded, unlike
        // Fabric Loader, which discovers every mod.
        JsonObject mod = readJson("fabric.mod.json");
        class_2561.LANGUAGE.put("gui.done", "Done"); // the game's own string
        // The mod's English strings go straight into the text map; in the game, language files
        // arrive through resource loading, not through Fabric Loader.
        for (Map.Entry<String, JsonElement> entry : readJson("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()) {
            class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString());
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each entrypoint must be a plain class name built through its no-argument constructor,
        // while Fabric Loader also accepts objects with an adapter and method or field references.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main.getAsString())).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client.getAsString())).onInitializeClient();
        }
    }

    private static JsonObject readJson(String resource) {
        try (InputStream in = Host.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("Missing " + resource + " on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    /** Runs one line of input; false once the server has stopped. */
    public boolean run(String line) {
        String input = line.trim();
        String[] words = input.split("\\s+");
        switch (words[0]) {
            case "" -> { }
            case "stop" -> stop();
            case "tick" -> {
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                // The server advances only through these lines, unlike the game, which ticks on
                // its own about twenty times a second.
                for (int i = 0; i < ticks; i++) server.method_3748();
            }
            case "give" -> give(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
            case "use" -> {
                class_1799 stack = player.method_6047();
                if (stack.method_7960()) out.accept("Nothing in the main hand.");
                else stack.method_7909().method_7836(player.method_51469(), player, class_1268.field_5808);
            }
            case "select" -> player.method_31548().field_7545 = Integer.parseInt(words[1]);
            case "drop" -> {
                class_1799 stack = player.method_6047();
                player.method_6122(class_1268.field_5808, class_1799.field_8037);
                player.method_7328(stack, false);
            }
            case "hud" -> {
                class_332 context = new class_332();
                HudElementRegistry.render(context, new class_9779());
                print("[hud] ", context);
            }
            case "screen" -> {
                class_437 screen = class_310.method_1551().field_1755;
                if (screen == null) {
                    out.accept("[screen] none open");
                } else {
                    class_332 context = new class_332();
                    screen.method_25394(context, 0, 0, 0);
                    print("[screen] ", context);
                }
            }
            case "click" -> click(input.substring("click".length()).trim());
            case "scroll" -> {
                class_437 screen = class_310.method_1551().field_1755;
                if (screen != null) screen.method_25401(0, 0, 0, -Integer.parseInt(words[1]));
            }
            default -> {
                if (input.startsWith("/")) server.method_3734().method_44252(player.method_64396(), input);
                else out.accept("Unknown input: " + input);
            }
        }
        return !stopped;
    }

    private void give(String itemId, int count) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(itemId));
        if (item == null) {
            out.accept("Unknown item: " + itemId);
            return;
        }
        class_1799 stack = new class_1799(item, count);
        out.accept("Gave " + stack);
        if (!player.method_31548().method_7394(stack)) player.method_7328(stack, false);
    }

    private void click(String label) {
        class_437 screen = class_310.method_1551().field_1755;
        if (screen != null) {
            for (class_4185 button : screen.method_25396()) {
                if (button.method_25369().getString().equals(label)) {
                    button.method_25306();
                    return;
                }
            }
        }
        out.accept("No button labelled \"" + label + "\".");
    }

    private void print(String prefix, class_332 context) {
        if (context.drawn.isEmpty()) out.accept(prefix + "(nothing drawn)");
        for (String text : context.drawn) out.accept(prefix + text);
    }

    /** Shuts the server down as the game does: SERVER_STOPPING, the player's disconnect, then the final save. */
    public void stop() {
        if (stopped) return;
        stopped = true;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        ServerLifecycleEvents.BEFORE_SAVE.invoker().onBeforeSave(server, true, true);
    }

    /** Usage: Host [world folder, default run] [player name, default Player]; then lines on standard input. */
    public static void main(String[] args) throws IOException {
        Host host = new Host(Path.of(args.length > 0 ? args[0] : "run"), args.length > 1 ? args[1] : "Player", System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (!host.run(line)) return;
        }
        host.stop();
    }
}
