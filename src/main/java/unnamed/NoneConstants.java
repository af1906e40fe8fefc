/*
 * Holds the constant NONE, equal to 0. Because it is a compile-time constant, it is inlined
 * wherever it is used.
 */
package unnamed;

public final class NoneConstants {
   public static final int NONE = 0;
}
