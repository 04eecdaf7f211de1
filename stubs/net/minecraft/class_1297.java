// Stand-in for Minecraft's Entity (class_1297): a position in a world, a UUID, fire and removal.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    public int id;
    public int fireTicks;
    public boolean removed;
    protected class_3218 world;
    protected double x, y, z;
    private final UUID uuid = UUID.randomUUID();

    public class_1937 method_37908() { return world; }

    /**
     * In this stub every entity gets a 0.6 by 1.8 box, whereas in Minecraft the size depends on
     * the entity type.
     */
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public UUID method_5667() { return uuid; }

    public boolean method_5805() { return !removed; }

    public boolean method_5809() { return fireTicks > 0; }

    public void tick() {
        if (fireTicks > 0) fireTicks--;
    }
}
