/*
 * Accepts a string only when it starts, case-sensitively, with the prefix followed by a colon and
 * is not in the excluded set; for example, prefix "k" accepts "k:a" but rejects "ka" and "K:a".
 */
package unnamed;

import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PrefixExclusionFilter implements Function1 {
    public final String prefix;
    public final LinkedHashSet excluded;

    @Override
    public final Object invoke(Object object) {
        final String text = (String) object;
        // Throws NullPointerException on a null input.
        text.getClass();
        return StringsKt.startsWith(text, this.prefix + ":", false) && !this.excluded.contains(text);
    }

    public PrefixExclusionFilter(String prefix, LinkedHashSet excluded) {
        this.prefix = prefix;
        this.excluded = excluded;
    }
}
