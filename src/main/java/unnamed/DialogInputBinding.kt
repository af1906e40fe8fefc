package unnamed

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/** The views of layout dialog_input, as DialogUtils.showInputDialog binds them. */
class DialogInputBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val title: AppCompatTextView,
    @JvmField val editText: AppCompatEditText,
    @JvmField val btnCancel: AppCompatImageView,
    @JvmField val btnConfirm: MaterialButton,
)
