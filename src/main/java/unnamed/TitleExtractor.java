/*
 * Maps a RingDownloadedNote to its note id, returning null instead when the id is null, empty or
 * whitespace only.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TitleExtractor implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        RingDownloadedNote note = (RingDownloadedNote) obj;
        String noteId = note.getNoteId();
        if (noteId == null || StringsKt.isBlank(noteId)) {
            return null;
        }
        return noteId;
    }
}
