// Stand-in for Minecraft's SpellcastingIllagerEntity (class_1617) and its CastSpellGoal (class_1620).
package net.minecraft;

public abstract class class_1617 extends class_1543 {
    private int spellTicks;

    public boolean method_7137() { return spellTicks > 0; }

    @Override
    public void tick() {
        super.tick();
        if (spellTicks > 0) spellTicks--;
    }

    /** Starts when there is a living target, no spell is cast and its delay has passed. */
    public abstract class class_1620 extends class_1352 {
        private final int castTicks;
        private final int delay;
        private long startTime;

        protected class_1620(int castTicks, int delay) {
            this.castTicks = castTicks;
            this.delay = delay;
        }

        @Override
        public boolean canStart() {
            return hasLivingTarget() && !method_7137() && world.time >= startTime;
        }

        /** Casts for castTicks and plays the prepare sound at the caster. */
        @Override
        public void start() {
            spellTicks = castTicks;
            startTime = world.time + delay;
            world.method_8396(null, method_24515(), method_7150(), class_3419.field_15251, 1.0f, 1.0f);
        }

        protected abstract class_3414 method_7150();
    }
}
