// Stand-in for Minecraft's DamageSource (class_1282): its attacker (method_5529) and source (method_5526).
package net.minecraft;

public record class_1282(class_1297 method_5529, class_1297 method_5526) {
}
