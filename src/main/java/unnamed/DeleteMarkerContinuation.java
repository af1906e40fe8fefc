/*
 * Coroutine state holder for the suspending deleteMarker call on AudioSectionController. Its
 * fields keep the marker, an index, the last result and the resume label across suspension points,
 * and resuming re-enters deleteMarker with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.audio.LongDetailCardState", f = "LongDetailCardState.kt", l = {374,
        376, 377}, m = "deleteMarker", v = 1)
public final class DeleteMarkerContinuation extends ContinuationImpl {
   public AudioMarker marker;
   public int savedIndex;
   public Object result;
   public int label;
   public final AudioSectionController controller;

   public DeleteMarkerContinuation(AudioSectionController controller, ContinuationImpl completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label tells deleteMarker that this is a resumption, so it
      // continues from the saved label instead of starting a new call.
      this.label |= Integer.MIN_VALUE;
      return this.controller.deleteMarker(null, this);
   }
}
