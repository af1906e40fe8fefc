/*
 * Singleton helper that sets a window's display cutout mode to 3, changing the given layout params
 * in place.
 */
package unnamed;

import android.view.WindowManager;

public final class DisplayCutoutConfigurator {

   public static final DisplayCutoutConfigurator INSTANCE = new DisplayCutoutConfigurator();

   public final void setAlwaysInCutout(WindowManager.LayoutParams configuration) {
      configuration.layoutInDisplayCutoutMode = 3;
   }
}
