package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;

/**
 * Reports whether the current Compose configuration is in night mode.
 */
public final class ThemeKt {
    public static final int stable = 0;

    public static final boolean isSystemInDarkTheme(Composer composer) {
        // The 0x30 mask keeps the night bits of uiMode; only the value 32, night yes, gives true.
        if ((composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).uiMode & 0x30) != 32) {
            return false;
        }
        return true;
    }
}
