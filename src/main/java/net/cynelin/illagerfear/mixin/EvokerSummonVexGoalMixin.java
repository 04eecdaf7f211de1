/*
 * Mixin that makes the SummonVex goal's getSoundPrepare return the mod's
 * IllagerSounds.EVOKER_PREPARE_SUMMON instead of the vanilla sound.
 */
package net.cynelin.illagerfear.mixin;

import net.cynelin.illagerfear.IllagerSounds;
import net.minecraft.class_3414;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Redirects the vanilla summon-prepare sound inside Evoker's SummonVex goal.
 */
@Mixin(targets = "net.minecraft.entity.mob.EvokerEntity$SummonVexGoal")
public class EvokerSummonVexGoalMixin {

    /**
     * Because the injection is at HEAD and cancellable, setReturnValue ends the call before any
     * vanilla code in the method runs.
     */
    @Inject(method = "getSoundPrepare", at = @At("HEAD"), cancellable = true)
    private void onGetSoundPrepare(CallbackInfoReturnable<class_3414> cir) {
        cir.setReturnValue(IllagerSounds.EVOKER_PREPARE_SUMMON);
    }
}
