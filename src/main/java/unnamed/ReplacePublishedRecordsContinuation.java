/*
 * Holds the suspended state of replacePublishedRecords: records and label persist across a
 * suspension, and invokeSuspend stores the resumed result, sets the sign bit of label and calls
 * back into the view model with this object.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.viewmodel.NoteViewModel",
   f = "NoteViewModel.kt",
   l = {898},
   m = "replacePublishedRecords",
   v = 1
)
public final class ReplacePublishedRecordsContinuation extends ContinuationImpl {
   public ArrayList records;
   public Object result;
   public int label;
   public final NoteViewModel2 viewModel;

   public ReplacePublishedRecordsContinuation(NoteViewModel2 viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.replacePublishedRecords((ArrayList)null, this);
   }
}
