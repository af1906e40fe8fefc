/*
 * Continuation for the suspending fetchTodayNotes of ShellEchoViewModel. It stores the resumed
 * result and then re-enters that method with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.ui.main.assistant.ShellEchoViewModel",
   f = "ShellEchoViewModel.kt",
   l = {57, 58},
   m = "fetchTodayNotes",
   v = 1
)
public final class FetchTodayNotesContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;
   public final ShellEchoViewModel this$0;

   public FetchTodayNotesContinuation2(ShellEchoViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label, so fetchTodayNotes treats the call as a resumption
      // rather than a fresh start.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchTodayNotes(this);
   }
}
