/*
 * Preference edit that stores the captured long under a fixed key when applied to mutable
 * preferences.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LongValueSetter implements Function1 {

    public final long value;

    public LongValueSetter(long j) {
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        mutablePreferences.set(PreferenceKeys.longValueKey, this.value);
        // Returns null rather than a Unit value.
        return null;
    }
}
