package net.minecraft;

/** Stand-in for Minecraft's Items: the items the mod names, registered under their vanilla ids. */
public final class class_1802 {

    public static final class_1792 field_8162 = item("air");
    public static final class_1792 field_16305 = item("stonecutter");
    public static final class_1792 field_16311 = item("grindstone");
    public static final class_1792 field_17346 = item("campfire");
    public static final class_1792 field_17534 = item("cake");
    public static final class_1792 field_22018 = item("netherite_block");
    public static final class_1792 field_22019 = item("ancient_debris");
    public static final class_1792 field_22020 = item("netherite_ingot");
    public static final class_1792 field_22022 = item("netherite_sword");
    public static final class_1792 field_22025 = item("netherite_axe");
    public static final class_1792 field_22027 = item("netherite_helmet");
    public static final class_1792 field_22028 = item("netherite_chestplate");
    public static final class_1792 field_22029 = item("netherite_leggings");
    public static final class_1792 field_22030 = item("netherite_boots");
    public static final class_1792 field_27070 = item("spyglass");
    public static final class_1792 field_27071 = item("copper_block");
    public static final class_1792 field_49098 = item("wind_charge");
    public static final class_1792 field_49814 = item("mace");
    public static final class_1792 field_56556 = item("cactus_flower");
    public static final class_1792 field_8055 = item("lapis_block");
    public static final class_1792 field_8058 = item("diamond_chestplate");
    public static final class_1792 field_8102 = item("bow");
    public static final class_1792 field_8107 = item("arrow");
    public static final class_1792 field_8187 = item("lava_bucket");
    public static final class_1792 field_8204 = item("filled_map");
    public static final class_1792 field_8255 = item("shield");
    public static final class_1792 field_8281 = item("obsidian");
    public static final class_1792 field_8285 = item("diamond_boots");
    public static final class_1792 field_8287 = item("experience_bottle");
    public static final class_1792 field_8288 = item("totem_of_undying");
    public static final class_1792 field_8301 = item("nether_star");
    public static final class_1792 field_8348 = item("diamond_leggings");
    public static final class_1792 field_8371 = item("iron_sword");
    public static final class_1792 field_8377 = item("diamond_pickaxe");
    public static final class_1792 field_8396 = item("iron_leggings");
    public static final class_1792 field_8399 = item("crossbow");
    public static final class_1792 field_8403 = item("iron_pickaxe");
    public static final class_1792 field_8448 = item("name_tag");
    public static final class_1792 field_8475 = item("iron_axe");
    public static final class_1792 field_8477 = item("diamond");
    public static final class_1792 field_8494 = item("gold_block");
    public static final class_1792 field_8523 = item("iron_chestplate");
    public static final class_1792 field_8545 = item("shulker_box");
    public static final class_1792 field_8547 = item("trident");
    public static final class_1792 field_8556 = item("diamond_axe");
    public static final class_1792 field_8557 = item("clock");
    public static final class_1792 field_8565 = item("jukebox");
    public static final class_1792 field_8574 = item("potion");
    public static final class_1792 field_8577 = item("leather_chestplate");
    public static final class_1792 field_8603 = item("diamond_block");
    public static final class_1792 field_8620 = item("iron_ingot");
    public static final class_1792 field_8626 = item("tnt");
    public static final class_1792 field_8634 = item("ender_pearl");
    public static final class_1792 field_8639 = item("firework_rocket");
    public static final class_1792 field_8660 = item("iron_boots");
    public static final class_1792 field_8678 = item("golden_chestplate");
    public static final class_1792 field_8687 = item("emerald");
    public static final class_1792 field_8733 = item("emerald_block");
    public static final class_1792 field_8743 = item("iron_helmet");
    public static final class_1792 field_8772 = item("loom");
    public static final class_1792 field_8773 = item("iron_block");
    public static final class_1792 field_8777 = item("slime_ball");
    public static final class_1792 field_8786 = item("cobweb");
    public static final class_1792 field_8802 = item("diamond_sword");
    public static final class_1792 field_8805 = item("diamond_helmet");
    public static final class_1792 field_8833 = item("elytra");
    public static final class_1792 field_8868 = item("shears");
    public static final class_1792 field_8895 = item("map");
    public static final class_1792 field_17535 = item("oak_sapling");
    /**
     * Saturation here is always nutrition times 0.6 and only a food component is set, unlike the
     * game, where saturation differs per food (cooked beef gives 12.8, not 4.8) and foods such as
     * the golden apples, pufferfish and rotten flesh also apply status effects when eaten.
     */
    public static final class_1792 field_8176 = food("cooked_beef", 8);
    public static final class_1792 field_8323 = food("pufferfish", 1);
    public static final class_1792 field_8367 = food("enchanted_golden_apple", 4);
    public static final class_1792 field_8429 = food("cod", 2);
    public static final class_1792 field_8463 = food("golden_apple", 4);
    public static final class_1792 field_8511 = food("rotten_flesh", 4);
    public static final class_1792 field_8279 = food("apple", 4);
    public static final class_1792 field_8229 = food("bread", 5);
    public static final class_1792 field_8179 = food("carrot", 3);
    public static final class_1792 field_8512 = food("baked_potato", 5);
    public static final class_1792 field_8378 = class_2378.method_39197(class_7923.field_41178, key("fishing_rod"),
            new class_1787(new class_1792.class_1793().method_7895(64).method_63686(key("fishing_rod"))));

    private class_1802() {
    }

    private static class_5321<class_1792> key(String id) {
        return class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(id));
    }

    /**
     * Each item built here is a plain item with only its registry key set, unlike the game, where
     * many of these have their own item classes (bow, shield, trident, crossbow) and the tools and
     * armour carry durability and a stack size of one.
     */
    private static class_1792 item(String id) {
        return class_2378.method_39197(class_7923.field_41178, key(id), new class_1792(new class_1792.class_1793().method_63686(key(id))));
    }

    private static class_1792 food(String id, int nutrition) {
        class_1792.class_1793 settings = new class_1792.class_1793().method_19265(new class_4174(nutrition, nutrition * 0.6F));
        return class_2378.method_39197(class_7923.field_41178, key(id), new class_1792(settings.method_63686(key(id))));
    }
}
