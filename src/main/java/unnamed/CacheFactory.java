/*
 * Supplies a value on demand, with `kind` choosing the work. Kind 0 builds a LayeredImageCache
 * whose maximum size comes from a share of device memory, taken from the builder's Context. Any
 * other kind sets the wrapped MutableState to false and returns Unit. The payload's type must
 * match the kind, or the cast fails with ClassCastException.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CacheFactory implements Function0 {
    public final int kind;
    public final Object payload;

    /**
     * Stores the payload and the kind index that invoke() switches on.
     */
    public CacheFactory(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                jti.a builder = (jti.a) obj;
                mrl.a cacheBuilder = new mrl.a();
                Context context = builder.a;
                // Share of memory for the cache; smaller on low-RAM devices.
                double d = 0.2d;
                try {
                    // A missing service makes the getClass() null check throw, and a failing
                    // lookup throws too; the empty catch keeps the 0.2 default in both cases.
                    Object systemService = context.getSystemService(ActivityManager.class);
                    systemService.getClass();
                    if (((ActivityManager) systemService).isLowRamDevice()) {
                        d = 0.15d;
                    }
                } catch (Exception ignored) {
                }
                LayeredImageCache layeredImageCache = null;
                // Both possible values, 0.2 and 0.15, pass this range check.
                if (0.0d <= d && d <= 1.0d) {
                    cacheBuilder.a = new krl(d, context);
                    vlq diskSizeTracker = new vlq();
                    krl sizeFactory = cacheBuilder.a;
                    // The size factory is set just above, so the factory path is the one taken
                    // here.
                    if (sizeFactory != null) {
                        // The factory's result is read as a Number and narrowed to a long byte
                        // limit. The same diskSizeTracker is passed both here and to the cache, so
                        // both share one size count.
                        rlq wrapped = new rlq(((Number) sizeFactory.invoke()).longValue(), diskSizeTracker);
                        layeredImageCache = new LayeredImageCache(wrapped, diskSizeTracker);
                    } else {
                        CoroutineErrors.a("maxSizeBytesFactory == null");
                    }
                } else {
                    Logger2.a("percent must be in the range [0.0, 1.0].");
                }
                // layeredImageCache stays null unless both checks passed.
                return layeredImageCache;
            default:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
