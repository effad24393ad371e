/* Stand-in for Minecraft's ChatFormatting. */
package net.minecraft;

public enum ChatFormatting { GRAY, BLUE, RED, GOLD, GREEN, DARK_GRAY, WHITE, YELLOW, ITALIC }
