/*
 * Function1 that casts its argument to String and returns the result of NoteSummary.trimSpaces.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StringConverter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return NoteSummary.trimSpaces((String) obj);
    }
}
