/*
 * Display contract with show and update operations; showDefault decodes a bit mask into show
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;

public interface Presenter {
    void show(
            final Object obj,
            final Object obj2,
            final ShowOptions showFlags,
            final ComposableLambdaImpl content);

    void update(
            final int n,
            final Function1 onUpdate,
            final Function1 onDismiss,
            final UpdateSpec spec,
            final ComposableLambdaImpl content);

    public static void showDefault(
            Presenter presenter,
            String string,
            ComposableLambdaImpl content,
            int n) {
        // Bit 1 drops the string, bit 4 passes null options instead of ShowOptions.DEFAULT, and
        // the second show argument is always null. E.g. n = 5 shows with string and options both
        // null.
        if ((n & 1) != 0) {
            string = null;
        }
        ShowOptions showFlags = (n & 4) != 0 ? null : ShowOptions.DEFAULT;
        presenter.show(string, null, showFlags, content);
    }
}
