package net.melritix.oploot;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Host;
import net.melritix.oploot.task.PlayerProgress;
import net.melritix.oploot.task.TaskManager;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the host example on a fresh world folder for each test, with no round running. */
public abstract class HostTestBase {

    @TempDir
    protected Path world;
    protected final List<String> output = new ArrayList<>();
    protected Host host;
    protected class_3222 player;

    @BeforeEach
    void startHost() {
        host = new Host(world, "Steve", output::add);
        player = host.player;
        // JUnit gives each test a fresh folder. Stopping ends any round, and the clears leave each
        // test only its own lines.
        run("/oploot stop");
        player.messages.clear();
        output.clear();
    }

    protected void run(String... lines) {
        for (String line : lines) host.run(line);
    }

    protected PlayerProgress progress() {
        return TaskManager.get(player);
    }

    /** Makes {@code id} the player's current task. */
    protected void setTask(String id) {
        progress().currentTask = id;
        // Cleared so the task counts as live instead of waiting for a rod use.
        progress().awaitingRodUse = false;
    }

    protected List<String> chat() {
        List<String> lines = new ArrayList<>();
        for (class_2561 message : player.messages) lines.add(message.getString());
        return lines;
    }

    /** The first stack of the player's inventory holding {@code item}, or null. */
    protected class_1799 find(class_1792 item) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(item)) return stack;
        }
        return null;
    }
}
