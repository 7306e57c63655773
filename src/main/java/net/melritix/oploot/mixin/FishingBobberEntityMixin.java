/*
 * Hooks two methods of the bobber entity class for OP rods. The first forces a false result while
 * the owner holds an OP rod in either hand and is alive, not removed and close by. The second runs
 * on a reel-in that passes its guards. It spawns RodLoot items flung toward the player, drops XP,
 * plays a sound, reports the rod use to TaskManager, discards the bobber and cancels the vanilla
 * path with a result of 1.
 */
package net.melritix.oploot.mixin;

import java.util.List;

import net.melritix.oploot.item.OpFishingRodItem;
import net.melritix.oploot.loot.RodLoot;
import net.melritix.oploot.task.TaskManager;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1536;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hooks the fishing bobber for OP rods: keeps the bobber alive while an OP rod is held and
 * replaces the vanilla catch with OP loot when reeling in on a bite.
 */
@Mixin(class_1536.class)
public abstract class FishingBobberEntityMixin {

    @Shadow private class_1297 field_7165;
    @Shadow private int field_7173;

    @Shadow public abstract class_1657 method_6947();

    /** Keeps an OP rod's bobber from being removed while its owner is alive and within 32 blocks. */
    @Inject(method = "method_6959", at = @At("HEAD"), cancellable = true)
    private void oploot$keepOpRodValid(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        boolean holdingOpRod = player.method_6047().method_7909() instanceof OpFishingRodItem
                || player.method_6079().method_7909() instanceof OpFishingRodItem;
        // Without an OP rod in either hand the vanilla result stands.
        if (!holdingOpRod) return;
        class_1536 self = (class_1536) (Object) this;
        // 1024 is 32 squared, so this is the 32-block range compared against a squared distance.
        // If any part fails, the vanilla result is left as it is.
        if (!player.method_31481() && player.method_5805() && self.method_5858(player) <= 1024.0D) {
            cir.setReturnValue(false);
        }
    }

    /** Reeling in on a bite with an OP rod grants OP loot and XP instead of the vanilla catch. */
    @Inject(method = "method_6957", at = @At("HEAD"), cancellable = true)
    private void oploot$opLoot(class_1799 usedItem, CallbackInfoReturnable<Integer> cir) {
        class_1536 self = (class_1536) (Object) this;
        // Each failed guard here and below returns without cancelling, so the vanilla handling
        // runs instead.
        if (!(self.method_37908() instanceof class_3218 world)) return;
        if (!(usedItem.method_7909() instanceof OpFishingRodItem)) return;
        if (!(method_6947() instanceof class_3222 player)) return;
        if (this.field_7165 != null || this.field_7173 <= 0) return;

        int tier = OpFishingRodItem.tierOf(usedItem);
        List<class_1799> loot = RodLoot.generate(world, tier, world.method_8409());
        for (class_1799 stack : loot) {
            class_1542 itemEntity = new class_1542(world, self.method_23317(), self.method_23318(), self.method_23321(), stack);
            double dx = player.method_23317() - self.method_23317();
            double dy = player.method_23318() - self.method_23318();
            double dz = player.method_23321() - self.method_23321();
            // Each item gets a tenth of the offset to the player, plus an upward lift of 0.08
            // times the fourth root of the squared distance. For a player 16 blocks straight
            // above, the upward speed is 1.6 + 4 * 0.08 = 1.92.
            itemEntity.method_18800(dx * 0.1D, dy * 0.1D + Math.sqrt(Math.sqrt(dx * dx + dy * dy + dz * dz)) * 0.08D, dz * 0.1D);
            world.method_8649(itemEntity);
        }
        // The random bound 10 + tier * 5 grows with tier; at tier 2 the bound is 20, on top of the
        // fixed 10.
        world.method_8649(new class_1303(world, player.method_23317(), player.method_23318() + 0.5D, player.method_23321() + 0.5D,
                10 + world.method_8409().method_43048(10 + tier * 5)));
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14709, class_3419.field_15248, 0.8F, 1.8F);

        int maxDamage = usedItem.method_58695(class_9334.field_50072, 1);
        // With a maximum of 64, a value of 63 from method_7919 gives 64 >= 64 and counts as
        // broken. A missing maximum defaults to 1, so a value of 0 already counts as broken.
        boolean brokeRod = usedItem.method_7919() + 1 >= maxDamage;
        TaskManager.onRodUsed(player, brokeRod);
        // TaskManager is told before the bobber is discarded, and returning 1 cancels the rest of
        // the original method.
        self.method_31472();
        cir.setReturnValue(1);
    }
}
