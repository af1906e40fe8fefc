/*
 * Returns the string for resource id i from the given Context. Both str and the fetched string are
 * null-checked through getClass, which throws on null.
 */
package unnamed;

import android.content.Context;

public final class StringResources {
    public static String resolveString(int i, String str, Context context) {
        str.getClass();
        String string = context.getString(i);
        string.getClass();
        return string;
    }
}
