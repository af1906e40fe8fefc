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
      if (composer.m(changed & 1, (changed & 3) != 2)) {
         SettingsSpeakerActivity activity = this.activity;
         SpeakerPageState state = activity.getSpeakerViewModel();
         boolean firstChanged = composer.q(activity);
         Object firstValue = composer.p();
         Object empty = Composer.Companion.getEmpty();
         if (firstChanged || firstValue == empty) {
            firstValue = new ActivityAction2(activity, 2);
            composer.G(firstValue);
         }

         Function0 firstAction = (Function0) firstValue;
         boolean backChanged = composer.q(activity);
         Object backValue = composer.p();
         if (backChanged || backValue == empty) {
            backValue = new SpeakerBackAction(activity);
            composer.G(backValue);
         }

         Function0 backAction = (Function0) backValue;
         boolean saveChanged = composer.q(activity);
         Object saveValue = composer.p();
         if (saveChanged || saveValue == empty) {
            saveValue = new SpeakerSaveAction(activity);
            composer.G(saveValue);
         }

         Function0 saveAction = (Function0) saveValue;
         boolean lastChanged = composer.q(activity);
         Object lastValue = composer.p();
         if (lastChanged || lastValue == empty) {
            lastValue = new ActivityAction3(activity, 1);
            composer.G(lastValue);
         }

         SpeakerSettingsKt.SettingsSpeakerNewPage(state, firstAction, backAction, saveAction, (Function0) lastValue, composer, 0);
      } else {
         composer.f();
      }
      return Unit.INSTANCE;
   }
}
