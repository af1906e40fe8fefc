/*
 * Callback that, when invoked, opens AddMarkdownActivity from the note detail screen, passing the
 * id of the note that activity currently shows under the extra key "noteId", and returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity;
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddMarkdownLauncher implements Function0 {
    public final NoteDetailComposeActivity activity;

    public AddMarkdownLauncher(NoteDetailComposeActivity noteDetailComposeActivity) {
        this.activity = noteDetailComposeActivity;
    }

    @Override
    public final Object invoke() {
        ValueHolder<String> stringHolder = NoteDetailComposeActivity.stringHolder;
        NoteDetailComposeActivity noteDetailComposeActivity = this.activity;
        Intent intent = new Intent(noteDetailComposeActivity, (Class<?>)AddMarkdownActivity.class);
        // getNote() is read each time the callback runs, not at construction, so the id is that of
        // whichever note is shown at that moment.
        intent.putExtra("noteId", noteDetailComposeActivity.getNote().getId());
        noteDetailComposeActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
