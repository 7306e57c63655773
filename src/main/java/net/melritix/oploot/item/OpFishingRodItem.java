package net.melritix.oploot.item;

import java.util.ArrayList;
import java.util.List;

import net.melritix.oploot.ModComponents;
import net.melritix.oploot.ModItems;
import net.minecraft.class_124;
import net.minecraft.class_1787;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

/**
 * A fishing rod that scales with its tier.
 *
 * A higher tier gives the rod higher enchantment levels, an extra enchantment from tier 3 on,
 * more uses, and a rarer name colour.
 */
public class OpFishingRodItem extends class_1787 {

    /** Highest tier that still scales loot and enchantments. */
    public static final int MAX_TIER = 10;

    public OpFishingRodItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** The tier carried by a stack, defaulting to 1 if not set. */
    public static int tierOf(class_1799 stack) {
        Integer tier = stack.method_58694(ModComponents.ROD_TIER);
        // A missing component and any stored value below 1 both read as tier 1.
        return tier == null ? 1 : Math.max(1, tier);
    }

    /** Number of uses (durability) of a rod of the given tier. */
    public static int usesForTier(int tier) {
        // Tiers 1-2 give 1 use, 3-4 give 2 and 5-6 give 3. Tier 9 and above hit the cap of 5, and
        // tiers below 1 count as 1.
        return Math.min(5, 1 + (Math.max(1, tier) - 1) / 2);
    }

    /**
     * Creates a tiered fishing rod. The rod's enchantment, uses and naming scale with {@code tier}.
     */
    public static class_1799 createRod(class_1937 world, int tier) {
        // Only the lower bound is clamped here. The tier component and the name keep tiers above
        // MAX_TIER as given, and only the enchantment levels below are capped, through e.
        int t = Math.max(1, tier);
        class_1799 stack = new class_1799(ModItems.OP_FISHING_ROD);

        stack.method_57379(ModComponents.ROD_TIER, t);

        int uses = usesForTier(t);
        stack.method_57379(class_9334.field_50071, 1);
        stack.method_57379(class_9334.field_50072, uses);
        stack.method_57379(class_9334.field_49629, 0);
        stack.method_57379(class_9334.field_50073, rarityForTier(t));
        stack.method_57379(class_9334.field_50239,
                class_2561.method_43469("item.oploot.op_fishing_rod.named", t).method_27692(colorForTier(t)));

        List<class_2561> lore = new ArrayList<>();
        lore.add(class_2561.method_43469("item.oploot.op_fishing_rod.lore1", uses).method_27692(class_124.field_1080));
        lore.add(class_2561.method_43471("item.oploot.op_fishing_rod.lore2").method_27692(class_124.field_1063));
        stack.method_57379(class_9334.field_49632, new class_9290(lore));

        // Enchantments that scale up with tier (capped at each enchantment's real max).
        int e = Math.min(t, MAX_TIER);
        // For example, e=1 gives 1, e=4 gives 3 and e>=8 gives 5.
        enchant(world, stack, class_1893.field_9114, Math.min(5, 1 + e / 2));
        // Gives 1 for e 1-3, 2 for 4-7 and 3 from 8 on.
        enchant(world, stack, class_1893.field_9100, Math.min(3, 1 + e / 4));
        // Below 3, e / 3 would be 0, a level that enchant ignores anyway.
        if (e >= 3) {
            // Gives 1 at e 3-5, 2 at 6-8 and 3 at 9-10.
            enchant(world, stack, class_1893.field_9119, Math.min(3, e / 3));
        }

        return stack;
    }

    private static class_1814 rarityForTier(int tier) {
        // The checks run highest first because the bands overlap, so tier 9 would also match 5.
        // Keep these thresholds equal to colorForTier's so rarity and name colour change together.
        if (tier >= 8) return class_1814.field_8904;
        if (tier >= 5) return class_1814.field_8903;
        if (tier >= 3) return class_1814.field_8907;
        return class_1814.field_8906;
    }

    private static class_124 colorForTier(int tier) {
        if (tier >= 8) return class_124.field_1076;
        if (tier >= 5) return class_124.field_1075;
        if (tier >= 3) return class_124.field_1054;
        return class_124.field_1068;
    }

    public static void enchant(class_1937 world, class_1799 stack, class_5321<class_1887> key, int level) {
        // With no world, or a level of 0 or less, the stack is left unchanged.
        if (world == null || level <= 0) return;
        class_6880<class_1887> entry = world.method_30349()
                .method_30530(class_7924.field_41265)
                .method_46746(key)
                .orElse(null);
        // A key missing from the registry is skipped without any error.
        if (entry != null) {
            int max = entry.comp_349().method_8183();
            stack.method_7978(entry, Math.min(level, max));
        }
    }
}
