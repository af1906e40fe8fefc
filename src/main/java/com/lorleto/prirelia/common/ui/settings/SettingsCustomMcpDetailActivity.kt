/*
 * Shows the detail screen for one custom MCP connector and feeds OAuth connection results into its
 * view model. onCreate reads the connector id from the intent and looks for a result, either from
 * a callback in the intent data, a timed-out stale attempt or a completed stored attempt; it then
 * either hands that result over or starts a reload, and later callbacks arrive through
 * onNewIntent. The oauthPending flag marks the browser round trip, survives recreation through the
 * saved state, and is turned into a cancelled outcome in onResume when no callback has cleared it.
 * Each result ends in addPendingId or addPendingRemoval on the view model, and connectionJob,
 * which runs RestoreOAuthTimeoutLambda for an unfinished attempt, is cancelled once a result is
 * applied. View model events drive the authorization dialog, closing after a delete, and error
 * toasts.
 */
package com.lorleto.prirelia.common.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.lorleto.prirelia.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AgentPluginRepository
import unnamed.DialogUtils
import unnamed.BaseCustomMcpDetailActivity
import unnamed.ConnectorOAuthOutcome
import unnamed.CustomMcpAction
import unnamed.McpDetailComposable
import unnamed.OpenAuthorization
import unnamed.OutcomeStatus
import unnamed.RestoreOAuthTimeoutLambda
import unnamed.ToastHelper
import unnamed.shouldResumeConnectorBrowser

class SettingsCustomMcpDetailActivity : BaseCustomMcpDetailActivity() {

    /**
     * The view model is built over an AgentPluginRepository for the application and outlives
     * recreation, which is why onCreate compares its connectorId before reloading.
     */
    val viewModel: SettingsCustomMcpDetailViewModel by viewModels { viewModelFactory { initializer { SettingsCustomMcpDetailViewModel(AgentPluginRepository(application)) } } }
    /**
     * Lazy, so the view model is created on first access here; it gets a reference to the
     * repository's oauthAccountHash function and this activity.
     */
    internal val connectorStoreHolder by lazy { ConnectorOAuthManager(viewModel.repository::oauthAccountHash, this) }
    /**
     * Holds at most one running attempt job; startConnectionJob cancels the old one before
     * replacing it, and any applied result cancels it.
     */
    private var connectionJob: Job? = null

    // Set while the OAuth page is expected to be open in the browser.
    internal var oauthPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to 0L when the extra is missing, and the reuse branch below requires an id
        // above zero.
        val connectorId = intent.getLongExtra("custom_mcp_detail_connector_id", 0L)
        // timeOutStaleAttempt is consulted only when the intent data gives no callback result;
        // either one yields an attempt id and outcome, or null.
        val deepLinkResult = connectorStoreHolder.handleCallback(intent.data) ?: connectorStoreHolder.timeOutStaleAttempt(connectorId)
        // The browser is treated as still open only when no result is already at hand, using the
        // flag written in onSaveInstanceState.
        oauthPending = deepLinkResult == null && shouldResumeConnectorBrowser(
            active = savedInstanceState?.getBoolean("connector_oauth_in_browser") == true,
            attempt = connectorStoreHolder.loadAttempt(),
            connectorId = connectorId,
        )
        // A deep link result takes precedence over an already completed attempt.
        val initialOutcome = findCompletedRecordId(intent, connectorId)
        // Auto-connect applies only to a first creation, never to a recreation with saved state.
        val shouldAutoConnect =
            savedInstanceState == null &&
                intent.getBooleanExtra("custom_mcp_auto_connect", false)

        // The ViewModel already belongs to this connector: only hand over new results.
        if (viewModel.connectorId == connectorId && connectorId > 0L) {
            if (deepLinkResult != null) {
                val (attemptId, result) = deepLinkResult
                viewModel.addPendingId(attemptId = attemptId, outcome = result)
            } else if (initialOutcome != null) {
                viewModel.addPendingRemoval(recordIdToRemove = initialOutcome)
            }
            // Otherwise the existing state is kept without a reload.
        } else {
            // A fresh view model or a different connector gets rebound, so that state from another
            // connector is not shown.
            viewModel.connectorId = connectorId
            viewModel.initialLoadStarted.value = shouldAutoConnect
            when {
                deepLinkResult != null -> {
                    val (attemptId, result) = deepLinkResult
                    viewModel.addPendingId(attemptId = attemptId, outcome = result)
                }

                initialOutcome != null -> {
                    viewModel.addPendingRemoval(recordIdToRemove = initialOutcome)
                }

                else -> {
                    // A full load runs only when there is no result to hand over.
                    viewModel.launchReload(false)
                }
            }
        }
        // Clears the flag from the intent, so later reads of this intent do not see auto-connect
        // again.
        intent.removeExtra("custom_mcp_auto_connect")

        // Runs after oauthPending is settled, and does nothing unless a stored attempt for this
        // connector is still unfinished.
        startConnectionJob()

