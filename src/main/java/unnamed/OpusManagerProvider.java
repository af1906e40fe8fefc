/*
 * Supplier that returns OpusManager.getInstance(), looking it up on each call rather than caching
 * it.
 */
package unnamed;

import com.pelbedex.audio.OpusManager;
import kotlin.jvm.functions.Function0;

public final class OpusManagerProvider implements Function0 {
    @Override
    public final Object invoke() {
        return OpusManager.getInstance();
    }
}
