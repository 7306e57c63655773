/*
 * Wires TaskManager into the server. It loads on start and saves on stop, before world saves, on
 * every disconnect and every 2400 ticks, and ticks TaskManager each server tick. Every tick also
 * feeds fall tracking, and every 40th tick scans each player for shipwreck, boat-riding skeleton
 * and underground tree facts. Death and dimension-change hooks set further flags, and joins and
 * dimension changes push a sync to the client. Every flag goes through PlayerProgress.setFlag,
 * which marks progress dirty only when the flag is first set.
 */
package net.melritix.oploot.task;

import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.melritix.oploot.net.ModNetworking;
import net.minecraft.class_10255;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1613;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3449;
import net.minecraft.class_3481;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7058;
import net.minecraft.class_7924;
import net.minecraft.class_8111;

/**
 * Glue between the game and TaskManager: server lifecycle (load/save/tick/join), the periodic
 * polls, and the event hooks that capture facts with no inventory or vanilla-stat trace
 * (see TaskCondition.flag).
 */
public final class TaskEvents {
    private TaskEvents() {}

    /**
     * Minimum fall peak, in the units of field_6017, that trackFall counts as a survived big fall.
     */
    private static final double MLG_DISTANCE = 100.0;
    /**
     * Counts server ticks since class load and drives both the 40-tick poll and the 2400-tick
     * save.
     */
    private static int pollCounter;

