/* Stand-in for REI's Rectangle. */
package me.shedaniel.math;

public final class Rectangle {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public Rectangle(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; }
}
