/*
 * Registers this mod's sound events for four mob groups, one static field per event, each built by
 * registerSoundEvent from the mod ID and a dotted name. Registration is a side effect of class
 * initialization, which Java runs once, field by field in declaration order, on first use.
 * IllagerFear calls registerSounds at startup to force that first use. FearVoiceManager later
 * reads these fields through getSoundFor, which maps the mob's type and a category string to one
 * event.
 */
package net.cynelin.illagerfear;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class IllagerSounds {
    // --- Private Helper Method for Registering ---
    private static class_3414 registerSoundEvent(String name) {
        // The mod ID is the namespace and the dotted name is the path, so "vindicator.battle"
        // becomes illagerfear:vindicator.battle; each name below is distinct, so no two fields
        // share an identifier.
        class_2960 id = new class_2960(IllagerFear.MOD_ID, name);
        // The event is created from the same identifier it is registered under in
        // class_7923.field_41172, and the value method_10230 returns is what the field stores.
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    // --- Vindicator Sounds ---
    public static final class_3414 VINDICATOR_AMBIENT_NOISE = registerSoundEvent("vindicator.ambient_noise");
    public static final class_3414 VINDICATOR_AMBIENT_TALK = registerSoundEvent("vindicator.ambient_talk");
    /**
     * Chosen for the ambient slot in combat when another live illager or ravager is within 16
     * blocks; with none nearby, AMBIENT_TALK plays instead.
     */
    public static final class_3414 VINDICATOR_BATTLE = registerSoundEvent("vindicator.battle");
    public static final class_3414 VINDICATOR_DEATH = registerSoundEvent("vindicator.death");
    public static final class_3414 VINDICATOR_HURT = registerSoundEvent("vindicator.hurt");
    /**
     * Played while the mob is on fire and not silenced; each play sets a 140-tick silence.
     */
    public static final class_3414 VINDICATOR_BURNING = registerSoundEvent("vindicator.burning");
    /**
     * Played on the first tick a mob has a target after a tick without one, then silences other
     * voices for 60 ticks.
     */
    public static final class_3414 VINDICATOR_SPOTTED = registerSoundEvent("vindicator.spotted");
    public static final class_3414 VINDICATOR_VICTORY = registerSoundEvent("vindicator.victory");
    /**
     * Takes the ambient slot whenever health is below a quarter of max, for example under 6 of 24,
     * and no other ambient sound is chosen that time.
     */
    public static final class_3414 VINDICATOR_LOW = registerSoundEvent("vindicator.low");
    /**
     * After an ally dies within 24 blocks, an unsilenced mob has a 1-in-4 chance to start an
     * 80-tick delay, and this plays when the count reaches 1, even if the mob is silenced by then.
     */
    public static final class_3414 VINDICATOR_FRENDOWN = registerSoundEvent("vindicator.frendown");
    /**
     * Played by the killer after a kill, with the same 60-tick silence as SPOTTED.
     */
    public static final class_3414 VINDICATOR_ENEMYDOWN = registerSoundEvent("vindicator.enemydown");

    // --- Pillager Sounds ---
    public static final class_3414 PILLAGER_AMBIENT_NOISE = registerSoundEvent("pillager.ambient_noise");
    public static final class_3414 PILLAGER_AMBIENT_TALK = registerSoundEvent("pillager.ambient_talk");
    /**
     * The pillager, evoker and ravager groups map categories exactly as the vindicator group does.
     */
    public static final class_3414 PILLAGER_BATTLE = registerSoundEvent("pillager.battle");
    public static final class_3414 PILLAGER_DEATH = registerSoundEvent("pillager.death");
    public static final class_3414 PILLAGER_HURT = registerSoundEvent("pillager.hurt");
    public static final class_3414 PILLAGER_BURNING = registerSoundEvent("pillager.burning");
    public static final class_3414 PILLAGER_SPOTTED = registerSoundEvent("pillager.spotted");
    public static final class_3414 PILLAGER_VICTORY = registerSoundEvent("pillager.victory");
    public static final class_3414 PILLAGER_LOW = registerSoundEvent("pillager.low");
    public static final class_3414 PILLAGER_FRENDOWN = registerSoundEvent("pillager.frendown");
    public static final class_3414 PILLAGER_ENEMYDOWN = registerSoundEvent("pillager.enemydown");

    // --- Evoker Sounds ---
    public static final class_3414 EVOKER_AMBIENT_NOISE = registerSoundEvent("evoker.ambient_noise");
    public static final class_3414 EVOKER_AMBIENT_TALK = registerSoundEvent("evoker.ambient_talk");
    public static final class_3414 EVOKER_BATTLE = registerSoundEvent("evoker.battle");
    public static final class_3414 EVOKER_DEATH = registerSoundEvent("evoker.death");
    public static final class_3414 EVOKER_HURT = registerSoundEvent("evoker.hurt");
    public static final class_3414 EVOKER_BURNING = registerSoundEvent("evoker.burning");
    public static final class_3414 EVOKER_SPOTTED = registerSoundEvent("evoker.spotted");
    public static final class_3414 EVOKER_VICTORY = registerSoundEvent("evoker.victory");
    public static final class_3414 EVOKER_LOW = registerSoundEvent("evoker.low");
    public static final class_3414 EVOKER_FRENDOWN = registerSoundEvent("evoker.frendown");
    public static final class_3414 EVOKER_ENEMYDOWN = registerSoundEvent("evoker.enemydown");
    /**
     * These three evoker events are outside the categories getSoundFor maps.
     */
    public static final class_3414 EVOKER_PREPARE_SUMMON = registerSoundEvent("evoker.prepare_summon");
    public static final class_3414 EVOKER_PREPARE_ATTACK = registerSoundEvent("evoker.prepare_attack");
    public static final class_3414 EVOKER_CAST_SPELL = registerSoundEvent("evoker.cast_spell");

    // --- Ravager Sounds ---
    public static final class_3414 RAVAGER_AMBIENT_NOISE = registerSoundEvent("ravager.ambient_noise");
    public static final class_3414 RAVAGER_AMBIENT_TALK = registerSoundEvent("ravager.ambient_talk");
    public static final class_3414 RAVAGER_BATTLE = registerSoundEvent("ravager.battle");
    public static final class_3414 RAVAGER_BITE = registerSoundEvent("ravager.bite");
    public static final class_3414 RAVAGER_DEATH = registerSoundEvent("ravager.death");
    public static final class_3414 RAVAGER_HURT = registerSoundEvent("ravager.hurt");
    public static final class_3414 RAVAGER_BURNING = registerSoundEvent("ravager.burning");
    public static final class_3414 RAVAGER_SPOTTED = registerSoundEvent("ravager.spotted");
    public static final class_3414 RAVAGER_VICTORY = registerSoundEvent("ravager.victory");
    public static final class_3414 RAVAGER_LOW = registerSoundEvent("ravager.low");
    public static final class_3414 RAVAGER_FRENDOWN = registerSoundEvent("ravager.frendown");
    public static final class_3414 RAVAGER_ENEMYDOWN = registerSoundEvent("ravager.enemydown");

    // --- Public registration method to be called in the main mod class ---
    public static void registerSounds() {
        // This method just needs to be called to trigger the static field initialization above.
        System.out.println("Registering Illager Sounds for " + IllagerFear.MOD_ID);
    }
}
