// Stand-in for Minecraft's EvokerEntity (class_1564) with its SummonVexGoal (class_1567) and
// ConjureFangsGoal (class_1565).
package net.minecraft;

public class class_1564 extends class_1617 {
    public class_1564() {
        field_6201.add(new class_1567());
        field_6201.add(new class_1565());
    }

    /**
     * Unlike Minecraft's goal, this one summons no vexes; it only casts and plays its sound.
     */
    class class_1567 extends class_1620 {
        class_1567() { super(100, 340); }

        @Override
        protected class_3414 method_7150() {
            return class_3414.method_47908(new class_2960("minecraft", "entity.evoker.prepare_summon"));
        }
    }

    class class_1565 extends class_1620 {
        class_1565() { super(40, 100); }

        @Override
        protected class_3414 method_7150() {
            return class_3414.method_47908(new class_2960("minecraft", "entity.evoker.prepare_attack"));
        }
    }
}
