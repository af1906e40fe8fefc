/*
 * Trims a string with TrimNotch and returns the result, or null when the input is null or nothing
 * is left after trimming.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TrimToNull implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        String s = (String) p1;
        if (s != null) {
            String charSequence = TrimNotch.trim(s).toString();
            if (charSequence != null && charSequence.length() > 0)
                return charSequence;
        }
        return null;
    }
}
