/*
 * Lays the window out edge to edge with transparent status and navigation bars, then sets the icon
 * appearance of both bars through an insets controller picked by SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarsStyler {
    /**
     * Empty hook in this class; subclasses may override it to prepare the window.
     */
    public void prepareWindow(Window window) {
    }

    public void applyStyle(
            ResourceCondition defaultStyle,
            ResourceCondition nightStyle,
            Window window,
            View view,
            boolean statusBarContrast,
            boolean navigationBarContrast) {
        // Turns off decor fitting so content draws behind the now-transparent bars.
        WindowCompatHelper.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        ViewKeyboardController insetsController = new ViewKeyboardController(view);
        InsetsControllerCompat.Impl impl;
        // SDK 35 and up uses Api35Impl, SDK 30 to 34 uses Api30Impl, and older versions use
        // BaseImpl.
        if (Build.VERSION.SDK_INT >= 35) {
            impl = new InsetsControllerCompat.Api35Impl(window, insetsController);
        } else if (Build.VERSION.SDK_INT >= 30) {
            impl = new InsetsControllerCompat.Api30Impl(window, insetsController);
        } else {
            impl = new InsetsControllerCompat.BaseImpl(window, insetsController);
        }
        // Light bars are requested when contrast is off, so passing true selects the non-light
        // appearance.
        impl.setLightStatusBars(!statusBarContrast);
        impl.setLightNavigationBars(!navigationBarContrast);
    }
}
