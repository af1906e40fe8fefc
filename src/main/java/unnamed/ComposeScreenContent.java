/*
 * Supplies the composable body for one of two activities, chosen by kind: 0 renders the calendar
 * content for a CalendarActivity, and any other value renders the general settings screen for a
 * SettingsGeneralActivity. Each branch first asks the composer whether to run or skip. When it
 * runs, it reads values from the activity, reuses remembered callbacks unless the activity
 * instance changed, and calls the screen function. The target must be the activity type that
 * matches kind, or the cast throws ClassCastException.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsGeneralActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarActivity.CalendarEventsRefresher;
import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenContent implements Function2 {
   public final int kind;
   public final BaseActivity target;

   public ComposeScreenContent(BaseActivity target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      // The composer returns this sentinel when nothing is remembered yet at a slot, so comparing
      // against it tells when a callback must be created.
      Object empty = Composer.Companion.getEmpty();
      BaseActivity target = this.target;
      switch (kind) {
         case 0: {
            CalendarActivity activity = (CalendarActivity)target;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            int defaultValue = CalendarActivity.DEFAULT_VALUE;
            // The bit test is true unless the low two bits of changed equal 2, and the composer
            // uses it with the low bit to decide between running the body and skipping.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               NoteViewModel2 sharedViewModel = (NoteViewModel2)activity.sharedViewModel.getValue();
               TodoViewModel todoViewModel = activity.getTodoViewModel();
               DatePickerState calendarViewModel = activity.getCalendarViewModel();
               CalendarRepository repository = activity.getCalendarRepository();
               boolean instanceChanged = composer.changedInstance(activity);
               Object refresher = composer.rememberedValue();
               // Builds the refresher only when the activity instance differs from the last
               // composition or no value is stored yet, so recompositions keep the same function
               // object.
               if (instanceChanged || refresher == empty) {
                  refresher = new CalendarEventsRefresher(activity, null);
                  composer.updateRememberedValue(refresher);
               }

               Function1 onRefresh = (Function1)refresher;
               // initialPage, refreshKey and expandInbox are read from the activity's state
               // holders each time this body runs.
               CalendarPage initialPage = (CalendarPage)activity.initialPage.getValue();
               int refreshKey = ((Number)activity.refreshKey.getValue()).intValue();
               int expandInbox = ((Number)activity.expandInbox.getValue()).intValue();
               boolean activityChanged = composer.changedInstance(activity);
               // Remembered values are taken in call order, so this second slot for the
               // no-argument callback must stay after the refresher's slot.
               Object callback = composer.rememberedValue();
               if (activityChanged || callback == empty) {
                  callback = new ActivityCallback(activity, 1);
                  composer.updateRememberedValue(callback);
               }

               CalendarActivityKt.CalendarContent(sharedViewModel, todoViewModel, calendarViewModel, repository, onRefresh, initialPage, refreshKey, expandInbox, (Function0)callback, composer, 4096);
            } else {
               // Skipping leaves the previously emitted calendar content in place.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            SettingsGeneralActivity activity = (SettingsGeneralActivity)target;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            int noFlags = SettingsGeneralActivity.NO_FLAGS;
            // The same run-or-skip check as the calendar branch.
            if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
               boolean instanceChanged = composer.changedInstance(activity);
               Object callback = composer.rememberedValue();
               if (instanceChanged || callback == empty) {
                  // The settings screen gets ActivityCallback kind 2, while the calendar branch
                  // uses kind 1.
                  callback = new ActivityCallback(activity, 2);
                  composer.updateRememberedValue(callback);
               }

               SettingsGeneralScreenKt.SettingsGeneralScreen((Function0)callback, composer, 0);
            } else {
               // Skipping leaves the previously emitted settings screen in place.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
