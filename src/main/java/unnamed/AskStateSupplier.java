/*
 * Builds a snapshot from an AskViewModel2 each time it is invoked: the current chat id, a map from
 * every chat group's id to its item count, and the set of ids of groups still active. A group
 * counts as active when its status is Streaming or when any of its items reports inProgress true.
 * The three values are returned together in a new ScheduledTaskCardRefreshKey.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import com.lorleto.prirelia.common.ui.ask.AskViewModel2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

public final class AskStateSupplier implements Function0 {
    public final AskViewModel2 viewModel;

    public AskStateSupplier(AskViewModel2 askViewModel2) {
        this.viewModel = askViewModel2;
    }

    @Override
    public final Object invoke() {
        AskViewModel2 askViewModel2 = this.viewModel;
        // The explicit chat id wins and the current session's id is the fallback; id stays null
        // when neither exists.
        String id = (String) askViewModel2.currentChatId.getValue();
        if (id == null) {
            ChatSession session = askViewModel2.currentSession.getValue();
            id = session != null ? session.getId() : null;
        }
        MutableItemList<ChatGroup> chatItems = askViewModel2.chatItems;
        ModelHolder localShape = AskComposablesKt.LocalAskCardShape;

        // initial map capacity
        int expectedCapacity = MapsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault(chatItems, 10));
        // default
        int capacity = 16;
        // Capacity never drops below 16: with 5 groups the computed capacity is smaller and 16 is
        // used, while with 20 groups the computed value exceeds 16 and is kept.
        if (expectedCapacity >= 16) {
            capacity = expectedCapacity;
        }

        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        // LinkedHashMap keeps groups in list order; a repeated group id keeps its first position
        // but takes the later item count.
        ListIterator<ChatGroup> listIterator = chatItems.listIterator();
        while (true) {
            // The cast requires chatItems.listIterator() to return a ListIteratorWrapper,
            // otherwise a ClassCastException is thrown.
            ListIteratorWrapper<ChatGroup> listIteratorWrapper = (ListIteratorWrapper) listIterator;
            if (!listIteratorWrapper.hasNext()) {
                break;
            }
            ChatGroup chatGroup = listIteratorWrapper.next();
            linkedHashMap.put(chatGroup.id, chatGroup.items.size());
        }
        ArrayList<ChatGroup> arrayList = new ArrayList<>();
        ListIterator<ChatGroup> listIterator2 = chatItems.listIterator();
        groups:
        while (true) {
            ListIteratorWrapper<ChatGroup> listIteratorWrapper2 = (ListIteratorWrapper) listIterator2;
            if (!listIteratorWrapper2.hasNext()) {
                break;
            }
            ChatGroup chatGroup2 = listIteratorWrapper2.next();
            // Streaming groups skip the item scan and are always kept.
            if (chatGroup2.status.getValue() != ChatStatus.Streaming) {
                MutableItemList<ChatItem> groupItems = chatGroup2.items;
                // A group that is not streaming and has no items is dropped without scanning.
                if (groupItems != null && groupItems.isEmpty()) {
                    continue;
                }
                // a finished group is kept only while one of its items is still in progress
                ListIterator<ChatItem> itemIterator = groupItems.listIterator();
                ListIteratorWrapper<ChatItem> itemIteratorWrapper;
                do {
                    itemIteratorWrapper = (ListIteratorWrapper) itemIterator;
                    if (!itemIteratorWrapper.hasNext()) {
                        // Running out of items without finding one in progress moves straight to
                        // the next group, so this group is never added.
                        continue groups;
                    }
                } while (!(Boolean) itemIteratorWrapper.next().inProgress.getValue());
            }
            arrayList.add(chatGroup2);
        }
        // Only ids are kept; duplicate ids collapse into one entry and order follows the group
        // list.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (ChatGroup chatGroup3 : arrayList) {
            linkedHashSet.add(chatGroup3.id);
        }
        return new ScheduledTaskCardRefreshKey(id, linkedHashMap, linkedHashSet);
    }
}
