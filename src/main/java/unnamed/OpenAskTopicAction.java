/*
 * Action that opens the ask-topic screen for an attachment item, passing the item's id as the
 * extra_topic_id extra. It does nothing when that id is null or blank.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.ask.AskTopicActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class OpenAskTopicAction implements Function0 {
    public final Context context;

    public final AskAttachmentItem topic;

    public OpenAskTopicAction(Context context, AskAttachmentItem askAttachmentItem) {
        this.context = context;
        this.topic = askAttachmentItem;
    }

    @Override
    public final Object invoke() {
        String topicId = topic.getId();
        if (topicId == null) {
            return Unit.INSTANCE;
        }
        // A blank id such as "   " is treated like null, so no screen opens for it.
        if (StringsKt.isBlank(topicId)) {
            topicId = null;
        }
        if (topicId == null) {
            return Unit.INSTANCE;
        }
        Intent intent = new Intent(context, AskTopicActivity.class);
        intent.putExtra("extra_topic_id", topicId);
        // The flag is added only when context is not an Activity; an Activity context starts the
        // screen without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
