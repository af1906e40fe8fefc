/*
 * Keeps the state of NoteViewModel.fetchTopicRecords across suspension: the resumed result, a
 * label and the topics list. On resume it re-enters fetchTopicRecords with this same object.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.viewmodel.NoteViewModel",
   f = "NoteViewModel.kt",
   l = {1360},
   m = "fetchTopicRecords",
   v = 1
)
public final class FetchTopicRecordsContinuation extends ContinuationImpl {
   public Object result;
   public int labelIndex;
   public List topics;
   public final NoteViewModel owner;

   public FetchTopicRecordsContinuation(NoteViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

    @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of labelIndex and keeps its lower bits before re-entering.
      this.labelIndex |= Integer.MIN_VALUE;
      return this.owner.fetchTopicRecords(this);
   }
}
