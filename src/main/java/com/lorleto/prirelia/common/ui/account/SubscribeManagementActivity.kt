/*
 * Shows the subscription management screen and refreshes the view model's repository each time the
 * activity resumes, including the first resume after onCreate.
 */
package com.lorleto.prirelia.common.ui.account

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import unnamed.AppViewModel
import unnamed.BaseApplication
import unnamed.UserRepository
import unnamed.SubscribeManagementBaseActivity
import unnamed.SubscribeManagementScreen

class SubscribeManagementActivity : SubscribeManagementBaseActivity() {
    /**
     * Built lazily on first access in onResume, and the cast throws if the application is not a
     * BaseApplication.
     */
    private val viewModel: AppViewModel by viewModels { viewModelFactory { initializer { AppViewModel((application as BaseApplication).noteRepository, UserRepository(application), application) } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent {
            SubscribeManagementScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // The activity itself is the coroutine scope here
        launch {
            viewModel.repository.refresh()
        }
    }
}
