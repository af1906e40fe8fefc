package unnamed;

/**
 * Context values.
 */
public final class ContextValues {
    /**
     * Finds the value for the key in the model's values, then in its defaults.
     * @param asyncImageModel model holding the values.
     * @param key value key.
     * @return the found value, else the key's default value.
     */
    public static final <T> T findValue(final AsyncImageModel asyncImageModel, final ExtraValues.Key2<T> key) {
        // A null entry counts as absent, so lookup falls through to the defaults and then to
        // key.defaultValue.
        final Object value = asyncImageModel.localValues.values.get(key);
        if (value == null) {
            final Object fallback = asyncImageModel.defaults.localValues.values.get(key);
            // Unchecked cast, so a stored value of the wrong type fails where the caller uses it,
            // not here.
            return fallback == null ? key.defaultValue : (T) fallback;
        }
        return (T) value;
    }

    /**
     * Finds the value for the key in the holder's values.
     * @param contextHolder holder of the values.
     * @param key value key.
     * @return the found value, else the key's default value.
     */
    public static final <T> T findContextValue(final ContextHolder contextHolder, final ExtraValues.Key2<T> key) {
        final Object value = contextHolder.context.values.get(key);
        return value == null ? key.defaultValue : (T) value;
    }
}
