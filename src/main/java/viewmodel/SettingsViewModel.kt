package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The launcher's settings state (the launcher declares it and calls none of its members).
 */
class SettingsViewModel(application: Application) : AndroidViewModel(application)
