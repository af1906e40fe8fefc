package unnamed;

import android.content.Context;

public final class AttachmentSummaryClickAction implements ThunkCallback {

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
      EventUtils.logEventSimple(EventUtils.INSTANCE, context,
            "attachment_summary_update_click");
      CoroutineLauncher4.launch(scope, null, null,
            new SummaryAttachmentUploader(
                  repository,
                  context,
                  analytics,
                  null
            ), 3);
      return UnitValue.UNIT;
   }
}
