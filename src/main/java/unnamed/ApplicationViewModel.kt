package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The other base of the app's view models that take the Application (their callers pass it and
 * use viewModelScope; nothing else of the base is called).
 */
open class ApplicationViewModel(application: Application) : AndroidViewModel(application)
