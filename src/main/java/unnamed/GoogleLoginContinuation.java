/*
 * Continuation object for IntroduceActivity.signInWithGoogle, holding the activity, the value
 * passed on resumption and the state word. invokeSuspend stores that value, sets the sign bit of
 * resumeState to mark the call as a resumption and re-enters signInWithGoogle with this object.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.login.IntroduceActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.login.IntroduceActivity", f = "IntroduceActivity.kt", l = {135, 140}, m = "googleLogin", v = 1)
public final class GoogleLoginContinuation extends ContinuationImpl {
    public Boolean rememberedFlag;
    public Object result;
    public int resumeState;
    public final IntroduceActivity activity;


    public GoogleLoginContinuation(IntroduceActivity introduceActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = introduceActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= 0x80000000;
        return IntroduceActivity.signInWithGoogle(this.activity, this);
    }
}
