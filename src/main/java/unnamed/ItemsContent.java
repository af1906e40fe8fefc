/*
 * Fills a grid scope with one block per attachment of a chat group. Local attachment items are
 * used when the list holds any; otherwise the group's remote items are shown, and with neither
 * nothing is added. Each block gets a key built from the group id, its position and the item id,
 * and a content object that carries the context, the task scope and the action-button callback.
 * Both loops add each block with the same argument of 2 to GridScope.addItem.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ItemsContent implements Func1 {
    public final ArrayList items;
    public final ChatGroup message;
    public final Context context;
    public final TaskScope scope;
    public final Func1 actionButtonClick;

    public ItemsContent(ArrayList arrayList, ChatGroup chatGroup, Context context, TaskScope scope, Func1 function1) {
        this.items = arrayList;
        this.message = chatGroup;
        this.context = context;
        this.scope = scope;
        this.actionButtonClick = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatGroup chatGroup = this.message;
        String groupId = chatGroup.id;
        GridScope gridScope = (GridScope) obj;
        gridScope.getClass();
        ArrayList arrayList = this.items;
        Context context = this.context;
        TaskScope scope = this.scope;
        Func1 function1 = this.actionButtonClick;
        // Local items win; remote items are shown only when there are none.
        if (!arrayList.isEmpty()) {
            int i3 = 0;
            for (Object obj2 : arrayList) {
                int i4 = i3 + 1;
                // Guards against the index wrapping past Integer.MAX_VALUE; the throw null makes
                // sure this path never goes on to add an item.
                if (i3 < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }
                AskAttachmentItem askAttachmentItem = (AskAttachmentItem) obj2;
                String id = askAttachmentItem.getId();
                // A missing id becomes empty, so group g1, index 2 and no id give the key g1_2_.
                if (id == null) {
                    id = "";
                }
                String str = groupId + "_" + i3 + "_" + id;
                BlockItemContent blockItemContent = new BlockItemContent(askAttachmentItem, context, scope, str, function1);
                GridScope.addItem(gridScope, str, new ComposableBlock(-1898412836, blockItemContent, true), 2);
                i3 = i4;
            }
        } else if (!chatGroup.getRemoteItems().isEmpty()) {
            int i = 0;
            for (Object obj1 : chatGroup.getRemoteItems()) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }
                DomainAttachment domainAttachment = (DomainAttachment) obj1;
                // Remote keys carry a _remote_ segment, so g1_remote_0_a cannot clash with the
                // local key g1_0_a for the same index and id.
                String str = groupId + "_remote_" + i + "_" + domainAttachment.getId();
                RemoteItemContent remoteItemContent = new RemoteItemContent(domainAttachment, str, function1, scope, context);
                GridScope.addItem(gridScope, str, new ComposableBlock(-996927822, remoteItemContent, true), 2);
                i = i2;
            }
        }
        return UnitResult.INSTANCE;
    }
}
