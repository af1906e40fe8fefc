/*
 * Trims a string and upper-cases it with Locale.ROOT, returning null for null, empty or blank
 * input; for example, " ab " gives "AB".
 */
package unnamed;

import java.util.Locale;
import kotlin.text.StringsKt;

public final class TextUtils4 {
    public static final String toUpperOrNull(String str) {
        String obj;
        String upperCase;
        if (str == null || (obj = StringsKt.trim((CharSequence) str).toString()) == null || (upperCase = obj.toUpperCase(Locale.ROOT)) == null || upperCase.length() <= 0) {
            return null;
        }
        return upperCase;
    }
}
