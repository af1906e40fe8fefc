/*
 * Click handler that records an analytics event for the attachment summary update, then starts an
 * upload job in the given coroutine scope.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AttachmentSummaryClickAction implements Function0 {

   public final Context context;
   public final CoroutineScope scope;
   public final SelectionLoader repository;
   public final AudioSectionController analytics;

   public AttachmentSummaryClickAction(Context context, CoroutineScope scope,
         SelectionLoader repository, AudioSectionController analytics) {
      this.context = context;
      this.scope = scope;
      this.repository = repository;
      this.analytics = analytics;
   }

   @Override
   public Object invoke() {
      // The event is logged before the job is launched, so it is recorded whatever the upload
      // later does.
      EventUtils.logEventSimple(EventUtils.INSTANCE, context,
            "attachment_summary_update_click");
      // launch does not wait: the SummaryAttachmentUploader body runs under the scope with default
      // start, so invoke may return Unit before any upload work has run.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SummaryAttachmentUploader(
                  repository,
                  context,
                  analytics,
                  null
            ));
      return Unit.INSTANCE;
   }
}
