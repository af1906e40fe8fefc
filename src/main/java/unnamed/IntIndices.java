/*
 * Shared constant array holding the four indices 0 through 3.
 */
package unnamed;

public final class IntIndices {
    public static final int[] INDEXES = {0, 1, 2, 3};
}
