/*
 * Sends the chosen name through LoginManager on the view model's scope. Each outcome goes through
 * a shared flow to the fragment collecting it, which switches to the main navigation graph on
 * success or shows a toast on failure.
 */
package viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.lorleto.prirelia.R
import com.lorleto.prirelia.content.ui.login.LoginSetupUsernameFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.LoginManager

/**
 * The username a new account chooses: sent to the server as the profile's name; once saved the
 * signed-in screens follow.
 */
class LoginSetupUsernameViewModel(application: Application) : AndroidViewModel(application) {
    private val loginManager = LoginManager(application)

    /**
     * With no replay, a result emitted while nothing collects is dropped. The extra buffer lets
     * emit return without waiting on a slow collector.
     */
    private val results = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun setupUsername(name: String) {
        viewModelScope.launch {
            results.emit(loginManager.updateUsername(name))
        }
    }

    /**
     * Never returns on its own; collecting a shared flow ends only when the calling coroutine is
     * cancelled.
     */
    suspend fun observeSetupUsername(fragment: LoginSetupUsernameFragment) {
        results.collect { saved ->
            if (saved) {
                // setGraph replaces the whole graph, so the sign-up screens leave the back stack.
                fragment.findNavController().setGraph(R.navigation.main_nav_graph)
            } else {
                Toast.makeText(fragment.requireContext(), R.string.login_username_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
