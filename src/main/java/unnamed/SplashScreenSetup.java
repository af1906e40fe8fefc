/*
 * Sets up a splash screen for an activity. a swaps in the theme referenced by a theme attribute
 * when that resolves to a nonzero resource, and below API 33 it also watches the decor view's
 * children through hierarchyListener. b wraps a listener in p8v and registers it as the splash
 * screen's exit-animation listener.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public final class SplashScreenSetup extends u8v {
    public boolean enabled = true;
    public final s8v hierarchyListener;

    public SplashScreenSetup(lz0 activity) {
        super(activity);
        hierarchyListener = new s8v(this, activity);
    }

    @Override
    public final void a() {
        lz0 activity = this.a;

        Resources.Theme theme = activity.getTheme();
        theme.getClass();
        TypedValue typedValue = new TypedValue();
        // Switch to the theme referenced by this theme attribute, if one is set.
        if (theme.resolveAttribute(2130969730, typedValue, true)) {
            int i = typedValue.resourceId;
            // A resource id of 0 means no theme is referenced, so the current theme stays.
            if (i != 0) {
                activity.setTheme(i);
            }
        }
        if (Build.VERSION.SDK_INT < 33) {
            View decorView = activity.getWindow().getDecorView();
            decorView.getClass();
            ((ViewGroup) decorView).setOnHierarchyChangeListener(hierarchyListener);
        }
    }

    @Override
    public final void b(rbj listener) {
        a.getSplashScreen().setOnExitAnimationListener(new p8v(this, listener));
    }
}
