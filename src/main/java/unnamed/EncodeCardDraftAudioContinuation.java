/*
 * Saved-state frame for the suspending encodeCardDraftAudio function. Its fields keep the
 * function's iterators, counters, draft, owner and current file across suspensions, and
 * invokeSuspend records the resumed result and re-enters the function with this frame.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@CoroutineMetadata(
   className = "com.lorleto.prirelia.common.card.CardFileSyncServiceKt",
   fileName = "CardFileSyncService.kt",
   lineNumbers = {586},
   methodName = "encodeCardDraftAudio",
   version = 1
)
public final class EncodeCardDraftAudioContinuation extends ContinuationImpl {
   public Iterator fileIterator;
   public int index;
   public Iterator segmentIterator;
   public int label;
   public Object result;
   public int count;
   public int offset;
   public rfb draft;
   public ncp owner;
   public File file;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label as a resumption, so the function reuses this frame
      // instead of creating a new one; its real arguments come back from the saved fields.
      this.label |= Integer.MIN_VALUE;
      return CardFileSyncServiceKt.encodeCardDraftAudio(null, null, this);
   }

   public EncodeCardDraftAudioContinuation(Continuation completion) {
      super(completion);
   }
}
