/*
 * Hooks the start of class_1309.onDeath on the server to report deaths to FearVoiceRegistry. A
 * killer that is a class_1588 and also a class_1543 or class_1584 goes to enemyDied. A dying
 * class_1543 or class_1584 goes to allyDied.
 */
package net.cynelin.illagerfear.mixin;

import net.cynelin.illagerfear.FearVoiceRegistry;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1543;
import net.minecraft.class_1584;
import net.minecraft.class_1588;
import net.minecraft.class_1676;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Inject(method = "onDeath", at = @At("HEAD"))
    private void onAnyDeath(class_1282 damageSource, CallbackInfo ci) {
        class_1309 killedEntity = (class_1309) (Object) this;

        // Don't run on the client, only server
        if (killedEntity.method_37908().method_8608()) {
            return;
        }

        class_1297 trueAttacker = damageSource.method_5529();
        // If method_5529 gives null but method_5526 is a class_1676, the attacker falls back to
        // that projectile's method_24921; a null result there matches no check below.
        if (trueAttacker == null && damageSource.method_5526() instanceof class_1676) {
            class_1676 projectile = (class_1676) damageSource.method_5526();
            trueAttacker = projectile.method_24921();
        }
        if (trueAttacker instanceof class_1588) {
            class_1588 killer = (class_1588) trueAttacker;
            if (killer instanceof class_1543 || killer instanceof class_1584) {
                FearVoiceRegistry.enemyDied(killer);
            }
        }
        // This check is independent of the killer branch, so a class_1543 killed by a class_1584
        // triggers both enemyDied and allyDied.
        if (killedEntity instanceof class_1543 || killedEntity instanceof class_1584) {
            FearVoiceRegistry.allyDied((class_1588) killedEntity);
        }
    }
}
