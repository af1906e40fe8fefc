/*
 * Holds one public integer constant whose value is zero.
 */
package unnamed;

public final class DefaultValues2 {
    public static final int ZERO = 0;
}
