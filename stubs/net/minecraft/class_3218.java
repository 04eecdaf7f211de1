// Stand-in for Minecraft's ServerWorld (class_3218): spawns entities and ticks them.
package net.minecraft;

import java.util.ArrayList;

public class class_3218 extends class_1937 {
    private final long seed;
    private int lastId;

    public class_3218(long seed) { this.seed = seed; }

    public Iterable<class_1297> method_27909() { return new ArrayList<>(entities); }

    /** Gives the entity the next id, its place, full health and a random seeded from the world's seed. */
    public void spawn(class_1297 entity, double x, double y, double z) {
        entity.world = this;
        entity.id = ++lastId;
        entity.x = x;
        entity.y = y;
        entity.z = z;
        if (entity instanceof class_1309 living) {
            living.health = living.method_6063();
            living.random = new class_5819(seed * 31 + entity.id);
        }
        entities.add(entity);
    }

    public class_1297 getEntity(int id) {
        return entities.stream().filter(entity -> entity.id == id).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no entity " + id));
    }

    /** Ticks every entity, then removes those that are done. */
    public void tickEntities() {
        for (class_1297 entity : method_27909()) entity.tick();
        entities.removeIf(entity -> entity.removed);
    }
}
