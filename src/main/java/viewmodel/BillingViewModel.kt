package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The launcher's billing state (the launcher declares it and calls none of its members).
 */
class BillingViewModel(application: Application) : AndroidViewModel(application)
