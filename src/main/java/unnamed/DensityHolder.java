/*
 * Holds a shared ValueCache keyed by Context and a helper that reads a ViewTagValue stored on a
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class DensityHolder {
    public static final ValueCache<Context, CalendarBackStack<Float>> densityState = CacheFactory2.create();

    /**
     * Returns null when the view has no tag under that key or when the tag is of another type.
     */
    public static final ViewTagValue getBoundTag(View view) {
        Object tag = view.getTag(2131361911);
        if (tag instanceof ViewTagValue) {
            return (ViewTagValue) tag;
        }
        return null;
    }
}
