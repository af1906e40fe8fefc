/*
 * Saved-state frame for the view model's suspending loadMorePublishRecords. records keeps the list
 * across a suspension, and invokeSuspend stores the resumed result and calls back into the view
 * model with this frame.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@CoroutineMetadata(
   className = "com.lorleto.prirelia.common.viewmodel.NoteViewModel",
   fileName = "NoteViewModel.kt",
   lineNumbers = {872, 881},
   methodName = "loadMorePublishRecords",
   version = 1
)
public final class LoadMorePublishRecordsContinuation extends ContinuationImpl {
   public List records;
   public int label;
   public final NoteViewModel viewModel;
   public Object result;

   public LoadMorePublishRecordsContinuation(NoteViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resumption, so the method continues from label rather than starting
      // with a fresh frame.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.loadMorePublishRecords(this);
   }
}
