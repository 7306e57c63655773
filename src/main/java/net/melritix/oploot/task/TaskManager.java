/*
 * Tracks each player's task progress in a static UUID-keyed map, drives it from the server tick,
 * and persists it as JSON in the world folder. The tick handler runs on every tick, but only every
 * CHECK_INTERVAL ticks does it update the rod-wait state and evaluate the current task. Any change
 * that sets a progress's dirty flag is pushed through ModNetworking.syncTo on a following tick. A
 * player's cycle is: a random unfinished task is assigned; completing it gives a rod whose tier is
 * the completed count and sets awaitingRodUse; no new task is assigned until onRodUsed reports the
 * last use or the rod has been missing for the grace period. setServer must be called before
 * broadcasts and resetAll reach anyone, and load clears the map, so it belongs before players are
 * tracked.
 */
package net.melritix.oploot.task;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.melritix.oploot.OpLootMod;
import net.melritix.oploot.item.OpFishingRodItem;
import net.melritix.oploot.net.ModNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * Estado das tasks (tarefas) e progresso dos jogadores. Mantém um arquivo JSON com as tasks
 * concluídas e a task atual, permitindo restaurar a situação dos jogadores na reinicialização
 * do servidor.
 *
 * O servidor é a autoridade: os clientes recebem uma cópia de {@link PlayerProgress}
 * através do {@link net.melritix.oploot.net.ModNetworking}.
 */
public final class TaskManager {

    private TaskManager() {}

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Entries are added lazily by get and only removed by load's clear, so players who went
     * offline are still written by save.
     */
    private static final Map<UUID, PlayerProgress> PROGRESS = new HashMap<>();
    /**
     * Used by complete's broadcast and by resetAll, and both skip that work while it is null.
     */
    private static MinecraftServer server;

    // Checa a situação a cada meio segundo em vez de em todo tick.
    private static final int CHECK_INTERVAL = 10;
    // Se o jogador ficar uns 10 segundos sem a vara, a próxima tarefa é liberada.
    private static final int MISSING_ROD_GRACE_TICKS = 200;
    /**
     * One counter is shared by all players, so every player is checked on the same ticks: 10, 20,
     * 30 and so on.
     */
    private static int tickCounter;

    public static void setServer(MinecraftServer mcServer) {
        server = mcServer;
    }

    public static MinecraftServer server() {
        return server;
    }

    public static PlayerProgress get(class_3222 player) {
        return get(player.method_5667());
    }

    public static PlayerProgress get(UUID uuid) {
        // An unknown UUID gets a fresh PlayerProgress that is stored at once, so callers never
        // receive null and every lookup leaves an entry behind.
        return PROGRESS.computeIfAbsent(uuid, PlayerProgress::new);
    }

    // -----------------------------------------------------------------------------------------------------
    // Situação e evolução
    // -----------------------------------------------------------------------------------------------------

    /** Chamado a cada tick do servidor. Faz os jogadores avançarem e mantém a situação sincronizada com os clientes. */
    public static void tick(MinecraftServer mcServer) {
        tickCounter++;
        boolean check = tickCounter % CHECK_INTERVAL == 0;

        for (class_3222 player : mcServer.method_3760().method_14571()) {
            PlayerProgress progress = get(player);

            if (check) {
                updateRodState(player, progress);
                evaluate(player, progress);
            }

            // Checked on every tick, not only on check ticks, so changes from commands or rod use
            // reach the client within one tick. The flag is cleared before sending, so one change
            // yields one sync.
            if (progress.dirty) {
                progress.dirty = false;
                ModNetworking.syncTo(player);
            }
        }
    }

    private static void updateRodState(class_3222 player, PlayerProgress progress) {
        // Outside a rod wait the missing counter is left alone and nothing is scanned.
        if (!progress.awaitingRodUse) return;

        boolean stillHasRod = false;
        for (class_1799 stack : TaskCondition.allStacks(player)) {
            if (stack.method_7909() instanceof OpFishingRodItem) {
                stillHasRod = true;
                break;
            }
        }

        if (stillHasRod) {
            progress.missingRodTicks = 0;
            return;
        }

        // Grows by CHECK_INTERVAL because this runs once per check: 200 / 10 means 20 consecutive
        // checks without any OpFishingRodItem in the player's stacks release the next task. A
        // single check that finds one resets the count to zero.
        progress.missingRodTicks += CHECK_INTERVAL;
        if (progress.missingRodTicks >= MISSING_ROD_GRACE_TICKS) {
            releaseRod(player, progress);
        }
    }

    /** Encerra a espera pela vara e libera a próxima tarefa. */
    public static void releaseRod(class_3222 player, PlayerProgress progress) {
        progress.awaitingRodUse = false;
        progress.missingRodTicks = 0;
        progress.dirty = true;
        // assignNextTask sets dirty again and may send the all-done message if nothing is left.
        assignNextTask(player, progress);
    }

