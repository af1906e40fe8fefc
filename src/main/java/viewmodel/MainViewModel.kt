package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The launcher's start-up state: complete once the start-up flow has issued its navigation.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    private val startupComplete = MutableStateFlow(false)

    fun notifyStartupComplete() {
        startupComplete.value = true
    }
}
