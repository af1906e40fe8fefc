/*
 * A no-argument click action that passes one captured NoteRecord to the captured onNoteClick and
 * returns Unit, so a row can hold a plain callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {

    public final Function1<NoteRecord, Unit> onNoteClick;

    public final NoteRecord note;

    public ItemClickAction(Function1<? super NoteRecord, Unit> onNoteClick, NoteRecord note) {
        this.onNoteClick = (Function1<NoteRecord, Unit>) onNoteClick;
        this.note = note;
    }

    @Override
    public final Object invoke() {
        this.onNoteClick.invoke(this.note);
        return Unit.INSTANCE;
    }
}
