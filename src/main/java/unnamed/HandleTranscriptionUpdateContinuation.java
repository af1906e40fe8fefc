/*
 * Suspension state for SyncManager's handleTranscriptionUpdate, kept between suspension points
 * together with a transcription reference.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
      c = "com.lorleto.prirelia.common.data.sync.SyncManager",
      f = "SyncManager.kt",
      l = {1049, 1062},
      m = "handleTranscriptionUpdate",
      v = 1
)
public final class HandleTranscriptionUpdateContinuation extends ContinuationImpl {

   public final SyncManager owner;

   // Resume point inside the suspend function; its sign bit is set on each resume.
   public int label;

   public Transcription transcriptionRef;

   public Object result;

   public HandleTranscriptionUpdateContinuation(SyncManager owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Setting the sign bit tells the suspend function that it is being resumed with this
      // continuation, so it continues from the saved label instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return SyncManager.accessHandleTranscriptionUpdate(this.owner, null, this);
   }
}
