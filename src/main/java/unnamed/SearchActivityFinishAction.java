package unnamed;

import android.os.Build;

import com.lorleto.prirelia.common.ui.note.search.SearchActivity;

public final class SearchActivityFinishAction implements ThunkCallback {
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
      return UnitValue.INSTANCE;
   }
}
