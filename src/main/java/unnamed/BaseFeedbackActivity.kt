package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * The Hilt base of the feedback screen: its view model (AppViewModelFactory) gets the account
 * repository it is built with, and its content is set from a composable.
 */
open class BaseFeedbackActivity : BaseComposeActivity() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory { initializer { AppViewModelFactory(application, UserRepository(application)) } }

    fun setContent(content: @Composable () -> Unit) = setComposeContent(content)
}
