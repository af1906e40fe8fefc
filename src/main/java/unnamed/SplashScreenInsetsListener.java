/*
 * Hierarchy listener for the decor view. It reacts to the first SplashScreenView child added,
 * records in the holder's enabled flag whether the root view reports system window insets, and
 * then removes itself.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

public final class SplashScreenInsetsListener implements ViewGroup.OnHierarchyChangeListener {
    public final SplashScreenSetup holder;
    public final HostActivity activity;

    public SplashScreenInsetsListener(SplashScreenSetup holder, HostActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    public final void onChildViewAdded(View view, View view1) {
        boolean applyThemeAttributes;
        // Other child views are ignored and the listener stays attached.
        if (view1 instanceof SplashScreenView) {
            SplashScreenView splashScreenView = (SplashScreenView) view1;
            splashScreenView.getClass();
            WindowInsets build = new WindowInsets.Builder().build();
            build.getClass();
            // The rect starts as the widest possible bounds and is passed to
            // computeSystemWindowInsets together with empty insets.
            Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            // enabled becomes true when the root returns different insets or leaves a non-empty
            // rect; otherwise false.
            if (build != splashScreenView.getRootView().computeSystemWindowInsets(build, rect) || !rect.isEmpty()) {
                applyThemeAttributes = true;
            } else {
                applyThemeAttributes = false;
            }
            holder.enabled = applyThemeAttributes;
            View decorView = activity.getWindow().getDecorView();
            decorView.getClass();
            ((ViewGroup) decorView).setOnHierarchyChangeListener(null);
        }
    }

    public final void onChildViewRemoved(View view, View view1) {
    }
}
