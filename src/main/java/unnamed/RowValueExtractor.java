/*
 * Two-argument function that ignores its first argument and returns the values field of its
 * FontStyleSpan second argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RowValueExtractor implements Function2 {


    @Override
    public final Object invoke(Object obj, Object obj2) {
        ItemMatcher saver = (ItemMatcher) obj;
        FontStyleSpan it = (FontStyleSpan) obj2;
        return it.values;
    }
}
