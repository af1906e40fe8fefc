package unnamed

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText

/** The username screen's views (layout fragment_login_setup_username). */
class FragmentLoginSetupUsernameBinding(
    val root: ConstraintLayout,
    val back: AppCompatImageView,
    val usernameEdit: TextInputEditText,
    val confirm: AppCompatButton,
)
