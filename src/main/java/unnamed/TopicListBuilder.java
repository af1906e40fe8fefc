/*
 * Fills a lazy list scope with the topic screen's items, filtered by the current search text. With
 * an empty search a leading note-list item is added; in NORMAL fetch mode an uncategorized-topic
 * item follows when it matches the search; then comes one item per topic whose name contains the
 * search, keyed by topic id. Matching is a case-sensitive substring test.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.ListIterator;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class TopicListBuilder implements Function1 {
    public final Context context;
    public final boolean showUncategorized;
    public final CoroutineScope navigator;
    public final Function1 onEdit;
    public final Function1 onOpen;
    public final String topicId;
    public final MutableItemList topics;
    public final MutableState searchText;
    public final ModeState viewModel;
    public final TopicRecord topicHelper;

    public TopicListBuilder(MutableState mutableState, ModeState modeState, TopicRecord topicEntity, MutableItemList mutableItemList, CoroutineScope coroutineScope3, Function1 singleParamCallback, Function1 singleParamCallback2, boolean z, Context context, String str) {
        this.searchText = mutableState;
        this.viewModel = modeState;
        this.topicHelper = topicEntity;
        this.topics = mutableItemList;
        this.navigator = coroutineScope3;
        this.onOpen = singleParamCallback;
        this.onEdit = singleParamCallback2;
        this.showUncategorized = z;
        this.context = context;
        this.topicId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposeScope composeScope = (ComposeScope) obj;
        // The note-list item appears only while no search text is entered.
        if (((CharSequence) this.searchText.getValue()).length() == 0) {
            ComposeScope.addItem$default(composeScope, (Object) null, new ComposableLambdaImpl(-1725667281, true, new NoteListContent2(this.navigator, this.onOpen, this.onEdit, this.viewModel, this.topics, this.showUncategorized)), 3);
        }
        if (this.viewModel.modeState.getValue() == FetchMode.NORMAL) {
            // The uncategorized entry is matched on its own name like any other topic and uses the
            // fixed key __uncategorized_topic__.
            if (((CharSequence) this.searchText.getValue()).length() == 0 || StringsKt.contains(this.topicHelper.getName(), (CharSequence) this.searchText.getValue(), false)) {
                ComposeScope.addItem$default(composeScope, "__uncategorized_topic__", new ComposableLambdaImpl(-1724038911, true, new UncategorizedTopicContent(this.viewModel, this.topicHelper, this.context, this.topicId, this.navigator)), 2);
            }
        }
        Iterable iterable = this.topics;
        // A non-empty search copies the matching topics into a new list; an empty search iterates
        // the original list directly, keeping its order.
        if (((CharSequence) this.searchText.getValue()).length() != 0) {
            ArrayList arrayList = new ArrayList();
            ListIterator iterator = this.topics.listIterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // ignoreCase is false, so a search for work does not match a topic named Work.
                if (StringsKt.contains(((TopicRecord) next).getName(), (CharSequence) this.searchText.getValue(), false)) {
                    arrayList.add(next);
                }
            }
            iterable = arrayList;
        }
        for (TopicRecord topicEntity : (Iterable<TopicRecord>) iterable) {
            String id = topicEntity.getId();
            // Each topic item is keyed by its id, and its content gets the same view model,
            // context, current topic id and scope as the uncategorized entry.
            ComposeScope.addItem$default(composeScope, id, new ComposableLambdaImpl(900308061, true, new TopicContent(this.viewModel, topicEntity, this.context, this.topicId, this.navigator)), 2);
        }
        return Unit.INSTANCE;
    }
}
