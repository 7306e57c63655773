/*
 * Builds random loot for a tier by weighted picks from a static pool. The static initializer fills
 * the pool once, at class load, with (minTier, weight, builder) entries. generate clamps the tier
 * to 1..MAX_TIER, keeps the entries whose minTier is reached and raises their weights, asks
 * rollCount how many picks to make, and walks cumulative weights for each pick. Builders return
 * either a plain stack or one enchanted through OpFishingRodItem.enchant, and they draw from the
 * same random source as the picks.
 */
package net.melritix.oploot.loot;

import java.util.ArrayList;
import java.util.List;

import net.melritix.oploot.item.OpFishingRodItem;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

/**
 * A tier-scaled loot table.
 *
 * <p>Every pool entry is either a plain item stack or an enchanted item. A higher tier widens the
 * entries it can pull from, raises the weight of entries below it and inflates the enchantment
 * levels, so tier controls rarity and power.
 *
 * <p>Add a new tier-gated item by appending one {@code add(minTier, weight, builder)} line in the
 * static block. Each line is one "item".
 */
public final class RodLoot {

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private RodLoot() {}

    // ----------------------------------------------------------------------------------
    // Table infrastructure
    // ----------------------------------------------------------------------------------

    @FunctionalInterface
    private interface Builder {
        /**
         * Receives the tier already clamped by generate and the same random source used for
         * picking, so draws made inside a builder shift every later pick in the same roll.
         */
        class_1799 build(class_3218 world, int tier, class_5819 random);
    }

    /**
     * Pool entries keep their base weight; generate builds fresh copies carrying the tier-adjusted
     * weight, so POOL itself is never changed after class load.
     */
    private record Entry(int minTier, int weight, Builder builder) {}

    /**
     * Declared above the static block so that it is initialised before the block adds to it,
     * because static initializers run in textual order.
     */
    private static final List<Entry> POOL = new ArrayList<>();

    /**
     * Walk order in generate follows insertion order here, so reordering add lines changes which
     * random values map to which entries.
     */
    private static void add(int minTier, int weight, Builder builder) {
        POOL.add(new Entry(minTier, weight, builder));
    }

    private static class_1799 plain(class_1792 item, int count) {
        return new class_1799(item, count);
    }

    /** Enchants an item with each key at a tier-based level, capped at 5 and at each enchantment's max. */
    @SafeVarargs
    private static class_1799 enchanted(class_3218 world, class_1792 item, int tier,
                                        class_5321<class_1887>... enchants) {
        class_1799 stack = new class_1799(item);
        // Integer division: tier 1 gives level 1, tier 4 gives 3, and tier 10 gives 6, which the
        // cap below brings back to 5.
        int level = 1 + tier / 2;
        for (class_5321<class_1887> k : enchants) {
            // enchant further caps the level at the enchantment's own max, and it adds nothing
            // when the world is null or the key is not in the registry, so the stack can come back
            // unenchanted.
            OpFishingRodItem.enchant(world, stack, k, Math.min(5, level));
        }
        return stack;
    }

