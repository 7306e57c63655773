package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerWorld: spawn point, structures, its players and the entity tick. */
public class class_3218 extends class_1937 {

    private final MinecraftServer server;
    /**
     * The spawn point, and the angle below, are fixed here and never change; in the game they come
     * from the world's saved properties and can be set.
     */
    private final class_2338 spawnPos = new class_2338(0, 64, 0);
    private final class_5138 structures = new class_5138();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, server.method_30611(), false);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_2338 method_43126() {
        return spawnPos;
    }

    public float method_43127() {
        return 0.0F;
    }

    public class_5138 method_27056() {
        return structures;
    }

    @Override
    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_3222 player : server.method_3760().method_14571()) {
            if (player.method_37908() == this) players.add(player);
        }
        return players;
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        server.log("[world] " + entity);
        return super.method_8649(entity);
    }

    /** Ticks every entity in the world once. */
    public void tickEntities() {
        for (class_1297 entity : entities()) {
            if (!entity.method_31481()) entity.method_5773();
        }
    }
}
