package unnamed

import androidx.lifecycle.ViewModel

/** The account page's view model (AccountComposeActivity's `viewModel`); the page reads none of it. */
class AccountComposeViewModel : ViewModel()
