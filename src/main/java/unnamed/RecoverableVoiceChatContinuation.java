/*
 * Holds the suspended state of VoiceChatTargetKt.recoverableVoiceChatResult, keeping the pending
 * and target results between suspension and resumption.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.voice.VoiceChatTargetKt", f = "VoiceChatTarget.kt", l = { 102 }, m =
    "recoverableVoiceChatResult", v = 1)
public final class RecoverableVoiceChatContinuation extends ContinuationImpl {
  public Object result;
  public int stateFlags;
  public VoiceChatResult pending;
  public VoiceChatResult target;

  public RecoverableVoiceChatContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // With the top bit set, the function resumes from this object's saved state rather than from
    // these null, false and zero arguments.
    this.stateFlags |= Integer.MIN_VALUE;
    return VoiceChatTargetKt.recoverableVoiceChatResult(null, null, null, false, 0L, null, this);
  }
}
