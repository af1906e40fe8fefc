/*
 * Callback that opens the note detail screen from the ask topic activity for the note it receives,
 * passing the note's id as an intent extra.
 */
package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.ask.AskTopicActivity;
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenNoteDetailAction implements Function1 {
    public final AskTopicActivity activity;

    public OpenNoteDetailAction(final AskTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final NoteRecord note = (NoteRecord)o;
        final int initial_VALUE = AskTopicActivity.INITIAL_VALUE;
        // Fails with NullPointerException on a null note, before any intent is built.
        note.getClass();
        final Intent intent = new Intent(this.activity, NoteDetailComposeActivity.class);
        intent.putExtra("", note.getId());
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
