/*
 * When invoked, starts AudioPlayActivity from the captured context. The note's id, the memo id and
 * a fromNoteDetail flag set to true go in as intent extras. Because the class is a Kotlin
 * Function0, invoke returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioPlayLauncher implements Function0 {
    public final Context context;
    public final NoteDetailContent2 note;
    public final String memoId;

    public AudioPlayLauncher(
            Context context, NoteDetailContent2 note, String memoId) {
        this.context = context;
        this.note = note;
        this.memoId = memoId;
    }

    @Override
    public Object invoke() {
        var intent = new Intent(context, AudioPlayActivity.class);
        intent.putExtra("noteId", note.getNoteId());
        intent.putExtra("memoId", memoId);
        intent.putExtra("fromNoteDetail", true);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
