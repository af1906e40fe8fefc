/*
 * On the first activity event only, marks the settings activity as injected and resolves its
 * component as a GlassesInjector.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsGlassesActivity;

public final class GlassesSettingsListener implements EventListener5 {
   public final SettingsGlassesActivity activity;

   public GlassesSettingsListener(SettingsGlassesActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(ActivityEvent event) {
      // injects only once
      if (!activity.injected) {
         // The flag is set before the component is resolved, so later events skip this block even
         // if resolution throws.
         activity.injected = true;
         ((GlassesInjector)activity.component()).getClass();
      }

   }
}
