/*
 * Holds one shared DefaultInstanceHolder, created when the class loads from DefaultSource.a.b().
 */
package unnamed;

public final class DefaultSettingsHolder {
    public static final DefaultInstanceHolder DEFAULT_INSTANCE = new DefaultInstanceHolder(DefaultSource.a.b());
}
