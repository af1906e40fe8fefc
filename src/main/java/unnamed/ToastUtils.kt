package unnamed

import android.content.Context
import android.widget.Toast
import com.lorleto.prirelia.R

/**
 * Shows the message as a short toast, or a general error text when there is none.
 */
fun Context.showToastOrDefault(message: String?) {
    val text = if (message.isNullOrBlank()) getString(R.string.error_unknown) else message
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
