package unnamed;

public final class DeviceActionLambda implements pbh {
    public final NoteRecord note;

    /**
     * The int argument is ignored.
     */
    public DeviceActionLambda(NoteRecord noteRecord, int i) {
        this.note = noteRecord;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();
        NoteComposables.showNoteContent(this.note, composer, pmq.b(1));
        return jvx.a;
    }
}
