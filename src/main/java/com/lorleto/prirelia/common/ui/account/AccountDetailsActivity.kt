/*
 * An Android screen showing the signed-in user's profile and linked sign-in providers, where the
 * user can rename, change the avatar, bind or unbind providers and log out. A view model,
 * AccountSyncManager, is built over a UserRepository and feeds a Compose screen. Each UI callback
 * launches a coroutine that calls into that view model. onResume reloads user info and bindings
 * every time the activity returns to the foreground. Tapping a bound WeChat or Google entry, and
 * any tap on Email, Phone, Apple or Microsoft, goes through signInWith.
 */
package com.lorleto.prirelia.common.ui.account

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.remember
import com.lorleto.prirelia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.AccountProvider
import unnamed.AccountSyncManager
import unnamed.BaseActivity
import unnamed.BusyFlagGate
import unnamed.ConfirmDialogState
import unnamed.GoogleAuthClient
import unnamed.MediaSelector
import unnamed.ToastHelper.showToastOrDefault
import unnamed.UnbindAccountContinuation
import unnamed.UserRepository
import com.lorleto.prirelia.common.ui.settings.setStandardComposeContent

class AccountDetailsActivity : BaseActivity() {
    lateinit var mediaSelector: MediaSelector
    /**
     * The factory passes the application and a new UserRepository. viewModels keeps the same
     * instance across configuration changes, so the repository is only created on the first
     * request.
     */
    private val viewModel by viewModels<AccountSyncManager> { viewModelFactory { initializer { AccountSyncManager(application, UserRepository(application)) } } }

    // Keeps a WeChat binding request from being started twice at once
    val busyGate = BusyFlagGate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mediaSelector = MediaSelector()
        // The first callback receives a list of URIs and uploads only the first one, so
        // uris.first() throws if that list is empty. The second callback uploads its single URI.
        mediaSelector.register(
            this,
            savedInstanceState,
            { uris -> launch { viewModel.uploadAvatar(uris.first()) } },
            { uri -> launch { viewModel.uploadAvatar(uri) } },
        )

        setStandardComposeContent {
            val preferences = viewModel.preferences
            // remember evaluates this once per composition lifetime, so profile is a snapshot of
            // the preferences value at first composition. Later loads do not replace it here.
            val profile = remember { runBlocking { preferences.value } }
            val logoutDialog = remember { ConfirmDialogState() }

            AccountDetailsScreen(
                profile = profile,
                logoutDialog = logoutDialog,
                onBack = {
                    this@AccountDetailsActivity.finish()
                },
                onNameChange = { name ->
                    launch {
                        viewModel.accountRepository.updateNickname(name)
                    }
                },
                onEmailClick = {
                    launch {
                        signInWith(accountProvider = AccountProvider.Email)
                    }
                },
                onPhoneClick = {
                    launch {
                        signInWith(accountProvider = AccountProvider.Phone)
                    }
                },
                onWeChatClick = { bound ->
                    if (!bound) {
                        launch {
                            // The empty first lambda gives the gate nothing extra to run. While a
                            // bind is in flight, further taps are held off by the gate.
                            busyGate.run({ }, { viewModel.bindWeChat(this@AccountDetailsActivity) })
                        }
                    } else {
                        launch {
                            signInWith(accountProvider = AccountProvider.WeChat)
                        }
                    }
                },
                onGoogleClick = { bound ->
                    if (!bound) {
                        launch {
                            // A null token ends the coroutine quietly, so nothing is bound and no
                            // message is shown.
                            val idToken = GoogleAuthClient.instance.requestIdToken(this@AccountDetailsActivity)
                                ?: return@launch
                            val model = viewModel
                            try {
                                model.bindAccount(idToken, AccountProvider.Google)
                                // Bindings are reloaded only after a successful bind, so the
                                // screen shows the new provider. A failure in either call is
                                // printed and shown as a toast instead.
                                model.loadBindings()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                showToastOrDefault(this@AccountDetailsActivity, e.message)
                            }
                        }
                    } else {
                        launch {
                            signInWith(accountProvider = AccountProvider.Google)
                        }
                    }
                },
                onAppleClick = {
                    launch {
                        signInWith(accountProvider = AccountProvider.Apple)
                    }
                },
                onMicrosoftClick = {
                    launch {
                        signInWith(accountProvider = AccountProvider.Microsoft)
                    }
                },
                onLogoutConfirm = {
                    launch {
                        // The coroutine suspends until the dialog is answered; the session ends
                        // (logout, which logs the reason) only on confirm.
                        if (logoutDialog.await()) {
                            viewModel.accountRepository.logout("account_details")
                        }
                    }
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()

        val model = viewModel
        // The two loads run as separate coroutines with no ordering between them, so either may
        // finish first.
        launch(context = Dispatchers.IO) {
            model.loadUserInfo(this@AccountDetailsActivity)
        }

        launch(context = Dispatchers.IO) {
            model.loadBindings()
        }
    }

    // Unbinds the given provider unless it is the account's only binding
    private suspend fun signInWith(accountProvider: AccountProvider) {
        val userInfo = viewModel.preferences.value ?: return

        // If the account has exactly one binding, for example only Phone, the user is told to bind
        // a phone or email and nothing is unbound.
        if (userInfo.bindings.size == 1) {
            withContext(context = Dispatchers.Main) {
                showToastOrDefault(this@AccountDetailsActivity, getString(R.string.text_bind_phone_email))
            }
            return
        }

        // The confirmation runs on the main thread and yields true only when the user agrees to
        // continue.
        val canNext = withContext(context = Dispatchers.Main) {
            UnbindAccountContinuation(this@AccountDetailsActivity).run()
        }

        if (!canNext) return

        try {
            // Unbind and reload share one try block. If unbind throws, the reload is skipped and
            // the error message becomes a toast.
            viewModel.unbind(accountProvider)
            viewModel.loadBindings()
        } catch (e: Exception) {
            e.printStackTrace()
            showToastOrDefault(this, e.message)
        }
    }

    companion object {
        const val defaultTabIndex = 0
    }
}
