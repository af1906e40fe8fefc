/*
 * Function whose kind chooses the mapping: kind 0 returns a SpeakerNoteReference's noteId, and any
 * other kind wraps an Integer in MappedValue.Index.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ValueMapper4 implements Function1 {
    public final int kind;

    public ValueMapper4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                SpeakerNoteReference reference = (SpeakerNoteReference) p0;
                reference.getClass();
                String str = reference.noteId;
                // Null, empty or whitespace-only ids map to null; for example, "  " gives null,
                // while "n1" is returned as it is.
                return str == null || StringsKt.isBlank(str) ? null : str;
            default:
                p0.getClass();
                int intValue = ((Integer) p0).intValue();
                return new MappedValue.Index(intValue);
        }
    }
}
