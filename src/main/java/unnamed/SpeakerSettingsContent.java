package unnamed;

import com.lorleto.prirelia.common.ui.settings.speaker.SettingsSpeakerActivity;

public final class SpeakerSettingsContent implements pbh {
   public final SettingsSpeakerActivity activity;

   public SpeakerSettingsContent(SettingsSpeakerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      pzc composer = (pzc) o;
      int changed = (Integer) o1;
      int defaultId = SettingsSpeakerActivity.DEFAULT_ID;
      if (composer.m(changed & 1, (changed & 3) != 2)) {
         SettingsSpeakerActivity activity = this.activity;
         SpeakerPageState state = activity.getSpeakerViewModel();
         boolean firstChanged = composer.q(activity);
         Object firstValue = composer.p();
         pzc$a$a empty = pzc.a.a;
         if (firstChanged || firstValue == empty) {
            firstValue = new ActivityAction2(activity, 2);
            composer.G(firstValue);
         }

         zah firstAction = (zah) firstValue;
         boolean backChanged = composer.q(activity);
         Object backValue = composer.p();
         if (backChanged || backValue == empty) {
            backValue = new SpeakerBackAction(activity);
            composer.G(backValue);
         }

         zah backAction = (zah) backValue;
         boolean saveChanged = composer.q(activity);
         Object saveValue = composer.p();
         if (saveChanged || saveValue == empty) {
            saveValue = new SpeakerSaveAction(activity);
            composer.G(saveValue);
         }

         zah saveAction = (zah) saveValue;
         boolean lastChanged = composer.q(activity);
         Object lastValue = composer.p();
         if (lastChanged || lastValue == empty) {
            lastValue = new ActivityAction3(activity, 1);
            composer.G(lastValue);
         }

         SpeakerSettingsKt.SettingsSpeakerNewPage(state, firstAction, backAction, saveAction, (zah) lastValue, composer, 0);
      } else {
         composer.f();
      }
      return jvx.a;
   }
}
