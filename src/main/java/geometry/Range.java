/*
 * Mutable integer span with padding and a count; getCenter returns the midpoint, rounding toward
 * start.
 */
package geometry;

public final class Range {

    public int start;
    public int startPad;
    public int end;
    public int endPad;
    public int count;

    public final int getCenter() {
        return (end - start) / 2 + start;
    }
}
