/*
 * A two-argument function that ignores its integer index and returns the id of the given
 * NoteRecord. A null record throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DynamicValueExtractor implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj3) {
        ((Integer) obj).intValue();
        NoteRecord record = (NoteRecord) obj3;
        record.getClass();
        return record.getId();
    }
}
