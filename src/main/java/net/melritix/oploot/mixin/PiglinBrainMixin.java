/*
 * Adds a non-cancelling HEAD injection into a static three-argument method of class_4838, so the
 * barter itself runs unchanged. The injection only sets the barter flag on the given player, and
 * only when that player is a server player.
 */
package net.melritix.oploot.mixin;

import java.util.List;

import net.melritix.oploot.task.TaskManager;
import net.melritix.oploot.task.Tasks;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_4836;
import net.minecraft.class_4838;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Leaves piglin bartering untouched and only flags the player who bartered.
 */
@Mixin(class_4838.class)
public class PiglinBrainMixin {

    @Inject(method = "method_24727(Lnet/minecraft/class_4836;Lnet/minecraft/class_1657;Ljava/util/List;)V", at = @At("HEAD"))
    private static void oploot$onBarter(class_4836 piglin, class_1657 player, List<class_1799> items, CallbackInfo ci) {
        // Other player types are skipped. setFlag marks progress dirty only on the first barter,
        // so later barters change nothing.
        if (player instanceof class_3222 serverPlayer) {
            TaskManager.get(serverPlayer).setFlag(Tasks.FLAG_BARTER);
        }
    }
}