        // Collect one-time events
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
            viewModel.events.collect { event ->
                when (event) {
                    is ActionEvent.Authorization -> {
                        val authUrlInternal = event.url
                        val uri = Uri.parse(authUrlInternal)
                        // A URL with no host part yields null, so the dialog falls back to the
                        // generic endpoint string.
                        val host = uri.host.orEmpty()
                        val domainToShow =
                            if (host.isNotBlank()) host else getString(R.string.endpoint)
                        val summaryMessage =
                            getString(R.string.authorization_request_message, domainToShow)
                        // Confirming opens the authorization URL through OpenAuthorization;
                        // declining runs CustomMcpAction with 1 for this activity.
                        DialogUtils.showConfirmDialogWithDefaults(
                            context = this@SettingsCustomMcpDetailActivity,
                            message = summaryMessage,
                            title = getString(R.string.authorization_required),
                            positiveText = getString(R.string.go),
                            negativeText = getString(R.string.cancel),
                            onPositiveClick = OpenAuthorization(
                                this@SettingsCustomMcpDetailActivity,
                                authUrlInternal,
                            ),
                            onNegativeClick = { CustomMcpAction(
                                this@SettingsCustomMcpDetailActivity,
                                1,
                            ).invoke() },
                            button = 0x60,
                        )
                    }

                    ActionEvent.Deleted -> {
                        // Reports RESULT_OK to the caller before closing, since the connector no
                        // longer exists.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    is ActionEvent.ActionFailed -> {
                        // The event carries a string resource id, resolved here into the toast
                        // text.
                        ToastHelper.showCustomToast(
                            this@SettingsCustomMcpDetailActivity,
                            getString(event.messageRes),
                        )
                    }
                }
            }
        }

        setComposeContent {
            McpDetailComposable(this@SettingsCustomMcpDetailActivity).invoke(currentComposer, 0)
        }
    }

    /**
     * setIntent matters because applyConnectionResult and startConnectionJob read the connector id
     * from the current intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val deepLinkResult = connectorStoreHolder.handleCallback(intent.data)
        // A callback result clears the pending flag and cancels the attempt job, so the onResume
        // that follows does not report a cancellation; the return skips the completed-record path.
        if (deepLinkResult != null) {
            oauthPending = false
            connectionJob?.cancel()
            val (attemptId, result) = deepLinkResult
            viewModel.addPendingId(attemptId = attemptId, outcome = result)
            return
        }
        // Without a callback, a result intent can still point to an attempt that was already
        // completed.
        val outcome = findCompletedRecordId(
            intent = intent,
            expectedConnectorId = intent.getLongExtra(
                "custom_mcp_detail_connector_id",
                0L,
            ),
        )
        if (outcome != null) {
            viewModel.addPendingRemoval(recordIdToRemove = outcome)
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen with the flag still set means no callback arrived, so the
        // attempt is finalized as cancelled.
        if (oauthPending) {
            oauthPending = false
            applyConnectionResult(ConnectorOAuthOutcome(OutcomeStatus.CANCELLED))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored before super and read back in onCreate to decide whether the browser round trip
        // is still running.
        outState.putBoolean("connector_oauth_in_browser", oauthPending)
        super.onSaveInstanceState(outState)
    }

    /**
     * Yields the stored attempt's id only for a result intent whose attempt is completed and
     * belongs to the expected connector; for example, a completed attempt for connector 7 matches
     * only when 7 is expected, and any other case gives null.
     */
    private fun findCompletedRecordId(intent: Intent, expectedConnectorId: Long): String? {
        if (!ConnectorOAuthManager.OAuthIntentMatcher.isResultIntent(intent)) return null
        return connectorStoreHolder.loadAttempt()
            ?.takeIf { it.completed && it.connectorId == expectedConnectorId }
            ?.id
    }

    /**
     * Returns silently when no stored attempt matches the current connector or completeAttempt
     * gives null; only then is the job cancelled, the flag cleared and the finalized outcome, not
     * the raw one, handed to the view model.
     */
    internal fun applyConnectionResult(result: ConnectorOAuthOutcome) {
        val attempt = connectorStoreHolder.loadAttempt()
            ?.takeIf { it.connectorId == intent.getLongExtra("custom_mcp_detail_connector_id", 0L) }
            ?: return
        val finalizedOutcome = connectorStoreHolder.completeAttempt(attempt.id, result) ?: return
        connectionJob?.cancel()
        oauthPending = false
        viewModel.addPendingId(attemptId = attempt.id, outcome = finalizedOutcome)
    }

    /**
     * Starts work only for an unfinished stored attempt of the current connector; a completed or
     * foreign attempt leaves any existing job untouched.
     */
    private fun startConnectionJob() {
        val attempt = connectorStoreHolder.loadAttempt()
            ?.takeIf { !it.completed && it.connectorId == intent.getLongExtra("custom_mcp_detail_connector_id", 0L) }
            ?: return

        connectionJob?.cancel()
        connectionJob = lifecycleScope.launch {
            // Launched in lifecycleScope, so the work is cancelled along with the activity.
            RestoreOAuthTimeoutLambda(attempt, this@SettingsCustomMcpDetailActivity)()
        }
    }
}
