package unnamed;

import android.view.WindowInsetsController;

public final class StatusBarHelper {
    // Clears the light status bar appearance flag
    public static void clearLightStatusBars(WindowInsetsController controller) {
        // With mask 8, only that bit is set to 0 and the other appearance bits are left unchanged.
        controller.setSystemBarsAppearance(0, 8);
    }
}
