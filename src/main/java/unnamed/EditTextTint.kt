package unnamed

import android.content.Context
import android.os.Build
import android.widget.EditText

/** Tints an edit field's text-selection handles in one colour (API 29 on; older ones keep theirs). */
object EditTextTint {
    fun tintHandles(editText: EditText, color: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        editText.textSelectHandle?.setTint(color)
        editText.textSelectHandleLeft?.setTint(color)
        editText.textSelectHandleRight?.setTint(color)
    }
}

/** [dp] density-independent pixels in whole pixels of this context's display. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
