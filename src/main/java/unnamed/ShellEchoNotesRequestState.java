/*
 * Continuation object for the suspending notes request, keeping its result, resume label and local
 * values alive across suspension points.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import androidx.compose.runtime.MutableState;

@DebugMetadata(
   f = "ShellEchoSheetUI.kt",
   l = {497, 504},
   m = "request",
   v = 1,
   c = "com.lorleto.prirelia.common.ui.main.assistant.ShellEchoNotesSheetState"
)
public final class ShellEchoNotesRequestState extends ContinuationImpl {
   // Holds the value the last suspension resumed with.
   public Object result;
   public int label;
   // These fields carry request's locals from before a suspension to after it.
   public boolean isFirstPage;
   public boolean isLoading;
   public MutableState notesCursor;
   public final Navigator owner;

   public ShellEchoNotesRequestState(Navigator owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label tells request it is being resumed with this continuation
      // rather than called fresh, so it picks up from the saved label. The arguments passed here
      // are placeholders that the resumed body does not read.
      label |= Integer.MIN_VALUE;
      return this.owner.request(false, false, null, null, null, this);
   }
}
