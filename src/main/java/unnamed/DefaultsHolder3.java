/*
 * Holds a zero default and builds one DefaultsInitializer when the class is first initialized.
 */
package unnamed;

public final class DefaultsHolder3 {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new DefaultsInitializer();
    }
}
