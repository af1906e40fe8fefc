/*
 * Continuation state for the suspending awaitImageBitmap call, holding the value it resumes with
 * and its label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.invite.InviteImageActivityKt", f = "InviteImageActivity.kt", l = {106}, m = "InviteImagePage$getImage", v = 1)
public final class InviteImageContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public InviteImageContinuation(final Continuation continuation4) {
        super(continuation4);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption, so awaitImageBitmap reuses this
        // object instead of creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return InviteImageKt.awaitImageBitmap(null, this);
    }
}
