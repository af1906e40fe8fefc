/*
 * Hosts the profile settings screen inside a shared-transition layout, backed by an account-sync
 * view model and a settings view model. On creation it configures a media selector with result and
 * error handlers before setting content. Each resume runs a backup with progress and then fetches
 * user info on the IO dispatcher.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AccountSyncManager
import unnamed.HiltComponentActivity
import unnamed.MediaResultHandler
import unnamed.MediaSelector
import unnamed.ProfileErrorHandler
import unnamed.UserRepository
import viewmodel.SettingsViewModel

class SettingsProfileActivity : HiltComponentActivity() {

    val profileViewModel: AccountSyncManager by viewModels { viewModelFactory { initializer { AccountSyncManager(application, UserRepository(application)) } } }
    private val settingsViewModel: SettingsViewModel by viewModels()
    /**
     * Assigned in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pickMediaLauncher: MediaSelector

    @OptIn(ExperimentalSharedTransitionApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A new selector is made on every creation and configured with this instance and its
        // savedInstanceState.
        pickMediaLauncher = MediaSelector()
        pickMediaLauncher.configure(
            activity = this,
            savedInstanceState = savedInstanceState,
            callback = MediaResultHandler(this),
            errorCallback = ProfileErrorHandler(this)
        )

        setStandardComposeContent {
            SharedTransitionLayout {
                ProfileContent(this@SettingsProfileActivity, this@SharedTransitionLayout)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val profileViewModel = profileViewModel
        // The activity itself serves as the coroutine scope here.
        launch(Dispatchers.IO) {
            // Both calls run in order in one coroutine, so user info is fetched only after the
            // backup call returns.
            profileViewModel.backupWithProgress(this@SettingsProfileActivity)
            profileViewModel.fetchUserInfo()
        }
    }
}
