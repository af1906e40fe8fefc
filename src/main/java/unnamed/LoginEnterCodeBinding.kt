package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorleto.prirelia.content.widget.view.VerifyCodeEditText

/** The code screen's views (layout fragment_login_enter_code). */
class LoginEnterCodeBinding(
    val root: ConstraintLayout,
    val backButton: AppCompatImageView,
    val messageText: AppCompatTextView,
    val countdownIcon: AppCompatTextView,
    val resendText: AppCompatTextView,
    val errorText: AppCompatTextView,
    val codeInput: VerifyCodeEditText,
)
