/*
 * Each test starts a fresh server process through Console, so no state carries from one test to
 * the next, and it checks only the printed output. The helpers read the "sound" lines by field
 * position, so they depend on the exact format that class_1937 prints. Entity ids in commands
 * count from 1 in spawn order, as class_3218.spawn gives them, and players count too.
 */
package net.cynelin.illagerfear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Each job of the mod, driven through the stand-in server's console with a fixed seed. Mobs stand
 * on a line along x at y 64, z 0, so a sound's position tells whose it is.
 */
class IllagerFearTest {
    private static List<String> at(List<String> sounds, int x) {
        // The leading space keeps x 0 from matching a sound at 100 or 300, because there "0 64 0"
        // follows a digit, not a space.
        return sounds.stream().filter(line -> line.endsWith(" " + x + " 64 0")).toList();
    }

    private static List<String> ids(List<String> sounds) {
        // Field 2 of "sound <tick> <id> <x> <y> <z>" is the id.
        return sounds.stream().map(line -> line.split(" ")[2]).toList();
    }

    private static int tick(String sound) {
        // Field 1 is the world time when the sound played.
        return Integer.parseInt(sound.split(" ")[1]);
    }

    @Test
    void startLoadsTheModAndRegistersItsSounds() throws Exception {
        List<String> out = Console.run(0, "playsound illagerfear:vindicator.victory 0 64 0",
                "playsound illagerfear:vindicator.nothing 0 64 0");
        assertTrue(out.stream().anyMatch(line -> line.endsWith("IllagerFear has been initialized!")), out.toString());
        assertTrue(out.contains("sound 0 illagerfear:vindicator.victory 0 64 0"), out.toString());
        // The unregistered vindicator.nothing id must leave an error as the last line, so only
        // registered ids play.
        assertTrue(out.get(out.size() - 1).startsWith("error:"), out.toString());
    }

    @Test
    void ambientVoiceFollowsCombatCompanyAndHealth() throws Exception {
        // Seed 3 sets out the cases: pillager 1 targets player 2 with no ally near; pillager 3
        // targets player 5 with a vindicator 10 blocks away; pillager 6 is left at 24 - 18.5 = 5.5
        // health; pillagers 7 to 9 stand idle.
        List<String> sounds = Console.sounds(3,
                "summon pillager 0 64 0", "summon player 3 64 0", "target 1 2",
                "summon pillager 100 64 0", "summon vindicator 110 64 0", "summon player 103 64 0", "target 3 5",
                "summon pillager 200 64 0", "damage 6 18.5",
                "summon pillager 300 64 0", "summon pillager 400 64 0", "summon pillager 500 64 0", "tick 300");
        assertTrue(ids(at(sounds, 0)).contains("illagerfear:pillager.ambient_talk"), sounds.toString());
        assertFalse(ids(at(sounds, 0)).contains("illagerfear:pillager.battle"), sounds.toString());
        assertTrue(ids(at(sounds, 100)).contains("illagerfear:pillager.battle"), sounds.toString());
        assertFalse(ids(at(sounds, 100)).contains("illagerfear:pillager.ambient_talk"), sounds.toString());
        assertFalse(at(sounds, 200).isEmpty());
        // The injured pillager says only its low line, even over 300 ticks.
        assertTrue(ids(at(sounds, 200)).stream().allMatch("illagerfear:pillager.low"::equals), sounds.toString());
        for (int x = 300; x <= 500; x += 100) {
            String first = at(sounds, x).get(0);
            assertEquals("illagerfear:pillager.ambient_noise", ids(List.of(first)).get(0));
            // The first idle voice falls between ticks 40 and 119.
            assertTrue(tick(first) >= 40 && tick(first) <= 119, first);
        }
    }

    @Test
    void aCrowdSpeaksLessOftenThanOneAlone() throws Exception {
        List<String> sounds = Console.sounds(0, "summon pillager 0 64 0",
                "summon pillager 100 64 0", "summon pillager 103 64 0", "summon pillager 106 64 0", "summon pillager 109 64 0",
                "tick 4000");
        int crowd = at(sounds, 100).size() + at(sounds, 103).size() + at(sounds, 106).size() + at(sounds, 109).size();
        // Each crowd member must average under 80% of the lone rate: if the lone pillager speaks
        // 50 times, the four together must stay under 160.
        assertTrue(crowd < 4 * at(sounds, 0).size() * 0.8, sounds.toString());
    }

    @Test
    void aNewTargetIsSpottedThenSilenceFollows() throws Exception {
        // Player 2 dies at full 20 health with no attacker, then the pillager retargets player 3.
        List<String> sounds = Console.sounds(1, "summon pillager 0 64 0", "summon player 4 64 0", "summon player 5 64 0",
                "target 1 2", "tick 1", "damage 2 20", "tick 2", "target 1 3", "tick 100");
        assertEquals("sound 1 illagerfear:pillager.spotted 0 64 0", sounds.get(0));
        // The retarget to player 3 brings no second spotted line.
        assertEquals(1, ids(sounds).stream().filter("illagerfear:pillager.spotted"::equals).count(), sounds.toString());
        // After spotting, the pillager stays silent until at least tick 60.
        assertTrue(tick(sounds.get(1)) >= 60, sounds.toString());
    }

