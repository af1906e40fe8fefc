/*
 * Carries the suspended state of RingClientHolder.startRecording. invokeSuspend stores the result,
 * sets the sign bit of label to mark a resume of this frame, and calls startRecording again with
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingClientHolder", f = "RingClientHolder.kt", l = {1145}, m = "startRecording", v = 1)
public final class StartRecordingContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final RingClientHolder client;

  public StartRecordingContinuation(RingClientHolder client, Continuation completion) {
    super(completion);
    this.client = client;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.client.startRecording(this);
  }
}
