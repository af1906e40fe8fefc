/*
 * Holds the suspended state of runRound in CardAutoSyncSession. The fields keep its locals across
 * suspension points, and label records where to resume. invokeSuspend stores the result and calls
 * runRound again with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardAutoSyncSession",
    f = "CardAutoSyncSession.kt",
    l = {121, 122, 123, 124, 127, 128, 128, 129, 132, 134, 136, 158, 159, 172, 174, 188},
    m =
    "runRound",
    v = 0x1)
public final class RunRoundContinuation extends ContinuationImpl {
  public Object cardRef;
  public Object sessionRef;
  public long startTime;
  public Map itemMap;
  public Iterator itemIterator;
  public Object currentItem;
  public boolean roundFlag;
  public double delaySeconds;
  public int indexA;
  public int indexB;
  public int indexC;
  public int indexD;
  public boolean autoSyncFlag;
  public Object stateA;
  public Object stateB;
  public Object stateC;
  public Object stateD;
  public Object result;
  public int label;
  public final CardAutoSyncSession session;

  public RunRoundContinuation(CardAutoSyncSession session, ContinuationImpl completion) {
    super(completion);
    this.session = session;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // In the Kotlin coroutine scheme, the sign bit of label tells runRound that this object is
    // being resumed, so it reuses this object instead of wrapping a new continuation.
    this.label |= 0x80000000;
    return CardAutoSyncSession.access$runRound(session, this);
  }
}
