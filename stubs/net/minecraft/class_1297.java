package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's Entity: world, position, vehicle, fall distance and removal. */
public class class_1297 {

    protected class_1937 world;
    private double x;
    private double y;
    private double z;
    private boolean removed;
    private UUID uuid = UUID.randomUUID();
    private class_1297 vehicle;
    private final class_5819 random = new class_5819();
    /** Fall distance of the current fall. */
    public double field_6017;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public class_238 method_5829() {
        // Every entity gets the same 0.6 by 1.8 box here, unlike the game, where the box follows
        // each entity type's dimensions.
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_31481() {
        return removed;
    }

    /** Removes the entity from its world. */
    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public class_2561 method_5476() {
        return class_2561.method_43470(getClass().getSimpleName());
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public boolean method_5804(class_1297 vehicle) {
        this.vehicle = vehicle;
        return true;
    }

    /**
     * Velocity is ignored here, unlike the game, which stores it.
     */
    public void method_18800(double vx, double vy, double vz) {
    }

    public class_5819 method_59922() {
        return random;
    }

    /** One game tick. */
    public void method_5773() {
    }

    @Override
    public String toString() {
        return method_5476().getString() + " at " + Math.round(x * 10) / 10.0 + ", " + Math.round(y * 10) / 10.0 + ", " + Math.round(z * 10) / 10.0;
    }
}
