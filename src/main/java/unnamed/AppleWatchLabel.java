/*
 * Maps a Context to the fixed label "Apple Watch"; a null argument throws NullPointerException
 * from the getClass call.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class AppleWatchLabel implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Context) obj).getClass();
        return "Apple Watch";
    }
}
