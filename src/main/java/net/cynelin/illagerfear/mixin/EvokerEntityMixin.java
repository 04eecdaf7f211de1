package net.cynelin.illagerfear.mixin;

import net.cynelin.illagerfear.IEvokerEntity;
import net.minecraft.class_1564;
import net.minecraft.class_1617;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Makes every evoker an IEvokerEntity, so FearVoiceManager can tell when it is in combat.
 */
@Mixin(class_1564.class)
public abstract class EvokerEntityMixin implements IEvokerEntity {

    /**
     * An evoker is in combat while it casts a spell.
     */
    @Override
    public boolean isCastingSpell() {
        return ((class_1617) (Object) this).method_7137();
    }
}
