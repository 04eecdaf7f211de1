// Stand-in for Minecraft's dedicated server: one world, ticked by console commands read from standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1564;
import net.minecraft.class_1584;
import net.minecraft.class_1604;
import net.minecraft.class_1632;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

/**
 * Runs a single world that advances only when a "tick" command asks, and each tick fires the
 * START_SERVER_TICK listeners before any entity ticks. Commands arrive one per line on standard
 * input, and a failing command prints its error without ending the loop.
 */
public class MinecraftServer {
    private final class_3218 world;

    public MinecraftServer(long seed) { world = new class_3218(seed); }

    /**
     * Gives just one world, unlike Minecraft, whose server holds several dimensions such as the
     * Overworld, the Nether and the End.
     */
    public Iterable<class_3218> method_3738() { return List.of(world); }

    /** The START_SERVER_TICK listeners first, then every entity's own tick. */
    public void tick() {
        world.time++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        world.tickEntities();
    }

    /** Runs one console command; a bad command, id or number throws. */
    public void execute(String[] args) {
        switch (args[0]) {
            case "summon" -> {
                class_1297 entity = switch (args[1]) {
                    case "pillager" -> new class_1604();
                    case "vindicator" -> new class_1632();
                    case "evoker" -> new class_1564();
                    case "ravager" -> new class_1584();
                    case "player" -> new class_1657();
                    default -> throw new IllegalArgumentException("unknown entity type " + args[1]);
                };
                world.spawn(entity, Double.parseDouble(args[2]), Double.parseDouble(args[3]), Double.parseDouble(args[4]));
                System.out.println("summoned " + args[1] + " " + entity.id);
            }
            case "target" -> ((class_1308) entity(args[1])).setTarget((class_1309) entity(args[2]));
            case "damage" -> ((class_1309) entity(args[1])).damage(Float.parseFloat(args[2]),
                    args.length > 3 && args[3].equals("by") ? entity(args[4]) : null);
            case "burn" -> entity(args[1]).fireTicks = Integer.parseInt(args[2]) * 20;
            case "tick" -> {
                for (int i = Integer.parseInt(args[1]); i > 0; i--) tick();
            }
            case "playsound" -> {
                String[] id = args[1].split(":", 2);
                class_3414 sound = class_7923.field_41172.get(new class_2960(id[0], id[1]));
                if (sound == null) throw new IllegalArgumentException("unknown sound " + args[1]);
                class_2338 pos = new class_2338(Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4]));
                world.method_8396(null, pos, sound, class_3419.field_15251, 1.0f, 1.0f);
            }
            default -> throw new IllegalArgumentException("unknown command " + args[0]);
        }
    }

    private class_1297 entity(String id) { return world.getEntity(Integer.parseInt(id)); }

    /** Reads commands, one a line, until "stop" or the end of input; the optional argument is the seed. */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(args.length > 0 ? Long.parseLong(args[0]) : 0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (line.isBlank()) continue;
            try {
                server.execute(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }
}
