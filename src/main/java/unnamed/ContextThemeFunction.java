/*
 * Function that takes a Context and returns what ResourceLoader loads for a fixed id.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextThemeFunction implements Function1 {
    @Override
    public final Object invoke(Object receiver) {
        return ResourceLoader.load((Context) receiver, 2132017312);
    }
}
