/*
 * Zero-argument action that, when invoked, starts a coroutine in the captured scope to run
 * AskNoteOpenContinuation with the captured view model, note record and context. invoke returns
 * Unit at once while the work runs asynchronously, so cancelling the scope cancels the open task.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskChatColumnKt;
import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import com.lorleto.prirelia.common.ui.ask.SyncRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AskCoroutineAction implements Function0 {
   public final CoroutineScope scope;
   public final AskViewModel2 controller;
   public final SyncRecord.NoteRecord note;
   public final Context context;

   public AskCoroutineAction(CoroutineScope scope, AskViewModel2 controller, SyncRecord.NoteRecord note, Context context) {
      this.scope = scope;
      this.controller = controller;
      this.note = note;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      AskChatColumnKt.AskNoteOpenContinuation openTask = new AskChatColumnKt.AskNoteOpenContinuation(this.controller, this.note, this.context, null);
      // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the task
      // immediately.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, openTask);
      return Unit.INSTANCE;
   }
}
