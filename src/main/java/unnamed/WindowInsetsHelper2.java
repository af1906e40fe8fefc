/*
 * Sets system-bar appearance flag 16, using 16 as the mask so that other appearance flags stay
 * unchanged.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper2 {
    public static void setLightSystemBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
