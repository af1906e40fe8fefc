/*
 * Works out and switches which launcher icon alias component is active, using the package
 * manager's per-component enabled state as the only stored record. The default alias in its
 * manifest state (0, COMPONENT_ENABLED_STATE_DEFAULT) means the default icon is showing. After a
 * switch, the chosen alias is explicitly enabled and the old one is disabled or reset. setAppIcon
 * calls getCurrentIcon first, so both must read the same naming scheme, the common prefix plus an
 * icon suffix.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class AppIconManager {
   /**
    * Returns Default when the default alias was never overridden or the clone alias is explicitly
    * enabled. Otherwise it returns the first entry, in list order, whose alias is explicitly
    * enabled, falling back to Default if none is.
    */
   public static AppIcon getCurrentIcon(Context context) {
      boolean defaultIconEnabled = isDefaultIconEnabled(context);
      AppIcon defaultIcon = AppIcon.Default;
      if (defaultIconEnabled) {
         return defaultIcon;
      } else if (isIconEnabled(context, "clone")) {
         return defaultIcon;
      } else {
         AppIconList icons = AppIcon.entries;
         ReadOnlyList.Itr iterator = EntriesAccess.iterator(icons, icons);

         while(iterator.hasNext()) {
            AppIcon icon = (AppIcon)iterator.next();
            if (isIconEnabled(context, icon.suffix)) {
               return icon;
            }
         }

         return defaultIcon;
      }
   }

   public static boolean isDefaultIconEnabled(Context context) {
      // This is true only while the component still has its manifest state (0), not when it was
      // explicitly enabled (1).
      return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, "com.lorleto.prirelia.common.icon.default")) == 0;
   }

   public static void setAppIcon(Context context, AppIcon icon) {
      String newSuffix = icon.suffix;
      AppIcon currentIcon = getCurrentIcon(context);
      // Choosing the icon already shown changes no component state.
      if (currentIcon == icon) {
         return;
      }

      boolean defaultIconEnabled = isDefaultIconEnabled(context);
      AppIcon defaultIcon = AppIcon.Default;
      // First switch away from the untouched default: the default alias is disabled (2) and the
      // target is enabled (1). Default maps to the clone alias. Flag 1 is DONT_KILL_APP, so the
      // process keeps running.
      if (defaultIconEnabled) {
         String enableSuffix = icon == defaultIcon ? "clone" : newSuffix;

         context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, "com.lorleto.prirelia.common.icon.default"), 2, 1);
         context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, "com.lorleto.prirelia.common.icon.".concat(enableSuffix)), 1, 1);
      } else {
         // Later switches reset the current alias to its manifest state (0) rather than disabling
         // it. Example: current icon A and target Default resets A's alias to 0 and enables clone.
         String disableSuffix = currentIcon == defaultIcon ? "clone" : currentIcon.suffix;
         String enableSuffix = icon == defaultIcon ? "clone" : newSuffix;

         context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, "com.lorleto.prirelia.common.icon.".concat(disableSuffix)), 0, 1);
         context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, "com.lorleto.prirelia.common.icon.".concat(enableSuffix)), 1, 1);
      }

   }

   public static boolean isIconEnabled(Context context, String suffix) {
      // Only an explicit enable (1) counts here; an alias left in its manifest state reads as not
      // enabled.
      return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, "com.lorleto.prirelia.common.icon.".concat(suffix))) == 1;
   }
}
