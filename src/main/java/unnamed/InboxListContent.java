package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.ListIterator;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public final class InboxListContent implements Function1 {
    public final SnapshotStateList groups;
    public final SnapshotStateList inbox;
    public final BillingItemLoader listener;
    public final Function1 onItemClick;
    public final Context context;
    public final TodoHistoryViewModel owner;
    public final CoroutineScope callbacks;
    public final MutableState expanded;
    public final MutableState showAll;

    public InboxListContent(SnapshotStateList inbox, MutableState expanded, MutableState showAll, SnapshotStateList groups, TodoHistoryViewModel owner, CoroutineScope callbacks, BillingItemLoader listener, Function1 onItemClick, Context context) {
        this.inbox = inbox;
        this.expanded = expanded;
        this.showAll = showAll;
        this.groups = groups;
        this.owner = owner;
        this.callbacks = callbacks;
        this.listener = listener;
        this.onItemClick = onItemClick;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope) {
        ComposeScope composeScope = (ComposeScope) scope;
        composeScope.getClass();
        SnapshotStateList inbox = this.inbox;
        boolean empty = inbox.isEmpty();
        SnapshotStateList groups = this.groups;
        TodoHistoryViewModel owner = this.owner;
        CoroutineScope callbacks = this.callbacks;
        if (!empty) {
            MutableState expanded = this.expanded;
            InboxHeaderContent inboxHeaderContent = new InboxHeaderContent(expanded, inbox);
            ComposeScope.item(composeScope, "inbox_header", new ComposableLambdaImpl(95632981, true, inboxHeaderContent), 2);
            // While collapsed, the inbox shows only its header item.
            if ((Boolean) expanded.getValue()) {
                int size = inbox.size();
                int i = 0;
                // hasMore depends only on the full size, not on showAll, so the view-more item
                // stays after everything is shown. For example, 5 records with showAll false emit
                // rows 0 to 2 plus view-more, and with showAll true emit rows 0 to 4 plus
                // view-more. With 3 records, all three are emitted and there is no view-more.
                boolean hasMore = size > 3;
                MutableState showAll = this.showAll;
                for (Object item : ((Boolean) showAll.getValue()).booleanValue() ? inbox : CollectionsKt.take(inbox, 3)) {
                    int next = i + 1;
                    // Guards the running index against wrapping past Integer.MAX_VALUE into a
                    // negative value.
                    if (i < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    TodoRecord todoRecord = (TodoRecord) item;
                    String id = todoRecord.getId();
                    // Each row's content gets its index within the shown slice, the whole inbox
                    // list and hasMore alongside its own record.
                    InboxItemContent inboxItemContent = new InboxItemContent(i, inbox, hasMore, todoRecord, owner, callbacks);
                    ComposeScope.item(composeScope, id, new ComposableLambdaImpl(480690330, true, inboxItemContent), 2);
                    i = next;
                }
                if (hasMore) {
                    InboxViewMoreContent inboxViewMoreContent = new InboxViewMoreContent(callbacks, this.listener, showAll, inbox, groups);
                    ComposeScope.item(composeScope, "inbox_view_more", new ComposableLambdaImpl(1108437279, true, inboxViewMoreContent), 2);
                }
            }
        }
        // Groups are listed after the inbox section whether or not the inbox is empty.
        ListIterator iterator = groups.listIterator();
        while (true) {
            ListIteratorWrapper groupIterator = (ListIteratorWrapper) iterator;
            if (!groupIterator.hasNext()) {
                break;
            }
            TodoCardModel todoCardModel = (TodoCardModel) groupIterator.next();
            String chatId = todoCardModel.chatId;
            InboxGroupHeaderContent inboxGroupHeaderContent = new InboxGroupHeaderContent(todoCardModel, this.onItemClick, this.context, callbacks, owner);
            ComposeScope.item(composeScope, chatId, new ComposableLambdaImpl(-2062954604, true, inboxGroupHeaderContent), 2);
            for (TodoRecord todoRecord : (ArrayList<TodoRecord>) todoCardModel.list) {
                String id = todoRecord.getId();
                VoiceRowContent voiceRowContent = new VoiceRowContent(callbacks, owner, todoRecord);
                ComposeScope.item(composeScope, id, new ComposableLambdaImpl(1259635712, true, voiceRowContent), 2);
            }
            // The end marker's key is built from the chat id plus a suffix, so it differs from the
            // header key of the same group.
            ComposeScope.item(composeScope, row.concat(todoCardModel.chatId, "_end"), CodecHolder.FIRST_CODEC, 2);
        }
        // The list always ends with a "list_end" item, even when both the inbox and the groups are
        // empty.
        ComposeScope.item(composeScope, "list_end", CodecHolder.SECOND_CODEC, 2);
        return Unit.INSTANCE;
    }
}
