/*
 * Continuation state for ShareActionSheetState.updatePublishUrl. It keeps one string local, the
 * resumed result and the state label. On resume it calls updatePublishUrl again with itself, so
 * the method continues from the saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.share.ShareActionSheetState", f = "ShareActionSheet.kt", l = {124, 126}, m = "updatePublishUrl", v = 1)
public final class ShareUrlUpdateContinuation extends BaseContinuation {
    public String L$0;

    public Object result;

    public int label;

    public final ShareActionSheetState this$0;

    public ShareUrlUpdateContinuation(ShareActionSheetState shareActionSheetState, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = shareActionSheetState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the null arguments are passed alongside this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updatePublishUrl(null, null, this);
    }
}
