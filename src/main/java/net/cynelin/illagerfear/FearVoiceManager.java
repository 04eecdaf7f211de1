package net.cynelin.illagerfear;

import java.util.List;

import net.cynelin.illagerfear.mixin.MobEntityAccessor;
import net.minecraft.class_1366;
import net.minecraft.class_1380;
import net.minecraft.class_1383;
import net.minecraft.class_1543;
import net.minecraft.class_1564;
import net.minecraft.class_1584;
import net.minecraft.class_1588;
import net.minecraft.class_1604;
import net.minecraft.class_1632;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * Per-mob voice scheduler. All counters are in ticks and count down once per update() call. A
 * positive specialSoundCooldown blocks ambient chatter and all reactions except the queued
 * frendown sound.
 */
public class FearVoiceManager {
    private final class_1588 mob;
    private int ambientSoundCooldown;
    private int specialSoundCooldown;
    private int frendownSoundDelay;


    /**
     * The first ambient sound is due 40 to 119 ticks after creation, so mobs created on the same
     * tick are spread out instead of all speaking together.
     */
    public FearVoiceManager(class_1588 mob) {
        this.mob = mob;
        // Set initial cooldowns to a random interval
        this.ambientSoundCooldown = 40 + mob.method_6051().method_43048(80); // 2-6 seconds
        this.specialSoundCooldown = 0;
        this.frendownSoundDelay = 0;
    }

    // This method is called every tick for the mob
    public void update() {
        // While method_29504() is true, nothing counts down, so every timer freezes.
        if (mob.method_29504()) return;

        // Handle cooldowns
        if (ambientSoundCooldown > 0) ambientSoundCooldown--;
        if (specialSoundCooldown > 0) specialSoundCooldown--;
        if (frendownSoundDelay > 0) frendownSoundDelay--;

        // A mob on fire reports it once the cooldowns have counted down, so the burning sound
        // comes every 140 ticks with no other voice between.
        if (mob.method_5809()) FearVoiceRegistry.setBurningState(mob);

        // A delay of 80 set by playAllyDownSound reaches 1 after 79 updates and plays once; the
        // next update takes it to 0. It is checked before the silence test, so it plays even while
        // silenced.
        if (frendownSoundDelay == 1) { // Check for 1 so it plays on the right tick
            playSound(getSoundFor(mob, "frendown"));
        }

        // The ambient cooldown keeps counting to 0 during silence, so an ambient sound plays on
        // the first tick after silence ends.
        if (isSilenced()) return;

        // --- Ambient Sound Logic ---
        if (ambientSoundCooldown <= 0) {
            // The interval is 120 to 279 ticks before crowd scaling. It is rescheduled before a
            // sound is chosen, so every branch, including the low-health return, waits a full
            // interval.
            ambientSoundCooldown = adjustCooldownForCrowd(120 + mob.method_6051().method_43048(160)); // 6-14 seconds

            // Under a quarter of method_6063(): with 24 that means below 6, and then only "low" is
            // played.
            if (mob.method_6032() < mob.method_6063() * 0.25f) {
                playSound(getSoundFor(mob, "low"));
                return;
            }

            class_3414 soundToPlay;
            boolean inCombat;
            if (mob instanceof class_1564) {
                // Every class_1564 instance must implement IEvokerEntity, or this cast throws
                // ClassCastException.
                inCombat = ((IEvokerEntity) mob).isCastingSpell();
            } else {
                // In combat while any attack goal is running
                inCombat = ((MobEntityAccessor) mob).getGoalSelector().method_19048()
                        .anyMatch(goal -> goal.method_19058() instanceof class_1366
                                || goal.method_19058() instanceof class_1383
                                || goal.method_19058() instanceof class_1380);
            }


            // Allies are searched within 16 blocks, excluding this mob. A mob fighting alone uses
            // "ambient_talk"; one with company uses "battle".
            if (inCombat) {
                List<class_1588> allies = mob.method_37908().method_8390(class_1588.class, mob.method_5829().method_1014(16.0),
                        e -> e.method_5805() && e != mob && (e instanceof class_1543 || e instanceof class_1584));
                if (allies.isEmpty()) {
                    soundToPlay = getSoundFor(mob, "ambient_talk");
                } else {
                    soundToPlay = getSoundFor(mob, "battle");
                }
            } else {
                soundToPlay = getSoundFor(mob, "ambient_noise");
            }

            playSound(soundToPlay);
        }
    }

    /**
     * Does nothing while silenced. Otherwise it silences the mob for 60 ticks, which also blocks
     * ambient sounds during that time.
     */
    public void playSpottedSound() {
        if (isSilenced()) return;
        specialSoundCooldown = 60;
        playSound(getSoundFor(mob, "spotted"));
    }

    /**
     * Only 1 in 4 calls queues the reaction, and only when none is queued and the mob is not
     * silenced. The sound itself is played later by update().
     */
    public void playAllyDownSound() {
        if (!isSilenced() && frendownSoundDelay <= 0) {
            if (mob.method_6051().method_43048(4) == 0) {
                this.frendownSoundDelay = 80;
            }
        }
    }

    /**
     * Like playSpottedSound, this silences for 60 ticks and is dropped while already silenced.
     */
    public void playEnemyDownSound() {
        if (isSilenced()) return;
        specialSoundCooldown = 60;
        playSound(getSoundFor(mob, "enemydown"));
    }

