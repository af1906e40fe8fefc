/*
 * Holds one immutable int that the constructor sets.
 */
package unnamed;

public final class IntBox {
    public final int value;

    public IntBox(int i) {
        this.value = i;
    }
}
