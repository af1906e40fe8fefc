/*
 * Renders the row for one index of notes inside an item scope. It reads the NoteRecord at that
 * index, remembers an ItemClickAction built from onNoteClick and that note, and passes both to
 * NoteBlockUi.noteItem. The remembered action is rebuilt only when the callback or the note
 * changes, or when the slot is still empty. The whole body is skipped when the composer reports
 * that nothing changed.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ItemRowRenderer implements Function4 {

    public final List notes;

    public final Function1 onNoteClick;

    public ItemRowRenderer(List list, Function1 onNoteClick) {
        this.notes = list;
        this.onNoteClick = onNoteClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        nak itemScope = (nak) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // When the caller's bits under mask 6 are 0, the caller knows nothing about the scope, so
        // it is compared here: 4 marks it changed and 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // 0x93 keeps the force bit and the low bit of each of three argument slots. The body is
        // skipped only when the masked value is 146, that is 2 + 16 + 128, meaning every slot is
        // marked unchanged and force is clear. The 128 bit is never set here and can come only
        // from the incoming changed value.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            NoteRecord noteRecord = (NoteRecord) this.notes.get(index);
            composer.startReplaceGroup(-833229071);
            Function1 clickCallback = this.onNoteClick;
            boolean changedInputs = composer.changed(clickCallback) | composer.changedInstance(noteRecord);
            Object objRememberedValue = composer.rememberedValue();
            if (changedInputs || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ItemClickAction(clickCallback, noteRecord);
                composer.updateRememberedValue(objRememberedValue);
            }
            NoteBlockUi.noteItem(noteRecord, null, null, false, false, 0, false, (Function0) objRememberedValue, null, null, null, null, null, false, null, composer, 100666368, 0, 32374);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
