/*
 * Holds a key and two values recorded for it, and builds the IllegalArgumentException raised when
 * the same key is given more than once.
 */
package unnamed;

public final class DuplicateKeyHelper {

    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyHelper(Object obj, Object value1, Object value2) {
        key = obj;
        firstValue = value1;
        secondValue = value2;
    }

    /**
     * Each object goes through String.valueOf, so null ones appear as the text null instead of
     * failing.
     */
    public final IllegalArgumentException duplicateKeyError() {
        String firstKeyStr = String.valueOf(key);
        String secondKeyStr = String.valueOf(firstValue);
        return new IllegalArgumentException(StringConcatHelper.concat(String.valueOf(key), "=", String.valueOf(secondValue), StringBuilderFactory.concat("Multiple entries with same key: ", firstKeyStr, "=", secondKeyStr, " and ")));
    }
}
