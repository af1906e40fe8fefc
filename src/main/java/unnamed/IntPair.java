/*
 * Immutable pair of ints; the one-argument constructor fixes first at 2.
 */
package unnamed;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public IntPair(int second) {
        this.first = 2;
        this.second = second;
    }
}
