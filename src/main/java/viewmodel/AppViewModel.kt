package viewmodel

import android.app.Application
import android.app.UiModeManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.AndroidViewModel
import datastore.AppDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app-wide state the content screens share: the theme (light, dark or as the system),
 * kept under "appearance" in the app's preferences. From Android 12 the app's night mode is the
 * system's (UiModeManager: 0 as the system, 1 light, 2 dark), before it AppCompat's (-1 as the
 * system).
 */
class AppViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs = AppDataStore.prefs(application).sharedPreferences

    private val mode = MutableStateFlow(
        prefs.getInt("appearance", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 0 else AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    )

    val themeMode: StateFlow<Int> = mode

    fun setThemeMode(themeMode: Int) {
        prefs.edit().putInt("appearance", themeMode).apply()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getApplication<Application>().getSystemService(UiModeManager::class.java)?.setApplicationNightMode(themeMode)
        } else {
            AppCompatDelegate.setDefaultNightMode(themeMode)
        }
        mode.value = themeMode
    }
}
