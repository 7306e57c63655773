package net.minecraft;

/** Stand-in for Minecraft's ExperienceOrbEntity. */
public class class_1303 extends class_1297 {

    private final int amount;

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        super(world);
        this.amount = amount;
        method_5814(x, y, z);
    }

    /**
     * Unlike the game's, this name includes the xp amount.
     */
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("experience orb (" + amount + " xp)");
    }
}
