/*
 * Function applied to a CardRecordingDraft. An unconsumed draft is replaced by a copy carrying the
 * captured id, title, body, subtitle, attachments and tags. A consumed draft is returned as the
 * same object, unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class UpdateMessageAction implements Function1 {
    public final String $id;
    public final String $title;
    public final String $body;
    public final String $subtitle;
    public final ArrayList $attachments;
    public final List $tags;

    public UpdateMessageAction(String $id, String $title, String $body, String $subtitle, ArrayList $attachments, ItemList $tags) {
        this.$id = $id;
        this.$title = $title;
        this.$body = $body;
        this.$subtitle = $subtitle;
        this.$attachments = $attachments;
        this.$tags = $tags;
    }

    @Override
    public final Object invoke(Object obj) {
        CardRecordingDraft draft = (CardRecordingDraft) obj;
        // getClass() acts as a null check, so a null draft throws NullPointerException before
        // isConsumed is reached.
        draft.getClass();
        // copy$default takes the trailing int mask to decide which parameters keep the draft's
        // current values. The null and false arguments are therefore not written as given.
        return !draft.isConsumed() ? CardRecordingDraft.copy$default(draft, this.$id, this.$title, this.$body, this.$subtitle, this.$attachments, this.$tags, null, null, null, null, false, false, 516223) : draft;
    }
}
