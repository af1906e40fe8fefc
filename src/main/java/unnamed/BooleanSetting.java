/*
 * Boolean setting for s040. a returns the fixed default, b parses text, c and e cast an object to
 * Boolean, and d reads the current value.
 */
package unnamed;

import java.io.IOException;

public final class BooleanSetting extends s040 {
    /**
     * Volatile, so a value written by e on one thread is seen by d on others.
     */
    public volatile boolean value;
    public final boolean defaultValue;

    public BooleanSetting(String str, l640 source, boolean z) {
        super(str, source);
        this.defaultValue = z;
    }

    @Override
    public final Object a() {
        return Boolean.valueOf(this.defaultValue);
    }

    @Override
    public final Object b(String str) throws IOException {
        // parseBoolean returns true only for "true", ignoring case; any other text, or null, gives
        // false.
        return Boolean.valueOf(Boolean.parseBoolean(str));
    }

    @Override
    public final Object c(Object obj) throws IOException {
        return (Boolean) obj;
    }

    @Override
    public final Object d() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final void e(Object obj) {
        this.value = ((Boolean) obj).booleanValue();
    }
}
