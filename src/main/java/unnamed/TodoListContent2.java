package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class TodoListContent2 implements Function1 {
    /**
     * Supplies hasHeader, visibleItems and showMoreLess, which decide which inbox items are added.
     */
    public final TodoInboxListModel inboxState;

    /**
     * Read only when the model has a header; false leaves out the inbox records and the view-more
     * item but keeps the header.
     */
    public final boolean showInbox;

    public final SnapshotStateList groups;

    public final MutableState onInboxClick;

    public final SnapshotStateList inboxItems;

    public final boolean isSelectionMode;

    /**
     * Passed only to the inbox record items and the view-more item.
     */
    public final ValueHolder7 itemCallback;

    public final TodoViewModel itemActions;

    public final BillingItemLoader viewMoreState;

    public final CoroutineScope coroutineScope;

    public final MutableState onEdit;

    public final MutableState onDelete;

    /**
     * Shared by the group headers, record rows, end items and the footer.
     */
    public final ValueTween listState;

    public final Function1 onGroupClick;

    public final Context context;

    /**
     * Passed to the record rows and the end items.
     */
    public final DrawerStateHolder onItemToggle;

    public final Function0 footerAction;

    public TodoListContent2(TodoInboxListModel todoInboxListModel, boolean showInbox, SnapshotStateList snapshotStateList, MutableState mutableState, SnapshotStateList snapshotStateList2, boolean isSelectionMode, RingScope.Holder holder, TodoViewModel todoViewModel, BillingItemLoader billingItemLoader, CoroutineScope coroutineScope3, MutableState mutableState2, MutableState mutableState3, ValueTween valueTween, Function1 singleParamCallback, Context context, DrawerStateHolder drawerStateHolder, Function0 thunkCallback) {
        this.inboxState = todoInboxListModel;
        this.showInbox = showInbox;
        this.groups = snapshotStateList;
        this.onInboxClick = mutableState;
        this.inboxItems = snapshotStateList2;
        this.isSelectionMode = isSelectionMode;
        this.itemCallback = holder;
        this.itemActions = todoViewModel;
        this.viewMoreState = billingItemLoader;
        this.coroutineScope = coroutineScope3;
        this.onEdit = mutableState2;
        this.onDelete = mutableState3;
        this.listState = valueTween;
        this.onGroupClick = singleParamCallback;
        this.context = context;
        this.onItemToggle = drawerStateHolder;
        this.footerAction = thunkCallback;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ComposeScope composeScope = (ComposeScope) obj;
        // getClass is called only so that a null scope throws a NullPointerException.
        composeScope.getClass();
        TodoInboxListModel todoInboxListModel = this.inboxState;
        SnapshotStateList snapshotStateList = this.groups;
        boolean hasHeader = todoInboxListModel.hasHeader;
        TodoViewModel todoViewModel = this.itemActions;
        CoroutineScope coroutineScope3 = this.coroutineScope;
        // Without a header the whole inbox section is skipped, whatever showInbox and showMoreLess
        // say.
        if (hasHeader) {
            MutableState mutableState = this.onInboxClick;
            SnapshotStateList snapshotStateList2 = this.inboxItems;
            InboxHeaderContent inboxHeaderContent = new InboxHeaderContent(mutableState, snapshotStateList2);
            ComposeScope.addGroup$default(composeScope, "inbox_header", new ComposableLambdaImpl(1415219167, true, inboxHeaderContent), 2);
            boolean showInbox = this.showInbox;
            if (showInbox) {
                List list = todoInboxListModel.visibleItems;
                Iterator it = ((Iterable) list).iterator();
                int i = 0;
                // The loop keeps its own index because each record item receives its position and
                // the full list along with the record.
                while (true) {
                    boolean hasNext = it.hasNext();
                    boolean selectionMode = this.isSelectionMode;
                    ValueHolder7 valueHolder7 = this.itemCallback;
                    if (!hasNext) {
                        // After the last record, the view-more item is added only when
                        // showMoreLess is set; either way the loop ends.
                        if (todoInboxListModel.showMoreLess) {
                            BillingItemLoader billingItemLoader = this.viewMoreState;
                            MutableState mutableState2 = this.onEdit;
                            MutableState mutableState3 = this.onDelete;
                            InboxViewMoreContent inboxViewMoreContent = new InboxViewMoreContent(selectionMode, snapshotStateList2, billingItemLoader, showInbox, snapshotStateList, coroutineScope3, mutableState2, mutableState3, valueHolder7);
                            ComposeScope.addGroup$default(composeScope, "inbox_view_more", new ComposableLambdaImpl(1646042325, true, inboxViewMoreContent), 2);
                            break;
                        }
                        break;
                    } else {
                        Object next = it.next();
                        int nextIndex = i + 1;
                        // A negative index means the int counter wrapped past Integer.MAX_VALUE
                        // records, which is reported through ListFactory.
                        if (i < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        TodoRecord todoRecord = (TodoRecord) next;
                        String id = todoRecord.getId();
                        InboxItemContent inboxItemContent = new InboxItemContent(selectionMode, valueHolder7, i, list, todoInboxListModel, todoViewModel, todoRecord);
                        // Each inbox item is keyed by its record id.
                        ComposeScope.addGroup$default(composeScope, id, new ComposableLambdaImpl(-1889027718, true, inboxItemContent), 2);
                        i = nextIndex;
                    }
                }
            }
        }
        // Groups are read from the snapshot list in order. For example, a group with chatId "a1"
        // and two records yields the keys "a1", the two record ids and then "a1_end".
        ListIterator iterator = snapshotStateList.listIterator();
        while (iterator.hasNext()) {
            final TodoCardModel todoCardModel = (TodoCardModel) iterator.next();
            String str = todoCardModel.chatId;
            ValueTween valueTween = this.listState;
            TodoScreenComposable todoScreenComposable = new TodoScreenComposable(valueTween, todoCardModel, this.onGroupClick, this.context, coroutineScope3, todoViewModel);
            ComposeScope.addGroup$default(composeScope, str, new ComposableLambdaImpl(1477827648, true, todoScreenComposable), 2);
            Iterator it2 = todoCardModel.list.iterator();
            while (it2.hasNext()) {
                final TodoRecord todoRecord2 = (TodoRecord) it2.next();
                String id2 = todoRecord2.getId();
                TodoItemRowContent todoItemRowContent = new TodoItemRowContent(todoViewModel, valueTween, todoCardModel, todoRecord2, this.onItemToggle, coroutineScope3, this.context);
                ComposeScope.addGroup$default(composeScope, id2, new ComposableLambdaImpl(354576468, true, todoItemRowContent), 2);
            }
            final ValueTween valueTween2 = valueTween;
            ListEndContent listEndContent = new ListEndContent(this.onItemToggle, coroutineScope3, todoViewModel, todoCardModel, valueTween2);
            ComposeScope.addGroup$default(composeScope, StringConcat.concat(todoCardModel.chatId, "_end"), new ComposableLambdaImpl(1618927863, true, listEndContent), 2);
        }
        // The footer is always added, even when there is no header and the group list is empty.
        FooterContent footerContent = new FooterContent(this.listState, todoViewModel, this.footerAction);
        ComposeScope.addGroup$default(composeScope, "todo_list_footer", new ComposableLambdaImpl(-48284476, true, footerContent), 2);
        return Unit.INSTANCE;
    }
}