    @Test
    void aKillByAnIllagerIsCheeredAndAKillByAPlayerIsNot() throws Exception {
        List<String> sounds = Console.sounds(0, "summon vindicator 0 64 0", "summon player 1 64 0",
                "summon player 2 64 0", "summon player 3 64 0", "damage 3 20 by 4", "damage 2 20 by 1");
        // No ticks run, so the player-on-player kill must give nothing, and the vindicator's kill
        // gives exactly one line at tick 0.
        assertEquals(List.of("sound 0 illagerfear:vindicator.enemydown 0 64 0"), sounds);
    }

    @Test
    void alliesWithin24BlocksSometimesMournADeath() throws Exception {
        // The pillager dies from 24 damage at its full 24 health; six vindicators stand 2 to 22
        // blocks away and one stands at 30.
        List<String> sounds = Console.sounds(1, "summon pillager 0 64 0", "summon vindicator 2 64 0",
                "summon vindicator 6 64 0", "summon vindicator 10 64 0", "summon vindicator 14 64 0",
                "summon vindicator 18 64 0", "summon vindicator 22 64 0", "summon vindicator 30 64 0", "damage 1 24", "tick 100");
        List<String> mourned = sounds.stream().filter(line -> line.contains("vindicator.frendown")).toList();
        assertFalse(mourned.isEmpty(), sounds.toString());
        // Fewer than six mourners means not every ally in range mourns.
        assertTrue(mourned.size() < 6, sounds.toString());
        // Every mourning line plays at the same tick, 79.
        assertTrue(mourned.stream().allMatch(line -> tick(line) == 79), sounds.toString());
        assertTrue(at(mourned, 30).isEmpty(), sounds.toString());
    }

    @Test
    void evokersUseTheModsSpellSoundsAndTalkWhileCasting() throws Exception {
        List<String> out = Console.run(0, "summon evoker 0 64 0", "summon player 3 64 0", "target 1 2",
                "summon evoker 100 64 0", "summon pillager 105 64 0", "summon player 103 64 0", "target 3 5",
                "summon evoker 200 64 0", "tick 150");
        List<String> sounds = out.stream().filter(line -> line.startsWith("sound ")).toList();
        // The summon goal is added first and casts for 100 ticks; the fangs goal cannot start
        // while a spell runs. So both prepare sounds fit within 150 ticks, and the talk line comes
        // from casting with no ally near.
        assertTrue(ids(at(sounds, 0)).containsAll(List.of("illagerfear:evoker.prepare_summon",
                "illagerfear:evoker.prepare_attack", "illagerfear:evoker.ambient_talk")), sounds.toString());
        assertTrue(ids(at(sounds, 100)).contains("illagerfear:evoker.battle"), sounds.toString());
        assertTrue(ids(at(sounds, 200)).contains("illagerfear:evoker.ambient_noise"), sounds.toString());
        // The world stub plays the prepare sounds under minecraft: ids, so this fails unless the
        // mod replaces every one of them.
        assertTrue(out.stream().noneMatch(line -> line.contains("minecraft:") && !line.contains("illagerfear:")
                || line.startsWith("error:")), out.toString());
    }

    @Test
    void eachMobUsesItsOwnSounds() throws Exception {
        List<String> sounds = Console.sounds(0, "summon ravager 0 64 0", "summon pillager 100 64 0",
                "summon vindicator 200 64 0", "summon evoker 300 64 0", "tick 300");
        String[] mobs = {"ravager", "pillager", "vindicator", "evoker"};
        for (int i = 0; i < mobs.length; i++) {
            String prefix = "illagerfear:" + mobs[i] + ".";
            // Mob i was summoned at x = 100 * i.
            assertFalse(at(sounds, 100 * i).isEmpty(), sounds.toString());
            // The trailing dot in the prefix stops one mob's ids from passing as another's.
            assertTrue(ids(at(sounds, 100 * i)).stream().allMatch(id -> id.startsWith(prefix)), sounds.toString());
        }
    }

    @Test
    void aBurningMobCriesOutEvery140TicksAndNothingElse() throws Exception {
        List<String> sounds = Console.sounds(0, "summon vindicator 0 64 0", "burn 1 10", "tick 200");
        // Two cries 140 ticks apart, with no idle voice in 200 ticks, show that burning silences
        // every other voice.
        assertEquals(List.of("sound 1 illagerfear:vindicator.burning 0 64 0", "sound 141 illagerfear:vindicator.burning 0 64 0"),
                sounds);
    }
}
