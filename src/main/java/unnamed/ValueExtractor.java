/*
 * Key selector taking an index and a KeyboardHistoryStore.Entry; it ignores the index and returns
 * the entry's id, throwing NullPointerException on a null entry.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ValueExtractor implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).intValue();
        KeyboardHistoryStore.Entry entry = (KeyboardHistoryStore.Entry) obj2;
        entry.getClass();
        return entry.id;
    }
}
