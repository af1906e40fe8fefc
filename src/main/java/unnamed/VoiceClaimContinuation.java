/*
 * Suspension frame for VoiceHoldPrewarmController.claim that holds the token, the claimant, the
 * last resumed value and the step between its suspension points.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.voice.VoiceHoldPrewarmController", f = "VoiceHoldPrewarm.kt", l = {313, 329}, m = "claim", v = 1)
public final class VoiceClaimContinuation extends ContinuationImpl {
    public String token;
    public VoiceHoldPrewarmController.Claim claimant;
    public Object value;
    public int step;
    public final VoiceHoldPrewarmController<Object> holder;

    public VoiceClaimContinuation(VoiceHoldPrewarmController voiceHoldPrewarmController, ContinuationImpl frameworkContinuation) {
        super(frameworkContinuation);
        this.holder = voiceHoldPrewarmController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit on step marks a resumption, so claim continues from the saved state and
        // ignores the null argument.
        this.step |= Integer.MIN_VALUE;
        return this.holder.claim(null, this);
    }
}
