// Stand-in for Minecraft's PillagerEntity (class_1604).
package net.minecraft;

public class class_1604 extends class_1543 {
    public class_1604() { field_6201.add(new class_1383(this)); }
}
