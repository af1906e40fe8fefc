package unnamed

import android.content.Context
import com.lorleto.prirelia.R

/** The hint shown when a shared or picked file is of a type the assistant can't take. */
object AttachmentHint {
    fun showHint(context: Context) {
        ToastHelper.showToastResource(context, R.string.message_attachment_type_unsupported)
    }
}
