// Stand-in for Minecraft's IllagerEntity (class_1543): 24 max health.
package net.minecraft;

public abstract class class_1543 extends class_1588 {
    @Override
    public float method_6063() { return 24; }
}
