// Stand-in for Minecraft's RavagerEntity (class_1584): 100 max health.
package net.minecraft;

public class class_1584 extends class_1588 {
    public class_1584() { field_6201.add(new class_1366(this)); }

    @Override
    public float method_6063() { return 100; }
}
