// Stand-in for Minecraft's GoalSelector (class_1355): goals in the order added.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class class_1355 {
    private final List<class_4135> goals = new ArrayList<>();

    public void add(class_1352 goal) { goals.add(new class_4135(goal)); }

    public Stream<class_4135> method_19048() { return goals.stream().filter(goal -> goal.running); }

    /** Stops the running goals that should not go on, then starts those that can. */
    public void tick() {
        for (class_4135 goal : goals) {
            if (goal.running) {
                goal.running = goal.method_19058().shouldContinue();
            } else if (goal.method_19058().canStart()) {
                goal.running = true;
                goal.method_19058().start();
            }
        }
    }
}
