package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** The soft keyboard (the first commit lacks it; written from its callers). */
object KeyboardUtils {
    /** Focuses the view and shows the keyboard for it. */
    fun showSoftInput(window: Window, view: View) {
        view.requestFocus()
        WindowCompat.getInsetsController(window, view).show(WindowInsetsCompat.Type.ime())
    }
}
