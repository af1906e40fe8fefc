/*
 * Adds delta to value, mixes the sum with other through IntOps.mix, then adds addend.
 */
package unnamed;

public final class AlignmentMath {
    public static int combine(int value, int delta, int other, int addend) {
        return IntOps.mix(value + delta, other) + addend;
    }
}
