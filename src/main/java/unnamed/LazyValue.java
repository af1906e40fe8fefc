/*
 * Holds the a4k.d wrapper built from the factory; a returns lazy.getValue() and ignores the
 * CompositionLocalMap it receives.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;

//
// Simple value holder which computes the value lazily.
//
public final class LazyValue<T> implements v4y<T> {
    public final ovv lazy;

    public LazyValue(Function0<? extends T> function0) {
        this.lazy = a4k.d(function0);
    }

    @Override
    public final T a(CompositionLocalMap map) {
        return (T) lazy.getValue();
    }
}
