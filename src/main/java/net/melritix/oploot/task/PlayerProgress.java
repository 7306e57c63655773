package net.melritix.oploot.task;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PlayerProgress {
    public final UUID uuid;
    /**
     * Insertion order keeps completed tasks in completion order, and the set ignores duplicates,
     * so a task counts toward the tier only once.
     */
    public final Set<String> completed = new LinkedHashSet<>();
    public final Set<String> flags = new LinkedHashSet<>();
    public String currentTask;
    public boolean awaitingRodUse;

    // Runtime-only (not persisted):
    // peak fall distance of the current fall
    public transient double fallPeak;
    public transient int missingRodTicks;
    // set when progress has changed and needs saving; starts true
    public transient boolean dirty = true;

    public PlayerProgress(UUID uuid) {
        this.uuid = uuid;
    }

    /** The tier equals the number of completed tasks. */
    public int tier() {
        // No separate counter exists: tier 3 means exactly three completed ids.
        return completed.size();
    }

    public boolean hasFlag(String flag) {
        return flags.contains(flag);
    }

    /** Marks the progress unsaved only when the flag is newly added, never on repeats. */
    public void setFlag(String flag) {
        if (flags.add(flag)) dirty = true;
    }

    /** Wipes all task progress. */
    public void reset() {
        completed.clear();
        flags.clear();
        currentTask = null;
        awaitingRodUse = false;
        fallPeak = 0;
        missingRodTicks = 0;
        dirty = true;
    }
}
