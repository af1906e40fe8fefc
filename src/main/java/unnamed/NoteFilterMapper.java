/*
 * A function whose behaviour depends on kind. Kind 0 treats the payload as a list and the argument
 * as a NoteVersion, and returns whether the list contains that version's note id. Any other kind
 * casts the argument, ignores it otherwise, and returns a new RingScopeWrapper around the payload
 * RingScope.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class NoteFilterMapper implements Function1 {

    public final int kind;

    public final Object payload;

    public NoteFilterMapper(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object entity) {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                List schedulerId = (List) obj;
                NoteVersion it = (NoteVersion) entity;
                // getClass() only makes a null entity throw NullPointerException before the
                // lookup.
                it.getClass();
                return schedulerId.contains(it.getNoteId());
            default:
                RingScope source = (RingScope) obj;
                CompositionScope it2 = (CompositionScope) entity;
                return new RingScopeWrapper(source);
        }
    }
}
