/*
 * Holds the suspended state of requestCreateTopicByTag: the resume value, the state label and one
 * saved string.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.viewmodel.NoteViewModel",
   f = "NoteViewModel.kt",
   l = {1536, 1540},
   m = "requestCreateTopicByTag",
   v = 1
)
public final class RequestCreateTopicByTagContinuation extends ContinuationImpl {
   public String L$0;
   public Object result;
   public int label;
   public final NoteViewModel2 this$0;

   public RequestCreateTopicByTagContinuation(NoteViewModel2 viewModel, ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit tells requestCreateTopicByTag that it is resuming with this
      // continuation rather than starting fresh. That is why its arguments can be null here: the
      // saved state is read back from this object.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.requestCreateTopicByTag(null, null, this);
   }
}