    public static void register() {
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            TaskManager.setServer(server);
            TaskManager.load(server);
        });
        ServerLifecycleEvents.SERVER_STOPPING.register(TaskManager::save);
        ServerLifecycleEvents.BEFORE_SAVE.register((server, flush, force) -> TaskManager.save(server));
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                TaskManager.save(server)); // save on disconnect

        // TaskManager.tick runs first in each tick, before the polls and fall tracking that may
        // set flags.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            TaskManager.tick(server);
            pollCounter++;

            // World conditions are polled every 40 ticks.
            if (pollCounter % 40 == 0) {
                // At the standard 20 ticks per second this scan runs every 2 seconds, and the save
                // below runs every 2 minutes.
                for (class_3222 player : server.method_3760().method_14571()) {
                    pollWorldConditions(player);
                }
            }
            // Periodic save every 2400 ticks.
            if (pollCounter % 2400 == 0) TaskManager.save(server);
            // Fall tracking runs every tick, because a landing is only seen on the tick where the
            // fall distance drops back to near zero.
            for (class_3222 player : server.method_3760().method_14571()) {
                trackFall(player);
            }
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            PlayerProgress progress = TaskManager.get(player);
            // A task is assigned only when the player has none and is not waiting to use a rod, so
            // rejoining keeps an existing task.
            if (progress.currentTask == null && !progress.awaitingRodUse) {
                TaskManager.assignNextTask(player, progress);
            }
            // The sync follows assignment so the client gets the new task.
            ModNetworking.syncTo(player);
        });

        // ── Flag events: facts with no stat or inventory trace ──

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            // Deaths outside a server world are ignored.
            if (!(entity.method_37908() instanceof class_3218 world)) return;
            // Zombie killed by a player with an empty main hand.
            if (entity instanceof class_1642
                    && source.method_5529() instanceof class_3222 attacker
                    && attacker.method_6047().method_7960()) {
                TaskManager.get(attacker).setFlag(Tasks.FLAG_ZOMBIE_HAND);
            }
            // Hostile mob killed by a sweet berry bush: the nearest player within 24 blocks takes the credit.
            if (entity instanceof class_1588
                    && source.method_49708(class_8111.field_42353)) {
                // Credit goes by distance alone; if no player is within 24 blocks, no flag is set.
                class_3222 nearest = nearestPlayer(world, entity, 24.0);
                if (nearest != null) TaskManager.get(nearest).setFlag(Tasks.FLAG_BERRY_KILL);
            }
        });

        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
            // Only entering the world keyed field_25180 sets the flag, while the sync below runs
            // on every change.
            if (destination.method_27983() == class_1937.field_25180) {
                TaskManager.get(player).setFlag(Tasks.FLAG_NETHER);
            }
            // Push fresh state after a dimension change.
            ModNetworking.syncTo(player);
        });
    }

    private static void pollWorldConditions(class_3222 player) {
        if (!(player.method_51469() instanceof class_3218 world)) return;
        PlayerProgress progress = TaskManager.get(player);

        // Each check tests hasFlag first, so a flag already set skips its scan. The three checks
        // are independent and can all fire in one poll.
        if (!progress.hasFlag(Tasks.FLAG_SHIPWRECK) && isInsideShipwreck(world, player.method_24515())) {
            progress.setFlag(Tasks.FLAG_SHIPWRECK);
        }
        if (!progress.hasFlag(Tasks.FLAG_SKELETON_BOAT) && hasTrappedSkeleton(world, player)) {
            progress.setFlag(Tasks.FLAG_SKELETON_BOAT);
        }
        if (!progress.hasFlag(Tasks.FLAG_TREE_UNDERGROUND) && hasUndergroundTree(world, player)) {
            progress.setFlag(Tasks.FLAG_TREE_UNDERGROUND);
        }
    }

    private static boolean isInsideShipwreck(class_3218 world, class_2338 pos) {
        return isInsideStructure(world, pos, class_7058.field_37175)
                || isInsideStructure(world, pos, class_7058.field_37176);
    }

    private static boolean isInsideStructure(class_3218 world, class_2338 pos, class_5321<class_3195> key) {
        // The structure is looked up by key in the world's registry, and a missing entry means the
        // player cannot be inside it.
        class_3195 structure = world.method_30349()
                .method_30530(class_7924.field_41246)
                .method_46746(key).map(class_6880::comp_349).orElse(null);
        if (structure == null) return false;
        class_3449 start = world.method_27056().method_28388(pos, structure);
        // Only a non-null start for which method_16657 holds counts as inside.
        return start != null && start.method_16657();
    }

    private static boolean hasTrappedSkeleton(class_3218 world, class_3222 player) {
        // Any skeleton within 24 blocks that is riding a boat.
        class_238 box = player.method_5829().method_1014(24.0);
        List<class_1613> skeletons = world.method_8390(
                class_1613.class, box,
                skeleton -> skeleton.method_5854() instanceof class_10255);
        return !skeletons.isEmpty();
    }

    private static boolean hasUndergroundTree(class_3218 world, class_3222 player) {
        class_2338 origin = player.method_24515();
        // Only players at y 50 or below are scanned.
        if (origin.method_10264() > 50) return false;

        boolean leaves = false;
        boolean log = false;
        // The box spans -6 to +6 on both horizontal axes and -3 to +6 vertically, which is 13 * 10
        // * 13 = 1690 positions per poll.
        for (class_2338 pos : class_2338.method_10097(origin.method_10069(-6, -3, -6), origin.method_10069(6, 6, 6))) {
            class_2680 state = world.method_8320(pos);
            if (state.method_26164(class_3481.field_15503)) {
                // Leaves only count when the surface is more than 6 blocks above them.
                if (world.method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260()) > pos.method_10264() + 6) {
                    leaves = true;
                }
            } else if (state.method_26164(class_3481.field_15475)) {
                // Logs need no depth check: any log anywhere in the box counts, even one not
                // touching the leaves.
                log = true;
            }
            // The scan stops as soon as both have been seen.
            if (leaves && log) return true;
        }
        return false;
    }

    private static void trackFall(class_3222 player) {
        PlayerProgress progress = TaskManager.get(player);
        double fall = player.field_6017;
        // Example: readings of 40, 90 and 120 raise the peak to 120. A next reading of 0 is then a
        // landing from 120, which sets FLAG_MLG if the player is alive and resets the peak.
        if (fall > progress.fallPeak) {
            progress.fallPeak = fall;
        } else if (fall > 0.001) {
            // Still falling below the recorded peak: not a landing yet.
        } else if (progress.fallPeak >= MLG_DISTANCE) {
            // A death on landing clears the peak without setting the flag.
            if (player.method_5805()) progress.setFlag(Tasks.FLAG_MLG);
            progress.fallPeak = 0;
        } else {
            progress.fallPeak = 0;
        }
    }

    /**
     * Compares squared distances against radius squared, which is 576 for 24 blocks. A player
     * exactly at the radius is excluded, and on a tie the first player found wins.
     */
    private static class_3222 nearestPlayer(class_3218 world, class_1297 around, double radius) {
        class_3222 best = null;
        double bestDistance = radius * radius;
        for (class_3222 player : world.method_18456()) {
            double distance = player.method_5858(around);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = player;
            }
        }
        return best;
    }

    /** Public hook for other systems to mark flags on a player. */
    public static void flag(class_1309 entity, String flag) {
        // Entities other than server players are ignored.
        if (entity instanceof class_3222 player) {
            TaskManager.get(player).setFlag(flag);
        }
    }
}
