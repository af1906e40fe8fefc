/*
 * Runs the sign-in flow for one connected app, picked by provider, and sends its results to
 * ConnectAppDetailViewModel. Each start or new intent goes through the same steps. First, a result
 * intent for a custom connector is sent on to the custom connector screen. Next, the provider is
 * found and an outcome is taken from the callback URI or from a timed-out attempt, and the view
 * model is told. The stored attempt from oauthManager is the shared state. A confirmed URI stores
 * that attempt and opens the browser, and completion ends in a timeout, a cancel on return, or a
 * callback.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.ConnectAppDetailViewModel
import unnamed.ConnectorOAuthOutcome
import unnamed.OutcomeStatus
import unnamed.InjectedActivityBase
import unnamed.AgentPluginRepository
import unnamed.DialogUtils
import unnamed.shouldResumeConnectorBrowser
import com.lorleto.prirelia.R

class SettingsConnectAppDetailActivity : InjectedActivityBase() {
    val viewModel by viewModels<ConnectAppDetailViewModel> { viewModelFactory { initializer { ConnectAppDetailViewModel(AgentPluginRepository(application)) } } }
    /**
     * Lazy, so it is built on first use from the view model's oauthAccountHash reference and this
     * activity; every later call shares the one attempt store.
     */
    private val oauthManager by lazy { ConnectorOAuthManager(viewModel.connector::oauthAccountHash, this) }
    /**
     * True while the browser is open for sign-in. It is saved under KEY_OAUTH_IN_BROWSER and read
     * back in onCreate, so a recreated screen still knows a browser flow is open.
     */
    private var oauthInBrowser = false
    /**
     * The pending timeout coroutine, if any; each path that supersedes a wait cancels it first.
     */
    private var job: Job? = null
    private var provider = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked before anything else, so a custom connector's result intent never updates this
        // screen's state.
        if (redirectToCustomMcp(intent, isLaunch = true)) return

        // A browser callback may carry no extra, so the stored attempt's provider is used; if both
        // are missing, provider stays blank.
        provider = intent.getStringExtra("agent_plugin_provider")
            ?: oauthManager.loadAttempt()?.provider.orEmpty()

        // The callback URI is tried first, then an expired attempt. The browser flag is restored
        // only when neither produced a result.
        var code = oauthManager.handleCallback(intent.data)
        if (code == null) {
            code = oauthManager.timeOutStaleAttempt(provider = provider)
        }
        if (code == null) {
            oauthInBrowser = shouldResumeConnectorBrowser(
                active = savedInstanceState != null &&
                    savedInstanceState.getBoolean(KEY_OAUTH_IN_BROWSER),
                attempt = oauthManager.loadAttempt(),
                provider = provider
            )
        }

        // A blank provider skips the view model. The flow id is looked up only when no result was
        // produced.
        if (!provider.isBlank()) {
            viewModel.updateAuthCode(
                code = provider,
                error = code,
                refreshUrl = if (code == null) intent.getOAuthFlowId() else null
            )
        }

        // Started after the callback handling, so an attempt already completed above gets no new
        // timer.
        restoreOAuthTimeout()

        lifecycleScope.launch {
            // The collector shows a confirm dialog for each URI, with this activity as its
            // context, until lifecycleScope ends.
            viewModel.eventFlow.collect(ConnectAppUriEmitter(this@SettingsConnectAppDetailActivity))
        }

        setContent { SettingsConnectAppDetailRoute() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (redirectToCustomMcp(intent, isLaunch = false)) return

        // Kept as the current intent so later reads see the callback data.
        setIntent(intent)
        // A delivered intent means the browser came back, so the cancel in onResume must not fire.
        oauthInBrowser = false
        job?.cancel()

        val nextProvider = (intent.getStringExtra("agent_plugin_provider")
            ?: oauthManager.loadAttempt()?.provider.orEmpty()).ifBlank { null }
        if (nextProvider != null) {
            provider = nextProvider
            val code = oauthManager.handleCallback(intent.data)
            val flowId = if (code == null) intent.getOAuthFlowId() else null
            viewModel.updateAuthCode(nextProvider, code, flowId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Android calls onNewIntent before onResume, so only a return without a delivered callback
        // reaches this line and reports a cancel.
        if (!oauthInBrowser) return
        oauthInBrowser = false
        completeOAuth(ConnectorOAuthOutcome(OutcomeStatus.CANCELLED))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_OAUTH_IN_BROWSER, oauthInBrowser)
        super.onSaveInstanceState(outState)
    }

    /** Id of the completed attempt for the current provider, if this is an OAuth result intent. */
    private fun Intent.getOAuthFlowId(): String? {
        // Gives an id only for a result intent whose attempt is completed, has connectorId 0 and
        // matches the current provider.
        if (!ConnectorOAuthManager.OAuthIntentMatcher.isResultIntent(this)) return null
        val attempt = oauthManager.loadAttempt()
            ?.takeIf { it.completed && it.connectorId == 0L && it.provider == provider }
        return attempt?.id
    }

    /**
     * Runs only for an unfinished app-level attempt of this provider, and replaces any earlier
     * timer.
     */
    private fun restoreOAuthTimeout() {
        val attempt = oauthManager.loadAttempt()
            ?.takeIf { !it.completed && it.connectorId == 0L && it.provider == provider }
            ?: return
        job?.cancel()
        val startedAt = attempt.startedAt
        job = lifecycleScope.launch {
            // The limit is 120000 ms from startedAt. If the attempt started 30 s ago, the wait is
            // 90000 ms; if it started 3 min ago, the value is clamped to 0 and the timeout fires
            // at once.
            val remainingMs = (120000L -
                (System.currentTimeMillis() - startedAt)).coerceAtLeast(0L)
            delay(remainingMs)
            completeOAuth(ConnectorOAuthOutcome(OutcomeStatus.TIMED_OUT))
        }
    }

    private fun completeOAuth(result: ConnectorOAuthOutcome) {
        val attempt = oauthManager.loadAttempt()
            ?.takeIf { it.connectorId == 0L && it.provider == provider }
            ?: return
        // If completeAttempt gives null, the timer, the flag and the view model are all left
        // unchanged.
        val outcome = oauthManager.completeAttempt(attempt.id, result) ?: return
        job?.cancel()
        oauthInBrowser = false
        viewModel.completeOAuth(attempt.id, outcome)
    }

    /**
     * Returns true when the caller must stop. It returns false for intents that are not results
     * and for app-level attempts.
     */
    private fun redirectToCustomMcp(intent: Intent, isLaunch: Boolean): Boolean {
        if (!ConnectorOAuthManager.OAuthIntentMatcher.isResultIntent(intent)) return false

        val attempt = oauthManager.loadAttempt()
        if (attempt == null) {
            // With no stored attempt there is nothing to finish. A fresh launch closes itself,
            // while a new intent on a running screen is dropped.
            if (isLaunch) finish()
            return true
        }

        val connectorId = attempt.connectorId
        // A connectorId of 0 or below marks an attempt owned by this screen.
        if (connectorId <= 0) return false

        // SINGLE_TOP with CLEAR_TOP reuses a custom detail screen already in the task and hands it
        // this callback URI through onNewIntent.
        startActivity(
            Intent(this, SettingsCustomMcpDetailActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setData(intent.data)
                .putExtra("custom_mcp_detail_connector_id", connectorId)
        )
        finish()
        return true
    }

    companion object {
        private const val KEY_OAUTH_IN_BROWSER = "connector_oauth_in_browser"
    }

    /** Asks before opening a URI emitted by the view model. */
    private class ConnectAppUriEmitter(
        context: Context
    ) : FlowCollector<String> {
        private val context = context

        override suspend fun emit(value: String) {
            val host = Uri.parse(value).host?.removePrefix("www.").orEmpty().ifBlank {
                context.getString(R.string.connect_apps_unknown_domain)
            }
            // Confirming stores the attempt, sets the browser flag and opens the URI. Cancelling
            // does nothing, so no attempt is stored.
            DialogUtils.showConfirmDialogWithDefaults(
                context = context,
                title = context.getString(R.string.connect_apps_uri_dialog_title, host),
                message = context.getString(R.string.connect_apps_uri_dialog_message, host),
                positiveText = context.getString(R.string.connect_apps_uri_dialog_confirm),
                negativeText = context.getString(R.string.sign_out_dialog_cancel),
                onPositiveClick = {
                    // The attempt is stored before the browser opens, so its callback finds this app.
                    (context as? SettingsConnectAppDetailActivity)?.run { oauthManager.startAttempt(provider = provider); oauthInBrowser = true }
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
                },
                onNegativeClick = {},
                button = 0x60
            )
        }
    }
}
