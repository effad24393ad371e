/* Stand-in for REI's Point. */
package me.shedaniel.math;

public final class Point {
    public final int x;
    public final int y;

    public Point(int x, int y) { this.x = x; this.y = y; }

    @Override public String toString() { return "(" + x + "," + y + ")"; }
}
