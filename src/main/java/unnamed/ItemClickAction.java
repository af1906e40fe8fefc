package unnamed;

/**
 * Click handler bound to one note. Invoking it passes that note to the callback and returns unit.
 */
public final class ItemClickAction implements zah {

    public final bbh<NoteRecord, jvx> onNoteClick;

    public final NoteRecord note;

    public ItemClickAction(bbh<? super NoteRecord, jvx> onNoteClick, NoteRecord note) {
        this.onNoteClick = (bbh<NoteRecord, jvx>) onNoteClick;
        this.note = note;
    }

    @Override
    public final Object invoke() {
        this.onNoteClick.invoke(this.note);
        return jvx.a;
    }
}
