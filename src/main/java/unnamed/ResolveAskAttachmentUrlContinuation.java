/*
 * Holds the suspended state of AskChatColumnKt.resolveAskAttachmentUrl between suspension points,
 * keeping the attachment URL and an API client holder across resumptions.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskChatColumnKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@CoroutineMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatColumnKt", f = "AskChatColumn.kt", l = {2325, 2325, 2329}, m = "resolveAskAttachmentUrl", v = 1)
public final class ResolveAskAttachmentUrlContinuation extends ContinuationImpl {
    public String attachmentUrl;
    public int label;
    public ApiClientHolder2 state;

    public ResolveAskAttachmentUrlContinuation(Continuation continuation) {
        super(continuation);
    }

    // Holds the value or failure that the last suspension resumed with, which the resumed call
    // reads.
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells resolveAskAttachmentUrl that it is being resumed
        // with this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        // Both nulls are passed because a resumed call reads its saved state from this object
        // instead.
        return AskChatColumnKt.resolveAskAttachmentUrl(null, null, this);
    }
}
