package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * The redeem page's Hilt base: its view model (UserViewModel) gets the account repository it is
 * built with.
 */
abstract class SettingsExchangeBaseActivity : BaseComposeActivity() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory { initializer { UserViewModel(application, UserRepository(application)) } }
}
