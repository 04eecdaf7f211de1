// Stand-in for Minecraft's LivingEntity (class_1309): health, a random, damage and death.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    class_5819 random;
    float health;
    private int deathTime;

    public class_5819 method_6051() { return random; }

    public float method_6032() { return health; }

    public float method_6063() { return 20; }

    public boolean method_29504() { return health <= 0; }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    /** Takes the health away; at 0 the entity dies through onDeath, with the attacker as the source. */
    public void damage(float amount, class_1297 attacker) {
        if (method_29504()) return;
        health = Math.max(0, health - amount);
        if (health <= 0) method_6078(new class_1282(attacker, attacker));
    }

    /** onDeath: the mod's mixin hooks its head. */
    public void method_6078(class_1282 source) {
    }

    /** A dead entity stays 20 ticks, then is removed. */
    @Override
    public void tick() {
        super.tick();
        if (method_29504() && ++deathTime >= 20) removed = true;
    }
}
