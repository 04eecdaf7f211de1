// Stand-in for Minecraft's CrossbowAttackGoal (class_1383): runs while the mob has a living target.
package net.minecraft;

public class class_1383 extends class_1352 {
    private final class_1308 mob;

    public class_1383(class_1308 mob) { this.mob = mob; }

    @Override
    public boolean canStart() { return mob.hasLivingTarget(); }
}
