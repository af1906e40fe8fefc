package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity;
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity;

public final class AddMarkdownLauncher implements ThunkCallback {
    public final NoteDetailComposeActivity activity;

    public AddMarkdownLauncher(NoteDetailComposeActivity noteDetailComposeActivity) {
        this.activity = noteDetailComposeActivity;
    }

    @Override
    public final Object invoke() {
        ValueHolder<String> stringHolder = NoteDetailComposeActivity.stringHolder;
        NoteDetailComposeActivity noteDetailComposeActivity = this.activity;
        Intent intent = new Intent(noteDetailComposeActivity, (Class<?>)AddMarkdownActivity.class);
        intent.putExtra("noteId", noteDetailComposeActivity.getNote().getId());
        noteDetailComposeActivity.startActivity(intent);
        return UnitValue.UNIT;
    }
}
