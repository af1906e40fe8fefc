/*
 * Provides one shared instance of a class that has no state.
 */
package unnamed;

public final class EmptyHolder8 {
    public static final EmptyHolder8 INSTANCE = new EmptyHolder8();
}
