package unnamed

import android.content.Context
import android.widget.Toast

/** The app's short messages (the first commit lacks it; written from its callers). */
object ToastUtils {
    fun showToastResource(context: Context, resId: Int) {
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context, text: String) = ToastHelper.showToast(context, text)
}
