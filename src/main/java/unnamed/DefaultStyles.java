/*
 * Holds two constants, CoroutineContextType.d and lux.c, assigned once when the class initializes.
 */
package unnamed;

public final class DefaultStyles {

    /**
     * Read by KrpFactory.create.
     */
    public static final CoroutineContextType primaryStyle;
    public static final lux secondaryStyle;

    static {
        primaryStyle = CoroutineContextType.d;
        secondaryStyle = lux.c;
    }
}
