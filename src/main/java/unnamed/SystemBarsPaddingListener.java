/*
 * An insets callback that pads a view by its base padding plus the system bar insets at top and
 * bottom, keeping left and right at their base values; e.g. base top 8 with a 24 status bar gives
 * 32.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;

public final class SystemBarsPaddingListener implements Function5 {

    @Override
    public final Object invoke(Object view, Object windowInsets, Object padding, Object margin, Object version) {
        WindowInsets insets = (WindowInsets) windowInsets;
        // Below API 30 the typed insets call is unavailable, so the four system-window inset
        // getters are combined instead.
        Insets insetsValueOf = Build.VERSION.SDK_INT >= 30 ? insets.getInsets(WindowInsets.Type.systemBars()) : Insets.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        ((View) view).setPadding(((PaddingValues) padding).left, ((PaddingValues) padding).top + insetsValueOf.top, ((PaddingValues) padding).right, ((PaddingValues) padding).bottom + insetsValueOf.bottom);
        return Unit.INSTANCE;
    }
}
