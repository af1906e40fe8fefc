/*
 * Holds the resume state of the suspending queryCurrentNotes on NoteViewModel2. label records
 * which suspension point to continue from, result holds the resumed value, and the other fields
 * keep locals across suspensions.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.viewmodel.NoteViewModel",
   f = "NoteViewModel.kt",
   l = {675, 678, 704, 706, 708, 713, 715, 717, 720, 722, 727, 740, 741, 743, 751, 764},
   m = "queryCurrentNotes",
   v = 1
)
public final class QueryCurrentNotesContinuation extends ContinuationImpl {
   public ListItem item;
   public String text;
   public List list;
   public NoteViewModel2 spilledViewModel;
   public NoteViewModel2 spilledViewModelCopy;
   public NoteViewModel2 spilledReceiver;
   public NoteViewModel2 spilledOwner;
   public Object result;
   public int label;
   public final NoteViewModel2 viewModel;

   public QueryCurrentNotesContinuation(NoteViewModel2 viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this object as an in-progress continuation, so
      // queryCurrentNotes reuses it rather than making a new one.
      label |= 0x80000000;
      return viewModel.queryCurrentNotes(null, this);
   }
}
