// Stand-in for Minecraft's Goal (class_1352).
package net.minecraft;

public class class_1352 {
    public boolean canStart() { return false; }

    public boolean shouldContinue() { return canStart(); }

    public void start() {
    }
}
