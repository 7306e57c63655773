/*
 * Registers the Brigadier command tree rooted at "oploot" through Fabric's
 * CommandRegistrationCallback, so register() has to be called before commands are dispatched. The
 * start, stop, time, skip and reset branches each carry a requires(s -> s.method_9259(2)) gate and
 * hand off to GameManager or TaskManager. The book, claim and tasks branches and the bare root
 * have no gate and act on the calling player. Each executes lambda returns the value Brigadier
 * reports as the command result: 1 for single actions, the number of matched targets for skip and
 * reset with a selector, and 0 when a claim is refused.
 */
package net.melritix.oploot.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.melritix.oploot.ModItems;
import net.melritix.oploot.game.GameManager;
import net.melritix.oploot.net.ModNetworking;
import net.melritix.oploot.task.PlayerProgress;
import net.melritix.oploot.task.Task;
import net.melritix.oploot.task.TaskManager;
import net.melritix.oploot.task.Tasks;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** /oploot admin + player commands. */
public final class OpLootCommands {
    private OpLootCommands() {}

    public static void register() {
        // register() only hooks the event; the tree is built inside the callback and attached to
        // whichever dispatcher the callback supplies.
        CommandRegistrationCallback.EVENT.register((dispatcher, access, env) ->
                dispatcher.register(class_2170.method_9247("oploot")
                    .then(class_2170.method_9247("start").requires(s -> s.method_9259(2))
                        .executes(ctx -> start(ctx.getSource(), GameManager.DEFAULT_PREP_MINUTES))
                        .then(class_2170.method_9244("minutos", IntegerArgumentType.integer(1, 600))
                            .executes(ctx -> start(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "minutos")))))
                    .then(class_2170.method_9247("stop").requires(s -> s.method_9259(2))
                        .executes(ctx -> { GameManager.stop(ctx.getSource().method_9211()); return 1; }))
                    .then(class_2170.method_9247("time").requires(s -> s.method_9259(2))
                        .then(class_2170.method_9244("segundos", IntegerArgumentType.integer(0, 86400))
                            .executes(ctx -> {
                                // IntegerArgumentType already limits the value to 0..86400, so a
                                // negative or oversized number never reaches setTimeLeft; an input
                                // of 90 becomes 1800 ticks there, and the feedback line echoes the
                                // raw 90.
                                int seconds = IntegerArgumentType.getInteger(ctx, "segundos");
                                GameManager.setTimeLeft(ctx.getSource().method_9211(), seconds);
                                ctx.getSource().method_9226(() -> class_2561.method_43470("Tempo ajustado para " + seconds + "s"), true);
                                return 1;
                            })))
                    .then(class_2170.method_9247("skip").requires(s -> s.method_9259(2))
                        .executes(ctx -> { TaskManager.skip(ctx.getSource().method_9207()); return 1; })
                        .then(class_2170.method_9244("alvos", class_2186.method_9308())
                            .executes(ctx -> {
                                // The result is the size of the resolved selector, so a selector
                                // matching three players skips three tasks and reports 3.
                                Collection<class_3222> targets = class_2186.method_9312(ctx, "alvos");
                                targets.forEach(TaskManager::skip);
                                return targets.size();
                            })))
                    .then(class_2170.method_9247("reset").requires(s -> s.method_9259(2))
                        .executes(ctx -> { TaskManager.resetAll(); ctx.getSource().method_9226(() -> class_2561.method_43470("Progresso de todos reiniciado."), true); return 1; })
                        .then(class_2170.method_9244("alvos", class_2186.method_9308())
                            .executes(ctx -> {
                                // Unlike bare reset, which calls resetAll and always reports 1,
                                // this branch resets only the matched players and reports how many
                                // there were.
                                Collection<class_3222> targets = class_2186.method_9312(ctx, "alvos");
                                targets.forEach(TaskManager::reset);
                                return targets.size();
                            })))
                    .then(class_2170.method_9247("book")
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_9207();
                            class_1799 stack = new class_1799(ModItems.TASK_BOOK);
                            // A false result from method_7394 sends the same stack to method_7328
                            // instead, so the book still leaves the command by a second route.
                            if (!player.method_31548().method_7394(stack)) {
                                player.method_7328(stack, false);
                            }
                            return 1;
                        }))
                    .then(class_2170.method_9247("claim")
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_9207();
                            // A successful claim returns 1 silently; on refusal the translated
                            // error is sent and 0 is returned, so command chains see the failure.
                            if (TaskManager.claimManual(player)) return 1;
                            ctx.getSource().method_9213(class_2561.method_43471("message.oploot.cannot_claim"));
                            return 0;
                        }))
                    .then(class_2170.method_9247("tasks")
                        // same listing as bare /oploot (player view)
                        .executes(ctx -> listTasks(ctx.getSource())))
                    // bare /oploot -> list tasks
                    .executes(ctx -> listTasks(ctx.getSource()))));
    }

    /**
     * minutes is either DEFAULT_PREP_MINUTES or a value from the 1..600 argument.
     */
    private static int start(class_2168 src, int minutes) {
        GameManager.start(src.method_9211(), minutes);
        return 1;
    }

    /** Player-facing task list. Progress counter on top, done -> dark gray, current -> yellow, pending -> white. */
    private static int listTasks(class_2168 src) throws CommandSyntaxException {
        class_3222 player = src.method_9207();
        PlayerProgress progress = TaskManager.get(player);
        // The header counts completed ids against Tasks.count(), so 4 completed out of 12 tasks
        // shows 4 and 12.
        src.method_9226(() -> class_2561.method_43469("message.oploot.list_header", progress.completed.size(), Tasks.count())
                .method_27692(class_124.field_1065), false);
        for (Task task : Tasks.all()) {
            boolean done = progress.completed.contains(task.id());
            boolean current = task.id().equals(progress.currentTask);
            // done is tested first, so a task that is both completed and equal to currentTask is
            // drawn as done with the "✔ " prefix, not as current.
            class_124 color = done ? class_124.field_1063 : current ? class_124.field_1054 : class_124.field_1068;
            String prefix = done ? "✔ " : current ? "▶ " : "• ";
            src.method_9226(() -> class_2561.method_43470(prefix).method_10852(task.displayName())
                    .method_27692(color), false);
        }
        // The listing also pushes a sync to the same player, so any client-side view matches the
        // progress that was just printed.
        ModNetworking.syncTo(player);
        return 1;
    }
}
