/*
 * Builds one composable lambda holder at class load and exposes it as a static field.
 */
package unnamed;

public final class DefaultSettings {
    public static final ComposeLambdaHolder settings;

    static {
        ColumnContentComposable columnContentComposable = new ColumnContentComposable();
        settings = new ComposeLambdaHolder(1960434587, columnContentComposable, false);
    }
}
