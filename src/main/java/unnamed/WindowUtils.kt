package unnamed

import android.view.Window
import androidx.core.view.WindowCompat

/** The system bars' icon colours: light bars get dark icons. */
object WindowUtils {
    fun setLightSystemBars(window: Window, lightStatusBar: Boolean, lightNavigationBar: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = lightStatusBar
            isAppearanceLightNavigationBars = lightNavigationBar
        }
    }
}
