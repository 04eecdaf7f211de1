package net.cynelin.illagerfear;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1543;
import net.minecraft.class_1584;
import net.minecraft.class_1588;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * All state is static and keyed by method_5667(), shared across every world on the server.
 */
public class FearVoiceRegistry {
    // Maps a mob's UUID to its dedicated voice manager
    private static final Map<UUID, FearVoiceManager> voiceManagers = new ConcurrentHashMap<>();
    // Tracks the target state from the previous tick to detect a new "spot" event
    private static final Map<UUID, Boolean> hadTargetLastTick = new ConcurrentHashMap<>();


    /**
     * Called every server tick. Finds all relevant illagers and ticks their voice managers, then
     * drops the state of mobs no longer in any world (despawned, discarded or unloaded).
     */
    public static void onServerTick(MinecraftServer server) {
        Set<UUID> present = new HashSet<>();
        // Every entity in every world is scanned each tick, so the cost grows with entity count.
        for (class_3218 world : server.method_3738()) {
            for (class_1297 entity : world.method_27909()) {
                if (entity instanceof class_1543 || entity instanceof class_1584) {
                    present.add(entity.method_5667());
                    updateMob((class_1588) entity);
                }
            }
        }
        voiceManagers.keySet().retainAll(present);
        hadTargetLastTick.keySet().retainAll(present);
    }

    /**
     * Tells all friendly mobs near a death to play the "frendown" reaction.
     */
    public static void allyDied(class_1588 deadAlly) {
        // The 24-block radius is wider than the 16 and 10 used in FearVoiceManager. Each ally
        // rolls its own 1-in-4 chance.
        List<class_1588> nearbyAllies = deadAlly.method_37908().method_8390(
                class_1588.class,
                deadAlly.method_5829().method_1014(24.0),
                e -> e.method_5805() && e != deadAlly && (e instanceof class_1543 || e instanceof class_1584)
        );

        for (class_1588 ally : nearbyAllies) {
            getOrCreateManager(ally).playAllyDownSound();
        }
    }

    /**
     * Tells the killer mob to play its "enemydown" reaction.
     */
    public static void enemyDied(class_1588 killer) {
        // Creates a manager if none exists yet, so this can run before the mob's first tick.
        getOrCreateManager(killer).playEnemyDownSound();
    }

    /**
     * Tells a mob that it is on fire.
     */
    public static void setBurningState(class_1588 mob) {
        getOrCreateManager(mob).setBurning();
    }

    /**
     * Core logic called for each mob during the server tick.
     */
    public static void updateMob(class_1588 mob) {
        if (mob.method_5805()) {
            FearVoiceManager manager = getOrCreateManager(mob);

            // --- Spotted Detection ---
            boolean hasTargetNow = mob.method_5968() != null;
            // A missing entry counts as false, so a mob already holding a target on its first tick
            // still plays "spotted".
            boolean hadTarget = hadTargetLastTick.getOrDefault(mob.method_5667(), false);

            // If the mob has a target this tick but didn't last tick, it just spotted a target
            if (hasTargetNow && !hadTarget) {
                // This runs before manager.update(), so the 60-tick silence it sets already blocks
                // ambient sound this tick. A spot during silence is dropped, not retried, because
                // the state below is updated anyway.
                manager.playSpottedSound();
            }
            // Update the state for the next tick
            hadTargetLastTick.put(mob.method_5667(), hasTargetNow);

            // --- Main Update Cycle ---
            manager.update();

        } else {
            // If the mob is dead, clean up its manager to prevent memory leaks
            voiceManagers.remove(mob.method_5667());
            hadTargetLastTick.remove(mob.method_5667());
        }
    }

    /**
     * Gets an existing voice manager for a mob or creates a new one if it doesn't exist.
     */
    public static FearVoiceManager getOrCreateManager(class_1588 mob) {
        // computeIfAbsent keeps exactly one manager per UUID.
        return voiceManagers.computeIfAbsent(mob.method_5667(), uuid -> new FearVoiceManager(mob));
    }
}
