package net.minecraft;

/** Stand-in for Minecraft's DamageTypes. */
public final class class_8111 {

    public static final class_5321<class_8110> field_42353 = key("sweet_berry_bush");
    public static final class_5321<class_8110> field_42355 = key("player_attack");
    public static final class_5321<class_8110> field_42354 = key("mob_attack");

    private class_8111() {
    }

    private static class_5321<class_8110> key(String id) {
        return class_5321.method_29179(class_7924.field_42534, class_2960.method_60656(id));
    }
}
