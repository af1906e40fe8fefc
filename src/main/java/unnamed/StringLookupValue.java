/*
 * String form of LookupValue, where parsing and formatting return the string unchanged.
 */
package unnamed;

import java.io.IOException;

public final class StringLookupValue extends LookupValue {
    /**
     * Volatile, so a value cached on one thread is seen by readers on other threads.
     */
    public volatile String cachedValue;
    public final String defaultValue;

    public StringLookupValue(String key, LookupSource source, String defaultValue) {
        super(key, source);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public final Object parseValue(String str) throws IOException {
        return str;
    }

    @Override
    public final Object formatValue(Object obj) throws IOException {
        // A value that is not a String throws ClassCastException here.
        return (String) obj;
    }

    @Override
    public final Object getCachedValue() {
        return this.cachedValue;
    }

    @Override
    public final void setCachedValue(Object obj) {
        // The same cast applies, so only Strings or null can be cached.
        this.cachedValue = (String) obj;
    }

}
