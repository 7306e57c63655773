package net.minecraft;

/** Stand-in for Minecraft's FishingRodItem: casts a bobber, or reels the one out in. */
public class class_1787 extends class_1792 {

    public class_1787(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = hand == class_1268.field_5808 ? user.method_6047() : user.method_6079();
        if (!world.method_8608()) {
            if (user.field_7513 != null) {
                stack.method_7970(user.field_7513.method_6957(stack), user, hand);
            } else {
                // Casts with no lure or luck of the sea, unlike the game.
                world.method_8649(new class_1536(user, world));
            }
        }
        if (user instanceof class_3222 player) player.method_14248().increase(class_3468.field_15372, this, 1);
        return class_1269.field_5812;
    }
}
