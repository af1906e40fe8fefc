/*
 * The class initializer constructs an InitMarker, then creates the shared defaultContext once.
 */
package unnamed;

public abstract class CoroutineDefaults {
    public static final PlaceholderMarker2 defaultContext;

    static {
        new InitMarker();
        defaultContext = new PlaceholderMarker2();
    }
}