    /**
     * Silences for 140 ticks. Repeated calls while burning therefore play this at most once per
     * 140 ticks.
     */
    public void setBurning() {
        if (!isSilenced()) {
            specialSoundCooldown = 140;
            playSound(getSoundFor(mob, "burning"));
        }
    }

    /**
     * Checks if the mob is in a "silenced" state due to a recent high-priority event.
     * @return true if the mob is silenced, false otherwise.
     */
    public boolean isSilenced() {
        return this.specialSoundCooldown > 0;
    }

    /**
     * A null sound comes from getSoundFor for unmatched mob types, and then nothing is played.
     */
    private void playSound(class_3414 sound) {
        if (sound != null) {
            mob.method_37908().method_8396(null, mob.method_24515(), sound, class_3419.field_15251, 1.0f, 1.0f);
        }
    }

    /**
     * Adjusts a cooldown based on the number of nearby illagers to avoid chatter chaos in groups.
     * @param baseCooldown The original cooldown in ticks.
     * @return The adjusted cooldown.
     */
    private int adjustCooldownForCrowd(int baseCooldown) {
        // Find all illagers within a 10-block radius
        List<class_1588> nearbyMobs = mob.method_37908().method_8390(
                class_1588.class,
                this.mob.method_5829().method_1014(10.0),
                e -> e.method_5805() && (e instanceof class_1543 || e instanceof class_1584)
        );

        // The search has no e != mob filter, so this mob counts itself; a count of 1 means it is
        // alone.
        int count = nearbyMobs.size();
        if (count <= 1) {
            return baseCooldown; // No penalty if alone
        }

        // Penalty increases with each mob. Adjust multiplier to change penalty strength.
        double multiplier = 1.0 + (count - 1) * 0.25;
        // With 4 mobs the multiplier is 1 + 3 * 0.25 = 1.75, so a base of 200 becomes 350. The
        // cast truncates toward zero.
        return (int) (baseCooldown * multiplier);
    }

    /**
     * Gets the correct sound event based on mob type and chosen sound category.
     */
    private class_3414 getSoundFor(class_1588 mob, String type) {
        // Unknown type strings fall to the default, which is the same sound "ambient_noise" gets.
        // Mobs matching none of the four checks get null and stay silent.
        if (mob instanceof class_1584) {
            return switch (type) {
                case "spotted" -> IllagerSounds.RAVAGER_SPOTTED;
                case "battle" -> IllagerSounds.RAVAGER_BATTLE;
                case "ambient_talk" -> IllagerSounds.RAVAGER_AMBIENT_TALK;
                case "low" -> IllagerSounds.RAVAGER_LOW;
                case "burning" -> IllagerSounds.RAVAGER_BURNING;
                case "frendown" -> IllagerSounds.RAVAGER_FRENDOWN;
                case "enemydown" -> IllagerSounds.RAVAGER_ENEMYDOWN;
                default -> IllagerSounds.RAVAGER_AMBIENT_NOISE;
            };
        }
        if (mob instanceof class_1604) {
            return switch (type) {
                case "spotted" -> IllagerSounds.PILLAGER_SPOTTED;
                case "battle" -> IllagerSounds.PILLAGER_BATTLE;
                case "ambient_talk" -> IllagerSounds.PILLAGER_AMBIENT_TALK;
                case "low" -> IllagerSounds.PILLAGER_LOW;
                case "burning" -> IllagerSounds.PILLAGER_BURNING;
                case "frendown" -> IllagerSounds.PILLAGER_FRENDOWN;
                case "enemydown" -> IllagerSounds.PILLAGER_ENEMYDOWN;
                default -> IllagerSounds.PILLAGER_AMBIENT_NOISE;
            };
        }
        if (mob instanceof class_1632) {
            return switch (type) {
                case "spotted" -> IllagerSounds.VINDICATOR_SPOTTED;
                case "battle" -> IllagerSounds.VINDICATOR_BATTLE;
                case "ambient_talk" -> IllagerSounds.VINDICATOR_AMBIENT_TALK;
                case "low" -> IllagerSounds.VINDICATOR_LOW;
                case "burning" -> IllagerSounds.VINDICATOR_BURNING;
                case "frendown" -> IllagerSounds.VINDICATOR_FRENDOWN;
                case "enemydown" -> IllagerSounds.VINDICATOR_ENEMYDOWN;
                default -> IllagerSounds.VINDICATOR_AMBIENT_NOISE;
            };
        }
        if (mob instanceof class_1564) {
            return switch (type) {
                case "spotted" -> IllagerSounds.EVOKER_SPOTTED;
                case "battle" -> IllagerSounds.EVOKER_BATTLE;
                case "ambient_talk" -> IllagerSounds.EVOKER_AMBIENT_TALK;
                case "low" -> IllagerSounds.EVOKER_LOW;
                case "burning" -> IllagerSounds.EVOKER_BURNING;
                case "frendown" -> IllagerSounds.EVOKER_FRENDOWN;
                case "enemydown" -> IllagerSounds.EVOKER_ENEMYDOWN;
                default -> IllagerSounds.EVOKER_AMBIENT_NOISE;
            };
        }
        return null; // No sound for non-illagers
    }
}
