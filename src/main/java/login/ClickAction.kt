package login

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lorleto.prirelia.R
import com.lorleto.prirelia.content.ui.login.LoginEnterCodeFragment
import kotlinx.coroutines.launch

/**
 * A click on the code screen: back leaves it, resend asks for a new code to the same account and
 * counts down again (a failed request shows a message and leaves resend as it is).
 */
class ClickAction(private val view: View, private val fragment: LoginEnterCodeFragment) : () -> Unit {
    override fun invoke() {
        when (view.id) {
            R.id.back_button -> fragment.findNavController().popBackStack()
            R.id.resend_text -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                val countdownMillis = fragment.viewModel.requestCode(fragment.args.email)
                if (countdownMillis != null) {
                    fragment.startResendCountdown(countdownMillis)
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.login_resend_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
