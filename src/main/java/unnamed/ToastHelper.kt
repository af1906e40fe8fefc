package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short toasts for the screens: a text, a string resource, or a message with a general fallback.
 */
object ToastHelper {
    @JvmStatic
    fun showToast(context: Context, text: CharSequence?) {
        // Callers on a worker thread (a share's import) have their toast shown on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { showToast(context, text) }
            return
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showCustomToast(context: Context, text: CharSequence?) = showToast(context, text)

    @JvmStatic
    fun showErrorToast(context: Context, text: CharSequence?) = showToast(context, text)

    @JvmStatic
    fun show(context: Context, text: CharSequence?) = showToast(context, text)

    @JvmStatic
    fun show(context: Context, resId: Int) = showToastResource(context, resId)

    @JvmStatic
    fun showToastResource(weakActivity: Context, idForText: Int) =
        showToast(weakActivity, weakActivity.getString(idForText))

    @JvmStatic
    fun showToastOrDefault(context: Context, message: String?) = context.showToastOrDefault(message)
}