    public static void evaluate(class_3222 player, PlayerProgress progress) {
        // Aguardando o uso da vara: nenhuma nova tarefa é liberada nesse ínterim.
        if (progress.awaitingRodUse) return;

        if (progress.currentTask == null) {
            // Com todas as tarefas concluídas não há o que atribuir (nem aviso a repetir).
            if (Tasks.all().stream().anyMatch(task -> !progress.completed.contains(task.id()))) {
                assignNextTask(player, progress);
            }
            return;
        }

        Task task = Tasks.get(progress.currentTask);
        if (task == null) {
            // Tarefa que já não existe mais neste build.
            progress.currentTask = null;
            progress.dirty = true;
            return;
        }
        // Manual tasks never complete here; they finish only through claimManual.
        if (!task.manual() && task.condition().isComplete(player, progress)) {
            complete(player, progress);
        }
    }

    // -----------------------------------------------------------------------------------------------------
    // Concluir / reiniciar / reset de tarefas
    // -----------------------------------------------------------------------------------------------------

    public static void complete(class_3222 player, PlayerProgress progress) {
        String id = progress.currentTask;
        if (id == null) return;

        progress.completed.add(id);
        progress.currentTask = null;
        // Blocks evaluate from assigning another task until releaseRod runs, either from onRodUsed
        // or from the missing-rod timeout.
        progress.awaitingRodUse = true;
        progress.missingRodTicks = 0;
        progress.dirty = true;

        // Read after the id is added, so the first completion yields tier 1 and the fourth yields
        // tier 4.
        int tier = progress.completed.size();
        // Null when the id is not in the catalog; the chat message then shows the raw id.
        Task task = Tasks.get(id);

        // Recompensa: a vara de pescar OP, cujo tier é o número de tarefas concluídas.
        class_1799 rod = OpFishingRodItem.createRod(player.method_51469(), tier);
        if (!player.method_31548().method_7394(rod)) {
            player.method_7328(rod, false);
        }

        player.method_7353(
                class_2561.method_43469("message.oploot.task_complete",
                        task != null ? task.displayName() : class_2561.method_43470(id))
                        .method_27692(class_124.field_1060), false);
        player.method_7353(
                class_2561.method_43469("message.oploot.rod_granted", tier)
                        .method_27692(class_124.field_1075), false);

        player.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14709, class_3419.field_15248, 1.0F, 1.2F);

