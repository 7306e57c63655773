/*
 * Runs the match timer as a static phase machine shared by the tick handler and the command
 * callers. start puts it in PREP with a budget in ticks at 20 per second. The END_SERVER_TICK
 * handler counts that budget down one tick at a time, and reaching zero moves the game to PVP
 * through beginPvp. Every state change calls syncAll, which pushes to each online player through
 * ModNetworking: start, stop, setTimeLeft, every whole second and the PvP switch. register() hooks
 * both the tick handler and the damage filter, so neither works until it is called.
 */
package net.melritix.oploot.game;

import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.melritix.oploot.net.ModNetworking;
import net.melritix.oploot.task.TaskManager;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.server.MinecraftServer;

/**
 * Phase machine: IDLE -> PREP (+ per-second broadcast) -> PVP (teleport to spawn).
 * PvP is blocked during the PREP phase via ALLOW_DAMAGE.
 */
public final class GameManager {
    private GameManager() {}

    public enum Phase { IDLE, PREP, PVP }

    /**
     * Both fields are static and mutable, written by the command entry points and by the tick
     * handler.
     */
    private static Phase phase = Phase.IDLE;
    private static int ticksLeft = 0;

    /** Default prep length (30 minutes), overridable by the /start argument. */
    public static final int DEFAULT_PREP_MINUTES = 30;

    public static Phase phase() { return phase; }
    /**
     * Integer division truncates, so 1199 ticks report 59 seconds.
     */
    public static int secondsLeft() { return ticksLeft / 20; }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(GameManager::tick);

        // During PREP, block damage dealt by one player to another. Everything
        // else (mobs, fall, fire, self-damage) is untouched.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // Returning true lets damage through. During PREP a player hit by another player gets
            // false. Self-inflicted hits, mob hits and hits with no attacker entity fail the
            // instanceof test on the attacker, or match attacker == entity, and are allowed.
            if (phase != Phase.PREP) return true;
            if (!(entity instanceof class_1657)) return true;
            class_1297 attacker = source.method_5529();
            return !(attacker instanceof class_1657) || attacker == entity;
        });
    }

    public static void start(MinecraftServer server, int minutes) {
        phase = Phase.PREP;
        // Math.max floors the budget at one minute, so 30 gives 36000 ticks. The messages still
        // show the raw minutes. Each start also clears every player's task progress through
        // resetAll.
        ticksLeft = Math.max(1, minutes) * 60 * 20;
        TaskManager.resetAll();
        broadcastTitle(server,
                class_2561.method_43471("game.oploot.title.start").method_27695(class_124.field_1065, class_124.field_1067),
                class_2561.method_43469("game.oploot.subtitle.start", minutes).method_27692(class_124.field_1054));
        server.method_3760().method_43514(class_2561.method_43469("game.oploot.chat.start", minutes).method_27692(class_124.field_1065), false);
        syncAll(server);
    }

    public static void stop(MinecraftServer server) {
        phase = Phase.IDLE;
        ticksLeft = 0;
        server.method_3760().method_43514(class_2561.method_43471("game.oploot.chat.stopped").method_27692(class_124.field_1061), false);
        syncAll(server);
    }

    public static void setTimeLeft(MinecraftServer server, int seconds) {
        // The phase is left unchanged. setTimeLeft(0) during PREP makes the next tick step to -1,
        // which skips the whole-second announcement and starts PvP at once. Outside PREP the new
        // value is ignored by tick.
        ticksLeft = Math.max(0, seconds) * 20;
        syncAll(server);
    }

    private static void tick(MinecraftServer server) {
        if (phase != Phase.PREP) return;
        // The decrement comes before the checks. From 36000, the first announcement happens at
        // 35980, which is 1799 seconds. At exactly 0 the handler calls announce(0), which prints
        // nothing, syncs, and then begins PvP.
        ticksLeft--;

        if (ticksLeft % 20 == 0) {
            announce(server, secondsLeft());
            syncAll(server);
        }
        if (ticksLeft <= 0) beginPvp(server);
    }

    private static void announce(MinecraftServer server, int seconds) {
        int minutes = seconds / 60;
        // Chat lines fire only at whole minutes 30, 20, 15, 10 and 1 to 5, for example 600 seconds
        // gives 10 minutes. Titles with a sound cover the last 10 seconds. A chat minute is always
        // at least 60 seconds, so the two cases never overlap.
        boolean chatWorthy = seconds > 0 && seconds % 60 == 0
                && (minutes <= 5 || minutes == 10 || minutes == 15 || minutes == 20 || minutes == 30);
        boolean countdown = seconds > 0 && seconds <= 10;

        if (chatWorthy) {
            server.method_3760().method_43514(class_2561.method_43469("game.oploot.chat.minutes_left", minutes)
                    .method_27692(class_124.field_1054), false);
        } else if (countdown) {
            broadcastTitle(server,
                    class_2561.method_43470(String.valueOf(seconds)).method_27695(class_124.field_1061, class_124.field_1067),
                    class_2561.method_43471("game.oploot.subtitle.countdown").method_27692(class_124.field_1080));
            playSoundToAll(server, 1.0f);
        }
    }

    private static void beginPvp(MinecraftServer server) {
        phase = Phase.PVP;
        // Setting PVP stops tick from doing anything further, and the budget is zeroed so
        // secondsLeft reads 0.
        ticksLeft = 0;
        class_3218 world = server.method_30002();
        class_2338 spawn = world.method_43126();
        float yaw = world.method_43127();
        for (class_3222 p : server.method_3760().method_14571()) {
            // Teleport everyone to world spawn, fully healed and fed.
            p.method_48105(world, spawn.method_10263() + 0.5, spawn.method_10264(),
                    spawn.method_10260() + 0.5, Set.of(), yaw, 0f, true);
            p.method_6033(p.method_6063());
            p.method_7344().method_7580(20);
        }
        broadcastTitle(server,
                class_2561.method_43471("game.oploot.title.pvp").method_27695(class_124.field_1079, class_124.field_1067),
                class_2561.method_43471("game.oploot.subtitle.pvp").method_27692(class_124.field_1061));
        server.method_3760().method_43514(class_2561.method_43471("game.oploot.chat.pvp").method_27692(class_124.field_1079), false);
        playSoundToAll(server, 0.6f);
        syncAll(server);
    }

    private static void playSoundToAll(MinecraftServer server, float pitch) {
        for (class_3222 p : server.method_3760().method_14571()) {
            // The sound plays at each player's own position in their own world, with pitch 1.0 for
            // the countdown and 0.6 for the PvP start.
            p.method_51469().method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(),
                    class_3417.field_14622.comp_349(),
                    class_3419.field_15250, 1.0f, pitch);
        }
    }

    private static void broadcastTitle(MinecraftServer server, class_2561 title, class_2561 subtitle) {
        for (class_3222 p : server.method_3760().method_14571()) {
            // Each player receives three packets in this order: timing, then title, then subtitle,
            // with the same timing values on every call.
            p.field_13987.method_14364(new class_5905(5, 40, 10));
            p.field_13987.method_14364(new class_5904(title));
            p.field_13987.method_14364(new class_5903(subtitle));
        }
    }

    private static void syncAll(MinecraftServer server) {
        for (class_3222 p : server.method_3760().method_14571()) ModNetworking.syncTo(p);
    }
}
