/*
 * Finishes the search activity and applies an exit transition only when it was started with the
 * withAnimation extra set. API level 34 and above use the dedicated transition helper; older
 * versions call overridePendingTransition with fixed animation resources.
 */
package unnamed;

import android.os.Build;

import com.lorleto.prirelia.common.ui.note.search.SearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchActivityFinishAction implements Function0 {
   public final SearchActivity activity;

   public SearchActivityFinishAction(SearchActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int stability = SearchActivity.STABILITY;
      SearchActivity activity = this.activity;
      activity.finish();
      if (activity.getIntent().getBooleanExtra("withAnimation", false)) {
         if (Build.VERSION.SDK_INT >= 34) {
            SearchActivityTransitions.applySearchTransition(activity);
         } else {
            activity.overridePendingTransition(2130772000, 2130772042);
         }
      }
      return Unit.INSTANCE;
   }
}