        // Anuncia a conclusão para o servidor inteiro.
        if (server != null) {
            // Arguments are the player's name, the new tier and Tasks.count(). With the 50-task
            // catalog, the third completion reads as 3 of 50.
            class_2561 broadcast = class_2561.method_43469("message.oploot.broadcast_complete",
                    player.method_5476(), tier, Tasks.count())
                    .method_27692(class_124.field_1065);
            server.method_3760().method_43514(broadcast, false);
        }
    }

    public static void assignNextTask(class_3222 player, PlayerProgress progress) {
        // The pool is rebuilt from the catalog on every call, so completed ids that are no longer
        // in the catalog have no effect on it.
        List<Task> pool = new ArrayList<>();
        for (Task task : Tasks.all()) {
            if (!progress.completed.contains(task.id())) {
                pool.add(task);
            }
        }

        // An empty pool means every catalog id is already in completed.
        if (pool.isEmpty()) {
            // Tudo concluído. 🎉
            progress.currentTask = null;
            progress.dirty = true;
            player.method_7353(
                    class_2561.method_43471("message.oploot.all_done")
                            .method_27692(class_124.field_1076), false);
            return;
        }

        // One unfinished task is picked by index into the pool. Because a skipped task is never
        // marked completed, it stays in the pool and can be drawn again.
        Task chosen = pool.get(player.method_59922().method_43048(pool.size()));
        progress.currentTask = chosen.id();
        progress.dirty = true;

        player.method_7353(
                class_2561.method_43469("message.oploot.new_task", chosen.displayName())
                        .method_27692(class_124.field_1054), false);
        player.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14622.comp_349(), class_3419.field_15248, 0.7F, 1.6F);
    }

    /** Força o jogador a pular para uma nova tarefa imediatamente. */
    public static void skip(class_3222 player) {
        // Clears any rod wait as well, so a skip right after a completion releases the next task
        // without waiting for the rod.
        PlayerProgress progress = get(player);
        progress.currentTask = null;
        progress.awaitingRodUse = false;
        assignNextTask(player, progress);
    }

    /**
     * Conclui a task atual se ela for manual. Retorna {@code true} se alguma task foi concluída.
     */
    public static boolean claimManual(class_3222 player) {
        PlayerProgress progress = get(player);
        // Refuses while waiting on the rod, so a claim cannot complete a second task before the
        // current reward cycle ends.
        if (progress.currentTask == null || progress.awaitingRodUse) return false;
        Task task = Tasks.get(progress.currentTask);
        if (task == null || !task.manual()) return false;
        complete(player, progress);
        return true;
    }

    /** Reseta o progresso de todos e escolhe uma nova task para cada jogador online. */
    public static void resetAll() {
        // Every stored entry is reset, including offline players. Only online players get a new
        // task and an immediate sync here; offline ones are left to evaluate on a later check once
        // they are online.
        for (PlayerProgress progress : PROGRESS.values()) {
            progress.reset();
        }
        if (server != null) {
            for (class_3222 player : server.method_3760().method_14571()) {
                PlayerProgress progress = get(player);
                assignNextTask(player, progress);
                // Synced directly. The dirty flag set by assignNextTask also causes one more sync
                // on the next tick.
                ModNetworking.syncTo(player);
            }
        }
    }

    /** Reseta o progresso de um jogador e escolhe uma nova task para ele. */
    public static void reset(class_3222 player) {
        PlayerProgress progress = get(player);
        progress.reset();
        assignNextTask(player, progress);
        ModNetworking.syncTo(player);
    }

    // -----------------------------------------------------------------------------------------------------
    // Persistência
    // -----------------------------------------------------------------------------------------------------

    private static Path dataFile(MinecraftServer mcServer) {
        return mcServer.method_27050(class_5218.field_24188).resolve("oploot_progress.json");
    }

    public static void load(MinecraftServer mcServer) {
        // Cleared before reading, so a missing file leaves everyone with fresh progress created by
        // get.
        PROGRESS.clear();
        Path file = dataFile(mcServer);
        if (!Files.exists(file)) return;

        try {
            String json = Files.readString(file, StandardCharsets.UTF_8);
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();

            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                UUID uuid;
                try {
                    uuid = UUID.fromString(entry.getKey());
                } catch (IllegalArgumentException e) {
                    // Keys that are not UUIDs are skipped silently instead of aborting the whole
                    // load.
                    continue;
                }
                JsonObject obj = entry.getValue().getAsJsonObject();
                PlayerProgress progress = new PlayerProgress(uuid);

                if (obj.has("completed")) {
                    for (JsonElement el : obj.getAsJsonArray("completed")) {
                        progress.completed.add(el.getAsString());
                    }
                }
                if (obj.has("flags")) {
                    for (JsonElement el : obj.getAsJsonArray("flags")) {
                        progress.flags.add(el.getAsString());
                    }
                }
                // A missing or JSON-null current means no task, and evaluate then assigns one on
                // the next check.
                if (obj.has("current") && !obj.get("current").isJsonNull()) {
                    progress.currentTask = obj.get("current").getAsString();
                }
                // A missing key counts as false. missingRodTicks is not stored, so any rod-missing
                // count starts over after a load.
                progress.awaitingRodUse = obj.has("awaitingRod") && obj.get("awaitingRod").getAsBoolean();
                PROGRESS.put(uuid, progress);
            }
        } catch (Exception e) {
            // An error aborts the rest of the file. Entries put into the map before the failure
            // stay, and later ones are lost.
            OpLootMod.LOGGER.error("[OP Loot] Falha ao carregar o progresso das tasks", e);
        }
    }

    public static void save(MinecraftServer mcServer) {
        // Writes every map entry regardless of dirty. The dirty flag and missingRodTicks are not
        // part of the file.
        JsonObject root = new JsonObject();
        for (Map.Entry<UUID, PlayerProgress> entry : PROGRESS.entrySet()) {
            PlayerProgress progress = entry.getValue();
            JsonObject obj = new JsonObject();

            JsonArray completed = new JsonArray();
            progress.completed.forEach(completed::add);
            obj.add("completed", completed);

            JsonArray flags = new JsonArray();
            progress.flags.forEach(flags::add);
            obj.add("flags", flags);

            // current is left out rather than written as null, and load treats both the same way.
            if (progress.currentTask != null) obj.addProperty("current", progress.currentTask);
            obj.addProperty("awaitingRod", progress.awaitingRodUse);
            root.add(entry.getKey().toString(), obj);
        }

        try {
            Path file = dataFile(mcServer);
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(root), StandardCharsets.UTF_8);
        } catch (IOException e) {
            OpLootMod.LOGGER.error("[OP Loot] Falha ao salvar o progresso das tasks", e);
        }
    }

    /** A vara foi usada por {@code player}. {@code lastUse} indica se foi o último uso. */
    public static void onRodUsed(class_3222 player, boolean lastUse) {
        PlayerProgress progress = get(player);
        // Every use marks progress dirty so the client refreshes. Only a last use during a rod
        // wait releases the next task; a last use outside a wait changes nothing else.
        progress.dirty = true;
        if (lastUse && progress.awaitingRodUse) {
            releaseRod(player, progress);
        }
    }
}
