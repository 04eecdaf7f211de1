// Stand-in for Minecraft's VindicatorEntity (class_1632).
package net.minecraft;

public class class_1632 extends class_1543 {
    public class_1632() { field_6201.add(new class_1366(this)); }
}
