/*
 * Fills a list scope with content for a caption view, based on the items and three failure flags.
 * It adds either an empty placeholder or one entry per item, then a caption-failure block, then a
 * network-issue block. The caption-failure block needs captionFailed or a FAILED status. The
 * network block needs hasNetworkIssue and no captionFailed.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeedbackPanel implements Function1 {
    public final List items;
    public final boolean hasNetworkIssue;
    public final boolean captionFailed;
    public final CaptionStatus status;
    public final Integer captionError;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public FeedbackPanel(
            List items,
            boolean hasNetworkIssue,
            boolean captionFailed,
            CaptionStatus status,
            Integer captionError,
            Function0 primaryAction,
            Function0 secondaryAction
    ) {
        this.items = items;
        this.hasNetworkIssue = hasNetworkIssue;
        this.captionFailed = captionFailed;
        this.status = status;
        this.captionError = captionError;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposeScope composeScope = (ComposeScope) obj;
        composeScope.getClass();
        List items = this.items;
        // The placeholder appears only when there are no items and every problem flag is clear;
        // for example, empty items with hasNetworkIssue true skip it and add zero items instead.
        if (items.isEmpty() && !this.hasNetworkIssue && !this.captionFailed && this.status != CaptionStatus.FAILED) {
            ComposeScope.addGroup(composeScope, "empty_placeholder", ComposableLambda.EMPTY_PLACEHOLDER, 2);
        } else {
            RecordMapper recordMapper = new RecordMapper();
            ItemTypeMapper itemTypeMapper = new ItemTypeMapper(0);
            int size = items.size();
            ItemKeyProvider itemKeyProvider = new ItemKeyProvider(recordMapper, items);
            ListItemSender listItemSender = new ListItemSender(itemTypeMapper, items);
            ItemsContent itemsContent = new ItemsContent(items);
            // Each item gets a key from ItemKeyProvider and a content type from ListItemSender,
            // both reading the same list, so their indexes line up.
            composeScope.addItems(size, itemKeyProvider, listItemSender, new ComposableLambdaImpl(802480018, true, itemsContent));
        }
        // A FAILED status shows the failure actions even when captionFailed is false.
        if (this.captionFailed || this.status == CaptionStatus.FAILED) {
            ErrorDialogComposable errorDialogComposable = new ErrorDialogComposable(this.captionFailed, this.captionError, this.primaryAction, this.status, this.secondaryAction);
            ComposeScope.addGroup(composeScope, "caption_failure_actions", new ComposableLambdaImpl(1564031062, true, errorDialogComposable), 2);
        }
        // With status FAILED, captionFailed false and hasNetworkIssue true, both the failure
        // actions and the network-issue group are added.
        if (!this.captionFailed) {
            if (this.hasNetworkIssue) {
                ComposeScope.addGroup(composeScope, "network_issue", ComposableLambda.NETWORK_ISSUE, 2);
            }
        }
        return Unit.INSTANCE;
    }
}
