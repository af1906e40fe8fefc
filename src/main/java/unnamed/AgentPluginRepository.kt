package unnamed

import android.app.Application
import android.content.Context
import java.io.EOFException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.Pair

/**
 * Single source of truth for agent plugin API data.
 *
 * **Race condition prevention:**
 * 1. Account key check — discards responses belonging to a previous account context.
 * 2. Sequence counters — only the latest request's response is stored in the cache.
 * 3. Cache isolation — the connection cache is partitioned by account key.
 */
class AgentPluginRepository(private val application: Application) {

    /**
     * Guards lastAccountKey and accountVersion so the compare and increment in currentAccountKey
     * happen as one step. These three must stay declared above accountKeyFlow, whose initializer
     * already calls currentAccountKey().
     */
    private val stateLock = Any()

    // ── Account key with version ──
    private var lastAccountKey: String = ""
    /**
     * Never reset. It grows each time the computed key differs from the last one, including
     * changes to or from the logged-out empty key.
     */
    private var accountVersion: Long = 0

    // ── Current account key, updated when the account changes ──
    private val accountKeyFlow = MutableStateFlow(currentAccountKey())
    val accountKey: StateFlow<String> = accountKeyFlow.asStateFlow()

    // ── Per-account cache of connections and custom connectors ──
    internal val connectionCache = ConnectionCache()

    // Sequence guards — only latest request per resource type commits results.
    // Increased by executeAction to invalidate in-flight fetches.
    private val connectionSeq = AtomicLong(0)
    private val customSeq = AtomicLong(0)

    val sharedConnections = ReleasableState(AccountKeyProvider(this))

    // Held for the repository's lifetime, since preferences keep listeners only weakly.
    private val prefsListener = PrefsChangeListener(this)

    init {
        // SupervisorJob keeps one failed child from cancelling the scope. Main.immediate runs
        // onAccountChanged on the main thread, without a re-dispatch when already there.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val listener = prefsListener
        // The key is unchanged since accountKeyFlow was built, so the version is not bumped again
        // and the cache starts on the same key that was published.
        connectionCache.switchAccount(currentAccountKey())
        application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            .registerOnSharedPreferenceChangeListener(listener)

        scope.launch {
            ConfigManager.getInstance(application).userFlow
                .collect(AccountChangeCollector(this@AgentPluginRepository))
        }
    }

    /**
     * Returns a composite cache key combining the stable account identity
     * with a version counter. Every change of the account identity
     * increments the version, so results of older requests can be discarded.
     */
    fun currentAccountKey(): String = synchronized(stateLock) {
        // Example: uid "42" and a token give "42:<64 hex>:1". Logging out bumps the version to 2
        // and returns "". Logging back in with the same token gives version 3, so keys held by
        // older requests no longer match.
        val key = computeAccountKey()
        if (key != lastAccountKey) {
            lastAccountKey = key
            accountVersion++
        }
        // A logged-out state always maps to "", whatever the version.
        if (key.isBlank()) "" else "$key:$accountVersion"
    }