    // ----------------------------------------------------------------------------------
    // The loot table: add(minTier, weight, builder). weight = base rarity.
    // ----------------------------------------------------------------------------------
    static {
        // Stack sizes in these builders use bounds that grow with t, so the same entry yields
        // larger counts at higher tiers; here the bound is 5 at tier 1 and 14 at tier 10.
        add(1, 10, (w, t, r) -> plain(class_1802.field_8620, 3 + r.method_43048(4 + t)));
        add(1,  8, (w, t, r) -> plain(class_1802.field_8176, 8 + r.method_43048(8)));
        add(1,  8, (w, t, r) -> plain(class_1802.field_8107, 16 + r.method_43048(16)));
        add(1,  6, (w, t, r) -> plain(class_1802.field_8287, 4 + r.method_43048(6 + t * 2)));
        add(1, 6, (w, t, r) -> enchanted(w, class_1802.field_8371, t, class_1893.field_9118, class_1893.field_9119));
        add(1, 6, (w, t, r) -> enchanted(w, class_1802.field_8403, t, class_1893.field_9131, class_1893.field_9119));
        add(1, 6, (w, t, r) -> enchanted(w, class_1802.field_8523, t, class_1893.field_9111));
        add(1, 5, (w, t, r) -> enchanted(w, class_1802.field_8743, t, class_1893.field_9111));
        add(1, 5, (w, t, r) -> enchanted(w, class_1802.field_8396, t, class_1893.field_9111));
        add(1, 5, (w, t, r) -> enchanted(w, class_1802.field_8660, t, class_1893.field_9111, class_1893.field_9129));
        add(1, 6, (w, t, r) -> enchanted(w, class_1802.field_8475, t, class_1893.field_9118, class_1893.field_9131, class_1893.field_9119));
        add(1, 6, (w, t, r) -> enchanted(w, class_1802.field_8255, t, class_1893.field_9119));

        // t / 2 truncates, so at tier 2 the bound is 2 and at tier 10 it is 6.
        add(2, 7, (w, t, r) -> plain(class_1802.field_8773, 1 + r.method_43048(1 + t / 2)));
        add(2, 6, (w, t, r) -> plain(class_1802.field_8494, 1 + r.method_43048(1 + t / 2)));
        add(2, 6, (w, t, r) -> plain(class_1802.field_8055, 1 + r.method_43048(2)));
        add(2, 7, (w, t, r) -> enchanted(w, class_1802.field_8102, t, class_1893.field_9103, class_1893.field_9119));
        add(2, 5, (w, t, r) -> plain(class_1802.field_8463, 1 + r.method_43048(2)));
        add(2, 5, (w, t, r) -> plain(class_1802.field_8187, 1));

        add(3, 8, (w, t, r) -> plain(class_1802.field_8477, 2 + r.method_43048(3 + t)));
        add(3, 6, (w, t, r) -> enchanted(w, class_1802.field_8802, t, class_1893.field_9118, class_1893.field_9119));
        add(3, 6, (w, t, r) -> enchanted(w, class_1802.field_8377, t, class_1893.field_9131, class_1893.field_9130));
        add(3, 5, (w, t, r) -> enchanted(w, class_1802.field_8399, t, class_1893.field_9098, class_1893.field_9119));
        add(3, 5, (w, t, r) -> plain(class_1802.field_8634, 2 + r.method_43048(4)));
        add(3, 6, (w, t, r) -> enchanted(w, class_1802.field_8556, t, class_1893.field_9118, class_1893.field_9131, class_1893.field_9119));
        add(3, 6, (w, t, r) -> plain(class_1802.field_49098, 4 + r.method_43048(8)));

        add(4, 6, (w, t, r) -> enchanted(w, class_1802.field_8058, t, class_1893.field_9111, class_1893.field_9119));
        add(4, 5, (w, t, r) -> enchanted(w, class_1802.field_8805, t, class_1893.field_9111, class_1893.field_9119));
        add(4, 5, (w, t, r) -> enchanted(w, class_1802.field_8348, t, class_1893.field_9111, class_1893.field_9119));
        add(4, 5, (w, t, r) -> enchanted(w, class_1802.field_8285, t, class_1893.field_9111, class_1893.field_9129));
        add(4, 5, (w, t, r) -> plain(class_1802.field_8603, 1 + r.method_43048(1 + t / 3)));
        add(4, 4, (w, t, r) -> plain(class_1802.field_8281, 4 + r.method_43048(8)));

        add(5, 5, (w, t, r) -> plain(class_1802.field_8833, 1));
        add(5, 7, (w, t, r) -> plain(class_1802.field_8639, 8 + r.method_43048(16)));
        add(5, 5, (w, t, r) -> plain(class_1802.field_8367, 1));
        add(5, 5, (w, t, r) -> enchanted(w, class_1802.field_8102, t, class_1893.field_9103, class_1893.field_9126, class_1893.field_9125));
        add(5, 4, (w, t, r) -> plain(class_1802.field_8733, 1 + r.method_43048(2)));
        add(5, 5, (w, t, r) -> enchanted(w, class_1802.field_8547, t, class_1893.field_9120, class_1893.field_9106));
        add(5, 4, (w, t, r) -> enchanted(w, class_1802.field_8255, t, class_1893.field_9119, class_1893.field_9101));

        add(6, 6, (w, t, r) -> plain(class_1802.field_22020, 1 + r.method_43048(1 + t / 3)));
        add(6, 5, (w, t, r) -> plain(class_1802.field_8288, 1));
        add(6, 4, (w, t, r) -> plain(class_1802.field_22018, 1));
        add(6, 5, (w, t, r) -> plain(class_1802.field_8545, 1));
        add(6, 4, (w, t, r) -> enchanted(w, class_1802.field_8547, t, class_1893.field_9120, class_1893.field_9106, class_1893.field_9117));

        add(7, 6, (w, t, r) -> enchanted(w, class_1802.field_22028, t, class_1893.field_9111, class_1893.field_9119, class_1893.field_9101));
        add(7, 5, (w, t, r) -> enchanted(w, class_1802.field_22027, t, class_1893.field_9111, class_1893.field_9119, class_1893.field_9101));
        add(7, 5, (w, t, r) -> enchanted(w, class_1802.field_22029, t, class_1893.field_9111, class_1893.field_9119, class_1893.field_9101));
        add(7, 5, (w, t, r) -> enchanted(w, class_1802.field_22030, t, class_1893.field_9111, class_1893.field_9129, class_1893.field_9101));
        add(7, 6, (w, t, r) -> enchanted(w, class_1802.field_22022, t, class_1893.field_9118, class_1893.field_9119, class_1893.field_9101));
        add(7, 5, (w, t, r) -> enchanted(w, class_1802.field_22025, t, class_1893.field_9118, class_1893.field_9131, class_1893.field_9119, class_1893.field_9101));
        add(7, 4, (w, t, r) -> enchanted(w, class_1802.field_49814, t, class_1893.field_50157, class_1893.field_9119));

        add(8, 6, (w, t, r) -> plain(class_1802.field_8288, 2));
        add(8, 6, (w, t, r) -> plain(class_1802.field_8367, 2 + r.method_43048(3)));
        add(8, 5, (w, t, r) -> plain(class_1802.field_8603, 3 + r.method_43048(4)));
        add(8, 5, (w, t, r) -> plain(class_1802.field_22019, 2 + r.method_43048(4)));
        add(8, 5, (w, t, r) -> plain(class_1802.field_8301, 2 + r.method_43048(3)));
        add(8, 4, (w, t, r) -> enchanted(w, class_1802.field_49814, t, class_1893.field_50157, class_1893.field_50158, class_1893.field_50159, class_1893.field_9101));
        add(8, 5, (w, t, r) -> plain(class_1802.field_49098, 16 + r.method_43048(16)));
    }

