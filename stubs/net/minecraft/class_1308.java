// Stand-in for Minecraft's MobEntity (class_1308): a target and the goals it runs.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private class_1309 target;

    public class_1309 method_5968() { return target; }

    public void setTarget(class_1309 target) { this.target = target; }

    /** The target is kept until it is no longer alive; a living mob runs its goals. */
    @Override
    public void tick() {
        super.tick();
        if (!hasLivingTarget()) target = null;
        if (method_5805()) field_6201.tick();
    }

    boolean hasLivingTarget() { return target != null && target.method_5805(); }
}
