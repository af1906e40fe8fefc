package unnamed;

import android.view.WindowInsetsController;

/**
 * Clears the light appearance of the status bar and the navigation bar.
 */
public final class WindowInsetsUtils {
  public static void clearLightSystemBars(WindowInsetsController controller) {
    // Passing appearance 0 under this mask clears both light flags. Appearance bits outside the
    // mask are left untouched.
    controller.setSystemBarsAppearance(
        0,
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS |
            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }
}
