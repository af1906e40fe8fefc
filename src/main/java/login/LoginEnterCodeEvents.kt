package login

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lorleto.prirelia.R
import com.lorleto.prirelia.content.ui.login.LoginEnterCodeFragment

/**
 * Follows the checks of the typed code while the view lives: a new account goes on to choose its
 * username, a known one to the signed-in screens, and a wrong code shows the error and clears the
 * boxes for another try.
 */
suspend fun LoginEnterCodeFragment.collectEvents() {
    viewModel.verifyResults.collect { isNew ->
        when (isNew) {
            null -> {
                binding.errorText.visibility = View.VISIBLE
                binding.codeInput.shakeAndClear(true)
            }
            true -> findNavController().navigate(R.id.login_setup_username)
            false -> findNavController().setGraph(R.navigation.main_nav_graph)
        }
    }
}
