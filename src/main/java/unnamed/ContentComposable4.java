/*
 * Calls NoteRecordComposables.NoteRecordItem again with the note record, text, flag and default
 * mask captured at construction, as a restart lambda the composer can invoke with a new Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentComposable4 implements Lambda2 {
    public final NoteRecord noteRecord;
    public final String text;
    public final boolean flag;
    public final int defaultMask;

    public ContentComposable4(NoteRecord noteRecord, String text, boolean flag, int changed, int defaultMask) {
        this.noteRecord = noteRecord;
        this.text = text;
        this.flag = flag;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is read and dropped, and the constructor's changed value is not
        // kept; the item always receives updateChangedFlags(0x1).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(0x1);
        NoteRecordComposables.NoteRecordItem(this.noteRecord, this.text, this.flag, composer, updatedFlags,
                this.defaultMask);
        return Unit.INSTANCE;
    }
}
