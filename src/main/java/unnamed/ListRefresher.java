/*
 * Refreshes the items list of a NoteEditorState: it always empties the list and, unless
 * shouldClear() is true, refills it with the collection returned by itemsProvider.
 */
package unnamed;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListRefresher implements Function0 {
    public final NoteEditorState state;

    public ListRefresher(NoteEditorState noteEditorState) {
        this.state = noteEditorState;
    }

    @Override
    public final Object invoke() {
        NoteEditorState noteEditorState = this.state;
        // When shouldClear() is true, the provider is not invoked at all.
        if (noteEditorState.shouldClear()) {
            noteEditorState.items.clear();
            return Unit.INSTANCE;
        }
        noteEditorState.items.clear();
        // A provider result that is not a Collection throws ClassCastException after items has
        // already been cleared.
        noteEditorState.items.addAll((Collection) noteEditorState.itemsProvider.invoke());
        return Unit.INSTANCE;
    }
}
