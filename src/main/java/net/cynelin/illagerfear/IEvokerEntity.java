/*
 * Exposes a spell-casting flag that FearVoiceManager reads to decide whether an evoker counts as
 * in combat.
 */
package net.cynelin.illagerfear;

public interface IEvokerEntity {
    boolean isCastingSpell();
}
