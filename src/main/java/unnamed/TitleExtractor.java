package unnamed;

import kotlin.jvm.functions.Function1;

public final class TitleExtractor implements Function1 {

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