    /**
     * Hashes the token, so a token refresh changes the key even for the same uid. A null uid
     * leaves the key starting with ":".
     */
    fun computeAccountKey(): String {
        val cfg = ConfigManager.getInstance(application)
        if (cfg.accessToken().isBlank()) {
            return ""
        }
        val digest = java.security.MessageDigest.getInstance("SHA-256")
            .digest(cfg.accessToken().toByteArray(Charsets.UTF_8))
        val hash = digest.joinToString("") { b: Byte -> "%02x".format(b) }
        return "${cfg.uid() ?: ""}:$hash"
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  CONNECTION FETCH
    // ═══════════════════════════════════════════════════════════════════════

    /**
     * Fetches all connections (accounts/apps) for the current account and
     * stores them in the cache when the response is still current.
     */
    suspend fun fetchConnections(): ApiResult<AgentConnections> {
        val targetKey = currentAccountKey()
        val targetVersion = connectionCache.switchAccount(targetKey)
        val mySeq = connectionSeq.incrementAndGet()

        val result = request(AgentConnections::class.java) { c, tok ->
            c.configApi.listConnectors(ConnectorListRequest(c.getClientInfo(), tok))
        }

        // Covers the gap after request() returned. Even a Success is discarded here.
        if (targetKey != currentAccountKey()) {
            return ApiResult.InvalidRequest("account_changed")
        }

        // A newer fetch or an executeAction bumps the counter. The stale data is then still
        // returned to the caller but not cached.
        if (result is ApiResult.Success && mySeq == connectionSeq.get()) {
            connectionCache.storeApps(targetKey, targetVersion, result.data.connections)
        }

        return result
    }

    /**
     * The account's channel bindings (prirelia/agent/bind/list), by channel name: the compiled
     * getBindings, whose body is GetBindingsSuspendLambda (the scheduled task detail calls it so).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchBindings(): ApiResult<AgentPluginBindListResponse> = request(
        AgentPluginBindListResponse::class.java,
        GetBindingsSuspendLambda(3, null) as suspend (ApiClientHolder2, String) -> ErrorResponse,
    )

    /**
     * Lists all MCP custom connectors for the current account.
     * Uses the raw JSON response as-is — no client-side filtering here.
     */
    suspend fun getMcpCustomConnectors(): ApiResult<List<McpCustomConnector>> {
        val targetKey = currentAccountKey()
        val targetVersion = connectionCache.switchAccount(targetKey)
        val mySeq = customSeq.incrementAndGet()

        val fetched = requestMcpData(
            Array<McpCustomConnector>::class.java
        ) { c, tok -> c.configApi.listCustomConnectors(TokenRequest(c.getClientInfo(), tok)) }
        // The error cases are rebuilt because ApiResult<Array<…>> cannot be returned as
        // ApiResult<List<…>>.
        val result: ApiResult<List<McpCustomConnector>> = when (fetched) {
            is ApiResult.Success -> ApiResult.Success(fetched.data.toList())
            is ApiResult.ApiError -> ApiResult.ApiError(fetched.code, fetched.description)
            is ApiResult.UpstreamError -> ApiResult.UpstreamError(
                fetched.httpCode,
                fetched.reason,
                fetched.upstreamStatus,
            )
            ApiResult.NetworkError -> ApiResult.NetworkError
            is ApiResult.InvalidRequest -> ApiResult.InvalidRequest(fetched.message)
        }

        // requestWithCode does no account checks of its own, so this is the only one on this path.
        if (targetKey != currentAccountKey()) {
            return ApiResult.InvalidRequest("account_changed")
        }

        if (result is ApiResult.Success && mySeq == customSeq.get()) {
            connectionCache.storeCustom(targetKey, targetVersion, result.data)
        }

        return result
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  INVALIDATION — reset state on account change
    // ═══════════════════════════════════════════════════════════════════════

    /**
     * SHA-256 hash of the account id, or an empty string when there is no
     * account id or no access token.
     */
    fun oauthAccountHash(): String {
        val cfg = ConfigManager.getInstance(application)
        // Hashes the uid, not the token, so unlike computeAccountKey it stays the same across
        // token refreshes.
        val accountId = cfg.uid()?.takeIf { !it.isBlank() } ?: return ""
        if (cfg.accessToken().isBlank()) return ""
        val digest = java.security.MessageDigest.getInstance("SHA-256")
            .digest(accountId.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { b: Byte -> "%02x".format(b) }
    }

    /**
     * Called when the logged-in user changes. Switches the cache to the new
     * account key and publishes it.
     */
    fun onAccountChanged() {
        val newKey = currentAccountKey()
        connectionCache.switchAccount(newKey)

        // Clear OAuth attempt flags when they belong to another account.
        val prefs = application.getSharedPreferences("agent_plugin", Context.MODE_PRIVATE)
        val oauthAccount = prefs.getString("oauth_account", null)
        // When logged out the hash is "", so any stored non-empty value is cleared. Nothing is
        // removed when no value is stored.
        if (oauthAccount != null && oauthAccount != oauthAccountHash()) {
            prefs.edit()
                .remove("oauth_attempt")
                .remove("pending_custom_mcp_connector_id")
                .remove("pending_connector_provider")
                .apply()
        }

        // Published last, so observers see the new key only after the cache has switched and stale
        // OAuth flags are gone.
        accountKeyFlow.value = newKey
    }

    // ── Generic authenticated request helpers ──

    /**
     * Overload for MCP endpoints that return { code, desc, data: { ... } }.
     */
    suspend fun <T> requestMcpData(
        clazz: Class<T>,
        block: suspend (ApiClientHolder2, String) -> McpCustomConnectorResponse
    ): ApiResult<T> {
        val result = requestWithCode(block)
        if (result !is ApiResult.Success) {
            return when (result) {
                is ApiResult.ApiError -> ApiResult.ApiError(result.code, result.description)
                is ApiResult.UpstreamError -> ApiResult.UpstreamError(
                    result.httpCode,
                    result.reason,
                    result.upstreamStatus,
                )
                ApiResult.NetworkError -> ApiResult.NetworkError
                is ApiResult.InvalidRequest -> ApiResult.InvalidRequest(result.message)
                is ApiResult.Success -> error("handled above")
            }
        }
        val (connector, holder) = result.data
        if (connector.data == null) {
            // Code 0 with no description is used throughout for a response that could not be read
            // or parsed.
            return ApiResult.ApiError(0, null)
        }
        return try {
            val parsed = ApiRequests.callWithDefaults(connector.asBaseResponse(), clazz, holder.cachedId)
            if (parsed != null) ApiResult.Success(parsed)
            else ApiResult.ApiError(0, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.ApiError(0, null)
        }
    }

    /**
     * Like [requestWithCode] but returns [ApiResult.Success]([Unit]) on API success
     * (no data parsing).
     */
    suspend fun executeUnit(
        block: suspend (ApiClientHolder2, String) -> McpCustomConnectorResponse?
    ): ApiResult<Unit> {
        return when (val result = requestWithCode(block)) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.ApiError -> ApiResult.ApiError(result.code, result.description)
            is ApiResult.UpstreamError -> ApiResult.UpstreamError(
                result.httpCode,
                result.reason,
                result.upstreamStatus,
            )
            ApiResult.NetworkError -> ApiResult.NetworkError
            is ApiResult.InvalidRequest -> ApiResult.InvalidRequest(result.message)
        }
    }

    /**
     * Runs an MCP request and returns the raw response together with the client
     * holder when the response code signals success.
     */
    suspend fun requestWithCode(
        block: suspend (ApiClientHolder2, String) -> McpCustomConnectorResponse?
    ): ApiResult<Pair<McpCustomConnectorResponse, ApiClientHolder2>> {
        val holder = ApiClientHolder2.getInstance(application)
        val targetToken = ConfigManager.getInstance(application).accessToken()

        if (targetToken.isBlank()) {
            return ApiResult.InvalidRequest("login token is required")
        }

        return try {
            // A null response or a missing code is treated as unreadable rather than as success.
            val response = block(holder, targetToken) ?: return ApiResult.ApiError(0, null)
            val code = response.code ?: return ApiResult.ApiError(0, null)
            if (code == StatusCode.CODE_0.code) {
                ApiResult.Success(Pair(response, holder))
            } else {
                ApiResult.ApiError(code, response.desc)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            // The error body may carry an API error code of its own.
            val body = runCatching {
                e.response()?.errorBody()?.string()?.let {
                    ApiRequests.gson.fromJson(it, McpCustomConnectorResponse::class.java)
                }
            }.getOrNull()
            val code = body?.code
            if (code != null && code != StatusCode.CODE_0.code) {
                ApiResult.ApiError(code, body?.desc)
            } else {
                ApiResult.UpstreamError(e.code(), null, null)
            }
        } catch (e: com.google.gson.JsonSyntaxException) {
            ApiResult.ApiError(0, null)
        } catch (e: com.google.gson.JsonParseException) {
            ApiResult.ApiError(0, null)
        } catch (e: EOFException) {
            ApiResult.ApiError(0, null)
        } catch (e: Exception) {
            // Every other exception, I/O failures included, is reported as NetworkError.
            ApiResult.NetworkError
        }
    }

    suspend fun <T> request(
        clazz: Class<T>,
        block: suspend (ApiClientHolder2, String) -> ErrorResponse
    ): ApiResult<T> {
        val holder = ApiClientHolder2.getInstance(application)
        // Taken before the token is read. The check below catches an account change between the
        // two reads.
        val targetKey = currentAccountKey()
        val targetToken = ConfigManager.getInstance(application).accessToken()

        if (targetToken.isBlank()) {
            return ApiResult.InvalidRequest("login token is required")
        }

        // Pre-call account check — fail fast if account already changed
        if (targetKey != currentAccountKey()) {
            return ApiResult.InvalidRequest("account_changed")
        }

        return try {
            val response = block(holder, targetToken)

            // Post-call account check — discard result if account changed during HTTP call
            if (targetKey != currentAccountKey()) {
                return ApiResult.InvalidRequest("account_changed")
            }

            // A success code with null data is still reported as ApiError, carrying the success
            // code.
            if (response.code != StatusCode.CODE_0.code || response.data == null) {
                return ApiResult.ApiError(response.code, response.desc)
            }
            val parsed = ApiRequests.callWithDefaults(response, clazz, holder.cachedId)
                ?: return ApiResult.ApiError(response.code, response.desc)

            // Post-parse account check
            if (targetKey != currentAccountKey()) {
                return ApiResult.InvalidRequest("account_changed")
            }

            ApiResult.Success(parsed)
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            val body = runCatching {
                e.response()?.errorBody()?.string()?.let {
                    ApiRequests.gson.fromJson(it, ErrorResponseBody::class.java)
                }
            }.getOrNull()
            // Unlike requestWithCode, the error body here is read as ErrorResponseBody, and an
            // HttpException always becomes UpstreamError.
            ApiResult.UpstreamError(e.code(), body?.reason, body?.upstreamStatus)
        } catch (e: Exception) {
            ApiResult.NetworkError
        }
    }

    /**
     * Executes a mutation API call without parsing a response body.
     * Returns [ApiResult.Success]([Unit]) on success, or the appropriate error on failure.
     */
    suspend fun executeAction(
        block: suspend (ApiClientHolder2, String) -> ErrorResponse
    ): ApiResult<Unit> {
        // Invalidate all in-flight fetches before mutation — stale responses must not overwrite
        connectionSeq.incrementAndGet()
        customSeq.incrementAndGet()

        val holder = ApiClientHolder2.getInstance(application)
        val targetKey = currentAccountKey()
        val targetToken = ConfigManager.getInstance(application).accessToken()

        if (targetToken.isBlank()) {
            return ApiResult.InvalidRequest("login token is required")
        }

        if (targetKey != currentAccountKey()) {
            return ApiResult.InvalidRequest("account_changed")
        }

        // If block throws, the second pair of increments is skipped, and only the bump before the
        // call applies.
        return try {
            val response = block(holder, targetToken)

            // Invalidate in-flight fetches that started before the mutation
            // completed, whether or not it succeeded.
            connectionSeq.incrementAndGet()
            customSeq.incrementAndGet()

            if (targetKey != currentAccountKey()) {
                return ApiResult.InvalidRequest("account_changed")
            }

            // The counters were already bumped above even when this returns an error or
            // account_changed.
            if (response.code == StatusCode.CODE_0.code) {
                ApiResult.Success(Unit)
            } else {
                ApiResult.ApiError(response.code, response.desc)
            }
        } catch (e: CancellationException) { throw e }
          catch (e: HttpException) { ApiResult.UpstreamError(e.code(), null, null) }
          catch (e: Exception) { ApiResult.NetworkError }
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  MCP CUSTOM CONNECTOR UPDATE
    // ═══════════════════════════════════════════════════════════════════════

    suspend fun updateCustomConnector(
        connectorId: Long,
        protocolVersion: String? = null,
        endpoint: String? = null,
        enabled: Boolean? = null,
        confirmationNonce: String? = null,
    ): ApiResult<Unit> = executeUnit { holder, token ->
        holder.configApi.updateCustomConnector(
            ConnectorConfig(
                holder.getClientInfo(),
                token,
                connectorId,
                protocolVersion,
                endpoint,
                enabled,
                confirmationNonce,
            )
        )
    }

    /**
     * Updates the endpoint of a custom connector and confirms the save by
     * re-fetching the custom connector list.
     */
    suspend fun updateMcpEndpoint(
        connectorSchemaVersion: Long,
        protocolVersion: String,
        rawEndpoint: String,
        sourceKind: String,
        targetKind: ConnectorMode,
        confirmationNonce: String?,
    ): ApiResult<Unit> {
        val targetKey = currentAccountKey()
        // Only validates rawEndpoint; the normalized value is dropped. The return inside onFailure
        // exits updateMcpEndpoint.
        runCatching { normalizeMcpEndpoint(rawEndpoint) }
            .onFailure { return ApiResult.InvalidRequest("invalid endpoint") }
        val requestedEndpoint = mcpEndpointUpdate(rawEndpoint, sourceKind, targetKind)
        // A null requestedEndpoint is sent as "no endpoint change", and the save is then checked
        // against sourceKind.
        val expectedEndpoint = requestedEndpoint?.let { normalizeMcpEndpoint(it) }
            ?: sourceKind
        val result = updateCustomConnector(
            connectorId = connectorSchemaVersion,
            protocolVersion = protocolVersion,
            endpoint = requestedEndpoint,
            confirmationNonce = confirmationNonce,
        )

        // Checked before the result, so an account change is reported instead of any API error.
        if (targetKey != currentAccountKey()) {
            return ApiResult.InvalidRequest("account_changed")
        }
        if (result !is ApiResult.Success) return result

        // Re-fetch the connector list to confirm the saved values.
        val confirmed = getMcpCustomConnectors()
        if (targetKey != currentAccountKey()) {
            return ApiResult.InvalidRequest("account_changed")
        }
        // Null when the fetch failed or the id appears zero times or more than once. Both cases
        // end in save_not_confirmed.
        val latest = (confirmed as? ApiResult.Success)?.data
            ?.singleOrNull { it.connectorId == connectorSchemaVersion }
        return if (latest != null && mcpSaveConfirmed(latest, protocolVersion, expectedEndpoint, confirmationNonce)) {
            ApiResult.Success(Unit)
        } else {
            ApiResult.InvalidRequest("save_not_confirmed")
        }
    }

    /**
     * Creates a custom connector (the create form's save): the typed token is the connector's
     * bearer token; an answer that leaves the outcome unknown is looked up in the list.
     */
    internal val mcpCreationTransaction = McpCreationTransaction(::currentAccountKey, { name, url, accessToken ->
        requestMcpData(com.google.gson.JsonObject::class.java) { c, _ ->
            c.configApi.createCustomConnector(CustomConnectorCreateRequest(c.getClientInfo(), name, url, accessToken.orEmpty(), null))
        }
    }, ::getMcpCustomConnectors)

    /** Turns a connected app (a plugin, by its provider) on or off for the current account. */
    suspend fun setConnectorEnabled(provider: String, enabled: Boolean): ApiResult<Unit> = executeAction { c, tok ->
        c.configApi.setConnectorEnabled(ConnectorEnabledRequest(c.getClientInfo(), tok, provider, enabled))
    }
}
