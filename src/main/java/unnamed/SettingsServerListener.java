/*
 * Listener that, on the first event it receives, marks the settings server activity as injected
 * and touches its injector component. Later events change nothing.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsServerActivity;

public final class SettingsServerListener implements yoo {
   public final SettingsServerActivity activity;

   @Override
   public final void a(ugc event) {
      InjectableSettingsServerActivity target = this.activity;
      // Injection happens only once per activity instance.
      if (!target.injected) {
         target.injected = true;
         ((SettingsServerActivityInjector) target.component()).getClass();
      }
   }

   public SettingsServerListener(SettingsServerActivity activity) {
      this.activity = activity;
   }
}
