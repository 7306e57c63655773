package net.minecraft;

/** Stand-in for Minecraft's Items: the items the mod names, registered under their vanilla ids. */
public final class class_1802 {

    public static final class_1792 field_8162 = register("air", new class_1792.class_1793());
    public static final class_1792 field_16305 = register("stonecutter", new class_1792.class_1793());
    public static final class_1792 field_16311 = register("grindstone", new class_1792.class_1793());
    public static final class_1792 field_17346 = register("campfire", new class_1792.class_1793());
    public static final class_1792 field_17534 = register("cake", new class_1792.class_1793());
    public static final class_1792 field_22018 = register("netherite_block", new class_1792.class_1793());
    public static final class_1792 field_22019 = register("ancient_debris", new class_1792.class_1793());
    public static final class_1792 field_22020 = register("netherite_ingot", new class_1792.class_1793());
    public static final class_1792 field_22022 = register("netherite_sword", new class_1792.class_1793());
    public static final class_1792 field_22025 = register("netherite_axe", new class_1792.class_1793());
    public static final class_1792 field_22027 = register("netherite_helmet", new class_1792.class_1793());
    public static final class_1792 field_22028 = register("netherite_chestplate", new class_1792.class_1793());
    public static final class_1792 field_22029 = register("netherite_leggings", new class_1792.class_1793());
    public static final class_1792 field_22030 = register("netherite_boots", new class_1792.class_1793());
    public static final class_1792 field_27070 = register("spyglass", new class_1792.class_1793());
    public static final class_1792 field_27071 = register("copper_block", new class_1792.class_1793());
    public static final class_1792 field_49098 = register("wind_charge", new class_1792.class_1793());
    public static final class_1792 field_49814 = register("mace", new class_1792.class_1793());
    public static final class_1792 field_56556 = register("cactus_flower", new class_1792.class_1793());
    public static final class_1792 field_8055 = register("lapis_block", new class_1792.class_1793());
    public static final class_1792 field_8058 = register("diamond_chestplate", new class_1792.class_1793());
    public static final class_1792 field_8102 = register("bow", new class_1792.class_1793());
    public static final class_1792 field_8107 = register("arrow", new class_1792.class_1793());
    public static final class_1792 field_8187 = register("lava_bucket", new class_1792.class_1793());
    public static final class_1792 field_8204 = register("filled_map", new class_1792.class_1793());
    public static final class_1792 field_8255 = register("shield", new class_1792.class_1793());
    public static final class_1792 field_8281 = register("obsidian", new class_1792.class_1793());
    public static final class_1792 field_8285 = register("diamond_boots", new class_1792.class_1793());
    public static final class_1792 field_8287 = register("experience_bottle", new class_1792.class_1793());
    public static final class_1792 field_8288 = register("totem_of_undying", new class_1792.class_1793());
    public static final class_1792 field_8301 = register("nether_star", new class_1792.class_1793());
    public static final class_1792 field_8348 = register("diamond_leggings", new class_1792.class_1793());
    public static final class_1792 field_8371 = register("iron_sword", new class_1792.class_1793());
    public static final class_1792 field_8377 = register("diamond_pickaxe", new class_1792.class_1793());
    public static final class_1792 field_8396 = register("iron_leggings", new class_1792.class_1793());
    public static final class_1792 field_8399 = register("crossbow", new class_1792.class_1793());
    public static final class_1792 field_8403 = register("iron_pickaxe", new class_1792.class_1793());
    public static final class_1792 field_8448 = register("name_tag", new class_1792.class_1793());
    public static final class_1792 field_8475 = register("iron_axe", new class_1792.class_1793());
    public static final class_1792 field_8477 = register("diamond", new class_1792.class_1793());
    public static final class_1792 field_8494 = register("gold_block", new class_1792.class_1793());
    public static final class_1792 field_8523 = register("iron_chestplate", new class_1792.class_1793());
    public static final class_1792 field_8545 = register("shulker_box", new class_1792.class_1793());
    public static final class_1792 field_8547 = register("trident", new class_1792.class_1793());
    public static final class_1792 field_8556 = register("diamond_axe", new class_1792.class_1793());
    public static final class_1792 field_8557 = register("clock", new class_1792.class_1793());
    public static final class_1792 field_8565 = register("jukebox", new class_1792.class_1793());
    public static final class_1792 field_8574 = register("potion", new class_1792.class_1793());
    public static final class_1792 field_8577 = register("leather_chestplate", new class_1792.class_1793());
    public static final class_1792 field_8603 = register("diamond_block", new class_1792.class_1793());
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792.class_1793());
    public static final class_1792 field_8626 = register("tnt", new class_1792.class_1793());
    public static final class_1792 field_8634 = register("ender_pearl", new class_1792.class_1793());
    public static final class_1792 field_8639 = register("firework_rocket", new class_1792.class_1793());
    public static final class_1792 field_8660 = register("iron_boots", new class_1792.class_1793());
    public static final class_1792 field_8678 = register("golden_chestplate", new class_1792.class_1793());
    public static final class_1792 field_8687 = register("emerald", new class_1792.class_1793());
    public static final class_1792 field_8733 = register("emerald_block", new class_1792.class_1793());
    public static final class_1792 field_8743 = register("iron_helmet", new class_1792.class_1793());
    public static final class_1792 field_8772 = register("loom", new class_1792.class_1793());
    public static final class_1792 field_8773 = register("iron_block", new class_1792.class_1793());
    public static final class_1792 field_8777 = register("slime_ball", new class_1792.class_1793());
    public static final class_1792 field_8786 = register("cobweb", new class_1792.class_1793());
    public static final class_1792 field_8802 = register("diamond_sword", new class_1792.class_1793());
    public static final class_1792 field_8805 = register("diamond_helmet", new class_1792.class_1793());
    public static final class_1792 field_8833 = register("elytra", new class_1792.class_1793());
    public static final class_1792 field_8868 = register("shears", new class_1792.class_1793());
    public static final class_1792 field_8895 = register("map", new class_1792.class_1793());
    public static final class_1792 field_17535 = register("oak_sapling", new class_1792.class_1793());
    public static final class_1792 field_8176 = register("cooked_beef", new class_1792.class_1793().method_19265(new class_4174(8, 8 * 0.6F)));
    public static final class_1792 field_8323 = register("pufferfish", new class_1792.class_1793().method_19265(new class_4174(1, 1 * 0.6F)));
    public static final class_1792 field_8367 = register("enchanted_golden_apple", new class_1792.class_1793().method_19265(new class_4174(4, 4 * 0.6F)));
    public static final class_1792 field_8429 = register("cod", new class_1792.class_1793().method_19265(new class_4174(2, 2 * 0.6F)));
    public static final class_1792 field_8463 = register("golden_apple", new class_1792.class_1793().method_19265(new class_4174(4, 4 * 0.6F)));
    public static final class_1792 field_8511 = register("rotten_flesh", new class_1792.class_1793().method_19265(new class_4174(4, 4 * 0.6F)));
    public static final class_1792 field_8279 = register("apple", new class_1792.class_1793().method_19265(new class_4174(4, 4 * 0.6F)));
    public static final class_1792 field_8229 = register("bread", new class_1792.class_1793().method_19265(new class_4174(5, 5 * 0.6F)));
    public static final class_1792 field_8179 = register("carrot", new class_1792.class_1793().method_19265(new class_4174(3, 3 * 0.6F)));
    public static final class_1792 field_8512 = register("baked_potato", new class_1792.class_1793().method_19265(new class_4174(5, 5 * 0.6F)));
    public static final class_1792 field_8378 = class_2378.method_39197(class_7923.field_41178, key("fishing_rod"),
            new class_1787(new class_1792.class_1793().method_7895(64).method_63686(key("fishing_rod"))));

    private class_1802() {
    }

    private static class_5321<class_1792> key(String id) {
        return class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(id));
    }

    private static class_1792 register(String id, class_1792.class_1793 settings) {
        return class_2378.method_39197(class_7923.field_41178, key(id), new class_1792(settings.method_63686(key(id))));
    }
}
