// Stand-in for Minecraft's MeleeAttackGoal (class_1366): runs while the mob has a living target.
package net.minecraft;

public class class_1366 extends class_1352 {
    private final class_1308 mob;

    public class_1366(class_1308 mob) { this.mob = mob; }

    @Override
    public boolean canStart() { return mob.hasLivingTarget(); }
}
