package unnamed;

import java.util.Collection;

public final class ListRefresher implements zah {
    public final NoteEditorState state;

    public ListRefresher(NoteEditorState noteEditorState) {
        this.state = noteEditorState;
    }

    @Override
    public final Object invoke() {
        NoteEditorState noteEditorState = this.state;
        if (noteEditorState.shouldClear()) {
            noteEditorState.items.clear();
            return jvx.a;
        }
        noteEditorState.items.clear();
        noteEditorState.items.addAll((Collection) noteEditorState.itemsProvider.invoke());
        return jvx.a;
    }
}
