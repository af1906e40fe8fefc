/*
 * Action that copies the current audio page record's id to the clipboard, using a title and a
 * message taken from string resources.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetTitleSupplier implements Function0 {
   public final Context context;
   public final AudioPlayViewModel settingsStore;

   public WidgetTitleSupplier(Context context, AudioPlayViewModel settingsStore) {
      this.context = context;
      this.settingsStore = settingsStore;
   }

   @Override
   public final Object invoke() {
      Context context = this.context;
      String noticeTitle = context.getString(2132017669);
      // The record comes from the view model's page state at call time, not when the action was
      // built.
      NoteRecord record = (NoteRecord)this.settingsStore.getAudioPlayPageState().state.getValue();
      String noticeContent;
      // A missing record or a null id copies an empty string instead of failing.
      if (record == null || (noticeContent = record.getId()) == null) {
         noticeContent = "";
      }
      ShareUtilsKt.copyToClipboard(context, noticeTitle, noticeContent, context.getString(2132019533), null);
      return Unit.INSTANCE;
   }
}
