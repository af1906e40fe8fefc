/*
 * Holds one shared instance of an otherwise empty class.
 */
package unnamed;

public final class EmptyHolder9 {
    public static final EmptyHolder9 INSTANCE = new EmptyHolder9();
}
