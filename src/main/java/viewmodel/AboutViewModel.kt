package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.PreferenceHolder

/**
 * The about and profile data of the launcher: the app language the screens use, and the app's
 * version as the about screen shows it.
 */
class AboutViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The language tag that BaseActivity sets on creation (null when none is known).
     */
    val language: Flow<String?> = PreferenceHolder.languageTag

    private val versionName = MutableStateFlow<String?>(null)

    /** Loads the version once; later calls keep it. */
    suspend fun loadAbout() {
        if (versionName.value == null) refreshAbout()
    }

    /** Reads the installed version again. */
    suspend fun refreshAbout() {
        val context = getApplication<Application>()
        versionName.value = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
