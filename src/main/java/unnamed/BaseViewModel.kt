package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the app's view models that take the Application (their callers pass it and use
 * viewModelScope; nothing else of the base is called).
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
