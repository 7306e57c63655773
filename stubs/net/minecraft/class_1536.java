package net.minecraft;

/**
 * Stand-in for Minecraft's FishingBobberEntity: goes when its owner can no longer fish, and a
 * fish bites after a wait (the hook countdown runs while it bites).
 */
public class class_1536 extends class_1297 {

    private class_1297 field_7165;
    private int field_7173;
    private int waitCountdown;
    private final class_1657 owner;

    public class_1536(class_1657 owner, class_1937 world) {
        super(world);
        this.owner = owner;
        method_5814(owner.method_23317(), owner.method_23318() + 1.5, owner.method_23321() + 3);
        owner.field_7513 = this;
        waitCountdown = nextWait();
    }

    private int nextWait() {
        return 100 + method_59922().method_43048(500);
    }

    public class_1657 method_6947() {
        return owner;
    }

    /** Removes the bobber when its owner is gone, too far, or holds no fishing rod; true if it went. */
    private boolean method_6959(class_1657 player) {
        boolean holdsRod = player.method_6047().method_31574(class_1802.field_8378)
                || player.method_6079().method_31574(class_1802.field_8378);
        if (!player.method_31481() && player.method_5805() && holdsRod && method_5858(player) <= 1024.0D) {
            return false;
        }
        method_31472();
        return true;
    }

    /** Whether a fish is on the hook now. */
    public boolean biting() {
        return field_7173 > 0;
    }

    @Override
    public void method_5773() {
        if (method_6959(owner)) return;
        if (field_7173 > 0) {
            if (--field_7173 == 0) waitCountdown = nextWait();
        } else if (--waitCountdown <= 0) {
            field_7173 = 20 + method_59922().method_43048(21);
            if (world instanceof class_3218 server) server.method_8503().log("[world] a fish bites");
        }
    }

    /** Reels in: the vanilla catch on a bite. Returns the damage for the rod. */
    public int method_6957(class_1799 usedItem) {
        int damage = 0;
        if (field_7165 == null && field_7173 > 0) {
            world.method_8649(new class_1542(world, method_23317(), method_23318(), method_23321(), new class_1799(class_1802.field_8429)));
            world.method_8649(new class_1303(world, owner.method_23317(), owner.method_23318() + 0.5, owner.method_23321() + 0.5,
                    1 + method_59922().method_43048(6)));
            if (owner instanceof class_3222 player) player.method_14248().increase(class_3468.field_15419, class_3468.field_15391, 1);
            damage = 1;
        }
        method_31472();
        return damage;
    }

    @Override
    public void method_31472() {
        super.method_31472();
        if (owner.field_7513 == this) owner.field_7513 = null;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("fishing bobber of " + owner.method_5476().getString());
    }
}
