/*
 * Saves the state of a suspended attemptConnect call: the fields hold its locals between
 * suspensions, and label records where to resume. invokeSuspend stores the result, sets the sign
 * bit of label so the callee recognises a resume of this frame, and re-enters attemptConnect with
 * null and zero arguments plus this continuation.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.lorleto.prirelia.common.card.CardDeviceManagerHolder",
  f = "CardDeviceManagerHolder.kt",
  l = {984, 987, 1002, 990, 992, 1002, 994, 1002, 996, 1002, 1002, 1002},
  m = "formatThenBound",
  v = 1
)
public final class FormatThenBoundContinuation extends ContinuationImpl {
  public boolean done;

  public Object result;

  public int label;

  public int index;

  public CardLinkClient client;

  public StateMachineRecorder recorder;

  public Card card;

  public Serializable extra;

  public String prefix;

  public String suffix;

  public final CardBinder owner;

  public FormatThenBoundContinuation(CardBinder owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.attemptConnect(null, null, null, 0, this);
  }
}
