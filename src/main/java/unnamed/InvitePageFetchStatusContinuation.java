/*
 * Holds the saved state while the invite page's status fetch is suspended: invokeSuspend stores
 * the result, marks resumption in the sign bit of label and re-enters
 * InviteActivityKt.refreshInviteTime with this object.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.invite.InviteActivityKt", f = "InviteActivity.kt", l = {228}, m = "InvitePage$lambda$0$fetchStatus", v = 1)
public final class InvitePageFetchStatusContinuation extends ContinuationImpl {
    public MutableState fetchFlow;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return InviteActivityKt.refreshInviteTime(null, null, this);
    }

    public InvitePageFetchStatusContinuation(ContinuationCallback continuation) {
        super(continuation);
    }
}
