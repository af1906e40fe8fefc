/*
 * Supplies a value by asking the provider currently held in FlagProviders.current for its reading.
 * At class load it also builds a shared composable lambda wrapping DefaultContent and one shared
 * instance.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DefaultDataProvider implements Supplier2 {
    public static final ComposableLambdaImpl DEFAULT_PARAMS;
    public static final DefaultDataProvider INSTANCE;

    static {
        DefaultContent block = new DefaultContent();
        DEFAULT_PARAMS = new ComposableLambdaImpl(-1283160806, false, block);
        INSTANCE = new DefaultDataProvider();
    }

    @Override // unnamed.Supplier2
    public Object getValue() {
        List list = FlagRegistry.entries;
        // The provider is looked up on each call, so the result follows any change to it.
        return FlagProviders.current.get().readValue();
    }
}
