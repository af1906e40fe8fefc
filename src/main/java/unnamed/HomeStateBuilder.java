/*
 * Fills a lazy list scope with the home entries. It adds an empty-state entry when the item list
 * is empty, a photo import tip when that flag is set, one entry per item keyed by its id, and a
 * closing spacer when there are items. Entries are added in that order, so the empty entry and the
 * tip come before any item. Each entry wraps its content in a ComposableFunction. The per-item
 * content receives the timestamp, callbacks, stores and context held in the fields.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class HomeStateBuilder implements Function1 {
    public final AttachmentState listener;
    public final Context context;
    public final TranscriptBuffer navigator;
    public final SearchRequestState itemsStore;
    public final CoroutineScope photoController;
    public final Function2 emptyContent;
    public final List items;
    public final boolean showPhotoImportTip;
    public final String sourceTitle;
    public final Function3 itemLayout;
    public final MutableState state;
    public final MutableItemList colorScheme;
    public final Map extras;
    public final Function2 footer;
    public final Function1 itemBinder;
    public final long timestamp;

    /**
     * Arguments are assigned by position as below. Two parameters are Function2 (empty content and
     * footer), so callers must keep this order.
     */
    public HomeStateBuilder(List list, boolean bl, Function2 function2, CoroutineScope coroutineScope2, Context context, String string, MutableState mutableState, TranscriptBuffer transcriptBuffer, long l, SearchRequestState searchRequestState, Function3 function3, Function1 function1, Map map, AttachmentState attachmentState, MutableItemList mutableItemList, Function2 function22) {
        this.items = list;
        this.showPhotoImportTip = bl;
        this.emptyContent = function2;
        this.photoController = coroutineScope2;
        this.context = context;
        this.sourceTitle = string;
        this.state = mutableState;
        this.navigator = transcriptBuffer;
        this.timestamp = l;
        this.itemsStore = searchRequestState;
        this.itemLayout = function3;
        this.itemBinder = function1;
        this.extras = map;
        this.listener = attachmentState;
        this.colorScheme = mutableItemList;
        this.footer = function22;
    }

    @Override
    public final Object invoke(Object object) {
        ComposeScope list = (ComposeScope)object;
        list.getClass();
        List selectedSet = this.items;
        // The empty entry is added when there are no items, and the tip can still follow it.
        if (selectedSet.isEmpty()) {
            ComposableFunction emptyLambda = new ComposableFunction(801613449, new EmptyStateContent3(this.emptyContent), true);
            ComposeScope.addItem(list, "empty_marker_state", emptyLambda, 2);
        }
        boolean photoImportTip = this.showPhotoImportTip;
        CoroutineScope photoController = this.photoController;
        Context context = this.context;
        if (photoImportTip) {
            // The tip content gets the coroutine scope, the shared state, the context and the
            // source title.
            ComposableFunction tipLambda = new ComposableFunction(920306930, new FooterContent(photoController, this.state, context, this.sourceTitle), true);
            ComposeScope.addItem(list, "photo_import_tip", tipLambda, 2);
        }
        Iterator iterator2 = selectedSet.iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                // The spacer is added with a null key, and only after at least one item entry.
                if (!((Collection)selectedSet).isEmpty()) {
                    ComposeScope.addItem(list, null, LazyItemPlaceholders.spacer, 3);
                }
                return Unit.INSTANCE;
            }
            // Each element must be an ImageAttachment; any other type fails the cast.
            ImageAttachment pinnedNoteEntity = (ImageAttachment) iterator2.next();
            String id2 = pinnedNoteEntity.getId();
            // A new content lambda is built for each item, with the same shared dependencies.
            PreviewerContentLambda previewerContentLambda2 = new PreviewerContentLambda(this.timestamp, pinnedNoteEntity, photoController, this.itemBinder, this.footer, this.itemLayout, this.itemsStore, this.listener, this.colorScheme, this.navigator, context, this.extras);
            ComposableFunction itemLambda = new ComposableFunction(101824802, previewerContentLambda2, true);
            ComposeScope.addItem(list, id2, itemLambda, 2);
        }
    }
}
