package unnamed;

public final class TitleExtractor implements SingleParamCallback {

    @Override
    public final Object invoke(Object obj) {
        RingDownloadedNote note = (RingDownloadedNote) obj;
        String noteId = note.noteId;
        // Null or blank ids become null. Any other id is returned unchanged.
        if (noteId == null || StringUtils2.isBlank(noteId)) {
            return null;
        }
        return noteId;
    }
}
