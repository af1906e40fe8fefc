/*
 * Compose content for the speaker settings screen. When it is not skipped, it remembers four
 * callbacks bound to the activity and passes them, with the activity's speaker view model, to
 * SettingsSpeakerNewPage. Each callback is rebuilt only when the activity instance changes or its
 * slot is still empty.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.speaker.SettingsSpeakerActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpeakerSettingsContent implements Function2 {
   public final SettingsSpeakerActivity activity;

   public SpeakerSettingsContent(SettingsSpeakerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int changed = (Integer) o1;
      int defaultId = SettingsSpeakerActivity.DEFAULT_ID;
      // Bits 0 and 1 of changed hold the parameter state: with changed = 2 the first argument is
      // false and the composer may skip, while values such as 0 or 3 force the body to run. When
      // it skips, skipToGroupEnd keeps the slot table aligned.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         SettingsSpeakerActivity activity = this.activity;
         SpeakerPageState state = activity.getSpeakerViewModel();
         // The four callbacks each take their own slot in a fixed order; reordering these blocks
         // would hand back the wrong cached callback.
         boolean firstChanged = composer.changedInstance(activity);
         Object firstValue = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (firstChanged || firstValue == empty) {
            firstValue = new ActivityAction2(activity, 2);
            composer.updateRememberedValue(firstValue);
         }

         Function0 firstAction = (Function0) firstValue;
         boolean backChanged = composer.changedInstance(activity);
         Object backValue = composer.rememberedValue();
         if (backChanged || backValue == empty) {
            backValue = new SpeakerBackAction(activity);
            composer.updateRememberedValue(backValue);
         }

         Function0 backAction = (Function0) backValue;
         boolean saveChanged = composer.changedInstance(activity);
         Object saveValue = composer.rememberedValue();
         if (saveChanged || saveValue == empty) {
            saveValue = new SpeakerSaveAction(activity);
            composer.updateRememberedValue(saveValue);
         }

         Function0 saveAction = (Function0) saveValue;
         boolean lastChanged = composer.changedInstance(activity);
         Object lastValue = composer.rememberedValue();
         if (lastChanged || lastValue == empty) {
            lastValue = new ActivityAction3(activity, 1);
            composer.updateRememberedValue(lastValue);
         }

         // The final 0 passes no changed bits to the page, so the page gets no skipping
         // information from here.
         SpeakerSettingsKt.SettingsSpeakerNewPage(state, firstAction, backAction, saveAction, (Function0) lastValue, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
