/*
 * Holds the detail screen state for one connector app. It loads the app's connection view from the
 * repository and runs actions on it in coroutines. Every load or action raises requestGeneration
 * and remembers the account hash, and it writes its result only if both still match, so a newer
 * request or an account switch discards older work. updateAuthCode sets the app code and then
 * chooses between a full load, a background refresh and OAuth completion. update wraps the
 * mutating actions and reloads on success, and authorization pages are sent through a channel
 * rather than through the state.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorleto.prirelia.common.ui.settings.OAuthErrorMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.Pair
import com.lorleto.prirelia.R

class ConnectAppDetailViewModel(
    val connector: AgentPluginRepository,
) : ViewModel() {
    /**
     * Captured once: if the repository later reports a different account hash, this instance stays
     * Idle, because refresh compares against this value and not the latest one.
     */
    private val initialAccountId = connector.oauthAccountHash()
    /**
     * Example: if refresh captures 5 and update then raises the counter to 6, the refresh result
     * finds 5 != 6 when it returns and is dropped.
     */
    private var requestGeneration = 0L
    /**
     * Only refresh and completeOAuth store their job here; update and connect launch coroutines
     * that rely on the generation check alone.
     */
    private var refreshJob: Job? = null

    private val uiState = MutableStateFlow<ConnectAppUiState>(ConnectAppUiState.Loading)
    val state = uiState.asStateFlow()

    /**
     * Rendezvous channel: send in connect suspends until the screen collects the URL, and
     * receiveAsFlow hands each URL to a single collector.
     */
    private val events = Channel<String>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Always stored trimmed; while it is blank, refresh only sets Idle and completeOAuth returns
     * at once.
     */
    var authCode = ""
        private set
    /**
     * Holds refresh URLs already acted on, so repeated delivery of the same URL triggers at most
     * one background refresh.
     */
    private val handledCodes = mutableSetOf<String>()
    /**
     * Holds source URLs whose OAuth result was already taken. The add runs before the blank-code
     * check, so a URL is recorded even when the call then returns early.
     */
    private val completedUrls = mutableSetOf<String>()

    init {
        viewModelScope.launch {
            // Each emission of the account key re-checks the hash; after a switch it invalidates
            // pending results, cancels the tracked job and shows Idle.
            connector.accountKey.collect {
                if (initialAccountId != connector.oauthAccountHash()) {
                    requestGeneration += 1
                    refreshJob?.cancel()
                    uiState.value = ConnectAppUiState.Idle
                }
            }
        }
    }

    /**
     * With isRefreshing true over shown content this is a background reload: the content stays
     * instead of Loading, and on failure it is kept with isRefreshing cleared.
     */
    fun refresh(isRefreshing: Boolean) {
        if (authCode.isBlank() || initialAccountId != connector.oauthAccountHash()) {
            uiState.value = ConnectAppUiState.Idle
            return
        }

        // The snapshot is taken before launching, so the failure fallback restores the content as
        // it was when refresh was called.
        val current = uiState.value as? ConnectAppUiState.Content
        val expectedAccountId = connector.oauthAccountHash()
        val generation = ++requestGeneration
        refreshJob?.cancel()
        refreshJob =
            viewModelScope.launch {
                if (!isRefreshing || current == null) {
                    uiState.value = ConnectAppUiState.Loading
                }

                val requestedState =
                    withContext(Dispatchers.IO) {
                        when (
                            @Suppress("UNCHECKED_CAST")
                            val response =
                                connector.request(
                                    AgentPluginConnectionView::class.java,
                                    AgentConnectorFetcher(authCode),
                                )
                        ) {
                            is ApiResult.Success -> ConnectAppUiState.Content(response.data)
                            else -> ConnectAppUiState.Idle
                        }
                    }
                // Ignore results of superseded requests or of a different account.
                if (generation != requestGeneration || expectedAccountId != connector.oauthAccountHash()) {
                    return@launch
                }

                // Success always replaces the state; a failed first load or a non-background call
                // gives Idle; a failed background refresh over content keeps that content with
                // isRefreshing false.
                uiState.value =
                    if (requestedState is ConnectAppUiState.Content || !isRefreshing || current == null) {
                        requestedState
                    } else {
                        current.copy(
                            isRefreshing = false,
                        )
                    }
            }
    }

    fun updateAuthCode(
        code: String,
        error: Pair<String, ConnectorOAuthOutcome>?,
        refreshUrl: String?,
    ) {
        // For the same non-empty code, only the error and refreshUrl are handled, with no full
        // reload. For a new code, an error takes priority over refreshUrl, and with neither a full
        // load showing Loading runs.
        code.trim().let { code ->
            if (authCode == code && authCode.isNotEmpty()) {
                error?.let { completeOAuth(it.first, it.second) }
                if (refreshUrl != null && handledCodes.add(refreshUrl)) {
                    refresh(isRefreshing = true)
                }
            } else {
                authCode = code
                if (error != null) {
                    completeOAuth(error.first, error.second)
                } else if (refreshUrl != null) {
                    if (handledCodes.add(refreshUrl)) {
                        refresh(isRefreshing = true)
                    }
                } else {
                    refresh(isRefreshing = false)
                }
            }
        }
    }

    /**
     * Runs the action only when content is shown and is neither refreshing nor updating, so a
     * concurrent action is dropped, not queued.
     */
    fun update(
        block: suspend () -> ApiResult<Unit>,
    ) {
        val previous = uiState.value as? ConnectAppUiState.Content ?: return
        if (previous.isRefreshing || previous.isUpdating) return

        val expectedAccountId = connector.oauthAccountHash()
        // Cancels any pending refresh and claims a new generation, so no older load can overwrite
        // the isRefreshing state set below.
        refreshJob?.cancel()
        val generation = ++requestGeneration
        uiState.value = previous.copy(isRefreshing = true)

        viewModelScope.launch {
            val result =
                withContext(Dispatchers.IO) {
                    block()
                }
            if (generation != requestGeneration || expectedAccountId != connector.oauthAccountHash()) {
                return@launch
            }

            if (result is ApiResult.Success) {
                // The state still has isRefreshing true, which refresh(true) treats as current
                // content, so the screen keeps showing it during the reload.
                refresh(isRefreshing = true)
            } else {
                // On failure, returns to the snapshot taken before the action, with the refreshing
                // flag cleared.
                uiState.value = previous.copy(isRefreshing = false)
            }
        }
    }

    /**
     * Runs at most once per source URL: it marks the content as updating, reloads the connection,
     * and shows an error message when the returned authorization is not valid.
     */
    fun completeOAuth(
        sourceUrl: String,
        result: ConnectorOAuthOutcome,
    ) {
        if (!completedUrls.add(sourceUrl) || authCode.isBlank()) {
            return
        }

        refreshJob?.cancel()
        requestGeneration += 1
        val generation = requestGeneration
        val expectedAccountId = connector.oauthAccountHash()
        val current = (uiState.value as? ConnectAppUiState.Content)
        current?.let {
            uiState.value =
                it.copy(
                    isUpdating = true,
                )
        }

        refreshJob =
            viewModelScope.launch {
                val response =
                    queryConnectorRecovery {
                        withContext(Dispatchers.IO) {
                            @Suppress("UNCHECKED_CAST")
                            (
                                connector.request(
                                    AgentPluginConnectionView::class.java,
                                    AgentConnectorFetcher(authCode),
                                )
                            )
                        }
                    }
                if (
                    generation != requestGeneration ||
                    expectedAccountId != connector.oauthAccountHash()
                ) {
                    return@launch
                }

                when (
                    response
                ) {
                    is ApiResult.Success -> {
                        // The outcome only picks the message; validity comes from the fresh data,
                        // so a valid authorization shows no error whatever the outcome was.
                        val errorRes =
                            if (response.data.isAuthorizationValid()) {
                                null
                            } else {
                                OAuthErrorMessages.errorMessageRes(result)
                            }
                        uiState.value = ConnectAppUiState.Content(response.data, errorRes = errorRes)
                    }

                    else -> {
                        // Falls back to the content seen at call time with the generic OAuth
                        // error, or to Idle when nothing was shown.
                        if (current != null) {
                            uiState.value =
                                current.copy(
                                    isUpdating = false,
                                    errorRes = R.string.error_oauth_failed,
                                )
                        } else {
                            uiState.value = ConnectAppUiState.Idle
                        }
                    }
                }
            }
    }

    /**
     * The page's Connect for an app that signs in through its own page (the other form of this
     * view model, ConnectAppCoroutine): the server answers the app's authorization page, and a
     * plain https one goes to the activity, which asks before opening it.
     */
    fun connect(view: AgentPluginConnectionView) {
        val previous = uiState.value as? ConnectAppUiState.Content ?: return
        if (previous.isRefreshing || previous.isUpdating) return
        // The result is dropped when a newer request has taken over or when content is no longer
        // shown.
        val generation = ++requestGeneration
        uiState.value = previous.copy(isUpdating = true, errorRes = null)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                connector.request(ConnectAuthResponse::class.java, ConnectConnectorContinuation(view.provider))
            }
            val current = uiState.value as? ConnectAppUiState.Content
            if (generation != requestGeneration || current == null) return@launch
            // A failed request gives no authorization URL and so takes the error branch.
            val authUrl = (result as? ApiResult.Success)?.data?.authUrl.orEmpty()
            // URI throws on a malformed string; runCatching turns that into null, which leads to
            // the error branch.
            val uri = runCatching { java.net.URI(authUrl) }.getOrNull()
            // Only plain https pages with a host and without embedded credentials are opened.
            if (uri != null && uri.scheme?.lowercase() == "https" && !uri.host.isNullOrBlank() && uri.userInfo == null) {
                uiState.value = current.copy(isUpdating = false)
                // The state is cleared before send suspends, so the busy flag is off even while
                // the URL waits for a collector.
                events.send(authUrl)
            } else {
                uiState.value = current.copy(isUpdating = false, errorRes = R.string.error_oauth_failed)
            }
        }
    }

    /**
     * Each mutating action goes through update, so it gets the busy check, the generation guard
     * and the reload on success.
     */
    fun disconnect() = update {
        connector.executeAction { client, token ->
            client.configApi.disconnectConnector(McpConnectorRequest(client.getClientInfo(), authCode, token = token))
        }
    }

    fun saveCredentials(credentials: Map<String, String>) = update { SaveCredentialsCoroutine(this, credentials)() }

    fun setToolPermission(tool: AgentTool, enabled: Boolean) = update { setToolPermissionCoroutine(this, tool, enabled) }

    fun setAllToolPermissions(enabled: Boolean) = update { SetAllToolPermissions(this, enabled)() }
}
