/*
 * Reports whether a throwable or one of its causes is an FfiException.StateConflict, checking at
 * most eight links: th itself plus seven causes.
 */
package unnamed;

import com.prirelia.ring.internal.FfiException;

import java.util.Iterator;
import kotlin.sequences.SequencesKt;

public final class FfiErrors {
    public static final boolean isStateConflict(Throwable th) {
        // The sequence ends at the first null cause, so a null th, or a chain with no match, gives
        // false.
        Iterator it2 = SequencesKt.take(SequencesKt.generateSequence(th, Throwable::getCause), 8).iterator();
        while (it2.hasNext()) {
            Throwable next = (Throwable) it2.next();
            if (next instanceof FfiException.StateConflict) {
                return true;
            }
        }
        return false;
    }
}
