/*
 * A deferred no-argument callback bound to one item. Invoking it either edits the editor state's
 * item collection or hands the item to a one-argument fallback, and it always returns Unit so it
 * fits the Kotlin Function0 shape.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Either removes the item from or adds it to the editor state's collection,
 * or hands it to the fallback callback.
 */
public final class CollectionUpdateTask implements Function0 {

    public final Function1 fallback;

    public final NoteItem item;

    public final boolean useCollection;

    public final boolean remove;

    public final NoteEditorState collection;

    /**
     * The fallback is called only when useCollection is false; in that case remove and collection
     * are ignored.
     */
    public CollectionUpdateTask(Function1 single, NoteItem noteItem, boolean useCollection, boolean remove, NoteEditorState noteEditorState) {
        this.fallback = single;
        this.item = noteItem;
        this.useCollection = useCollection;
        this.remove = remove;
        this.collection = noteEditorState;
    }

    @Override
    public final Object invoke() {
        NoteItem item = this.item;
        if (useCollection) {
            boolean remove = this.remove;
            NoteEditorState collection = this.collection;
            // Removal works directly on the items collection, while adding goes through addItem on
            // the editor state.
            if (remove) {
                collection.items.remove(item);
            } else {
                collection.addItem(item);
            }
        } else {
            this.fallback.invoke(item);
            Unit unit = Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