    // ----------------------------------------------------------------------------------
    // Generation
    // ----------------------------------------------------------------------------------

    /** How many loot items a roll yields; scales up slowly with tier, with a small rare bump. */
    public static int rollCount(int tier, class_5819 random) {
        // Tier is not clamped here, because generate clamps it first, but direct callers may pass
        // any value; the cap below still limits the result.
        int base = 1 + tier / 3;            // tiers 1-2 -> 1, 3-5 -> 2, 6-8 -> 3, 9-10 -> 4
        if (random.method_43048(100) < 25) base++; // 25% chance to drop an extra item
        // Within generate's clamped range, tier 10 gives base 4, and the bump makes 5, so the cap
        // only binds for larger tiers passed directly.
        return Math.min(5, base);
    }

    /**
     * Rolls the loot for the given tier. If nothing in the pool qualifies it falls back to a
     * single default item.
     */
    public static List<class_1799> generate(class_3218 world, int tier, class_5819 random) {
        // A tier of 0 or below becomes 1, and anything above MAX_TIER becomes MAX_TIER, for both
        // filtering and the builders.
        int t = Math.max(1, Math.min(tier, OpFishingRodItem.MAX_TIER));

        List<Entry> available = new ArrayList<>();
        int totalWeight = 0;
        for (Entry e : POOL) {
            // Only entries whose minTier is at or below the clamped tier can drop.
            if (e.minTier() <= t) {
                // entries further below the tier gain weight
                int weight = e.weight() + Math.max(0, t - e.minTier());
                // At tier 5, a minTier-1 entry of base weight 10 enters with 14, while a minTier-5
                // entry keeps its base weight.
                available.add(new Entry(e.minTier(), weight, e.builder()));
                // At tier 1, all twelve minTier-1 entries qualify unchanged, giving a total of 77.
                totalWeight += weight;
            }
        }

        // Guards the weighted draw below, which needs a positive bound; the caller then gets one
        // fixed default stack instead of a rolled count.
        if (available.isEmpty() || totalWeight <= 0) {
            return List.of(new class_1799(class_1802.field_8429));
        }

        // Drawing the count before any pick fixes the order in which the random source is
        // consumed.
        int count = rollCount(t, random);
        List<class_1799> result = new ArrayList<>(count);

        for (int i = 0; i < count; i++) {
            // Each pick is independent, so the same entry can be chosen more than once in one
            // roll.
            int pick = random.method_43048(totalWeight);
            for (Entry e : available) {
                // Cumulative walk: with weights 10 and 8 first, a pick of 12 becomes 2 after the
                // first entry and -6 after the second, so the second entry is chosen.
                pick -= e.weight();
                if (pick < 0) {
                    class_1799 stack = e.builder().build(world, t, random);
                    // A null stack, or one that method_7960 rejects, is dropped without a redraw,
                    // so the result can hold fewer stacks than count.
                    if (stack != null && !stack.method_7960()) result.add(stack);
                    break;
                }
            }
        }

        return result;
    }
}
