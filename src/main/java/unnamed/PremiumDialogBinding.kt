package unnamed

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton

/** The premium dialog's views (layout premium_dialog), as PremiumDialogFragment binds them. */
class PremiumDialogBinding(
    val root: FrameLayout,
    val confirmButton: TextView,
    val cancelButton: MaterialButton,
    val title: AppCompatTextView,
)
