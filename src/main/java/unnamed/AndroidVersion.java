/*
 * Exposes the device's SDK level as a nullable Integer in a nested holder, whose static block does
 * the reflective lookup the first time SdkIntHolder is used.
 */
package unnamed;

public final class AndroidVersion extends ThrowableSuppressionStrategy {

    public static final class SdkIntHolder {
        public static final Integer sdkInt;

        static {
            Integer num;
            try {
                // Read Build.VERSION.SDK_INT reflectively so this also works off Android.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    num = (Integer) value;
                } else {
                    num = null;
                }
            } catch (Throwable th) {
                num = null;
            }
            // A failed lookup, a non-Integer field or a value of zero or less all leave sdkInt
            // null, so callers must check for null before comparing.
            sdkInt = (num == null || num.intValue() <= 0) ? null : num;
        }
    }
}
