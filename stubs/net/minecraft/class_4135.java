// Stand-in for Minecraft's PrioritizedGoal (class_4135): a goal and whether it runs.
package net.minecraft;

public class class_4135 {
    private final class_1352 goal;
    boolean running;

    class_4135(class_1352 goal) { this.goal = goal; }

    public class_1352 method_19058() { return goal; }
}
