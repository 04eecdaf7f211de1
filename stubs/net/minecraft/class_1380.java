// Stand-in for Minecraft's BowAttackGoal (class_1380); no mob here runs it.
package net.minecraft;

public class class_1380 extends class_1352 {
}
