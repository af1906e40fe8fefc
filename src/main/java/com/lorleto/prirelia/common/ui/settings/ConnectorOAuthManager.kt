/*
 * Persists at most one pending connector OAuth attempt in the private "agent_plugin" preferences
 * and resolves it into an outcome. startAttempt writes a fresh random id together with the
 * account, start time, connector id and provider. loadAttempt returns them only while the stored
 * account equals accountSupplier(). A callback URI or an expiry check then goes through
 * completeAttempt, which accepts only the currently stored id and marks it completed once
 * AttemptHolder yields an outcome. Every method here that touches the preferences holds one lock
 * from the companion object, so all manager instances in the process serialize on it.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import unnamed.AttemptHolder
import unnamed.ConnectorOAuthAttempt
import unnamed.ConnectorOAuthOutcome
import unnamed.OutcomeStatus
import unnamed.parseConnectorOAuthCallback
import java.util.Locale
import java.util.UUID

private const val OAUTH_ATTEMPT = "oauth_attempt"
private const val OAUTH_ACCOUNT = "oauth_account"
private const val OAUTH_STARTED = "oauth_started"
private const val OAUTH_COMPLETED = "oauth_completed"
private const val PENDING_CUSTOM_MCP_CONNECTOR_ID = "pending_custom_mcp_connector_id"
private const val PENDING_CONNECTOR_PROVIDER = "pending_connector_provider"
private const val CALLBACK_SCHEME = "prirelia"
private const val COMPAT_CALLBACK_SCHEME = "ideashellcn"
private const val CALLBACK_HOST = "mcp"
private const val CALLBACK_PATH = "/result"

/** Stores and validates connector OAuth attempts keyed by app-generated state. */
internal class ConnectorOAuthManager(
    private val accountSupplier: () -> String,
    context: Context
) {
    private val prefs =
        context.getSharedPreferences("agent_plugin", Context.MODE_PRIVATE)

    /** Returns the stored attempt; an attempt stored for another account is discarded. */
    fun loadAttempt(): ConnectorOAuthAttempt? = synchronized(LOCK) {
        // No stored id means no attempt was started, or it was discarded by the branch below.
        val id = prefs.getString(OAUTH_ATTEMPT, null) ?: return null
        val account = prefs.getString(OAUTH_ACCOUNT, "").orEmpty()
        // A blank stored account is treated like a mismatch, so an attempt comes back only for a
        // non-blank account equal to the current one.
        if (account.isBlank() || account != accountSupplier()) {
            // Only the id, connector id and provider are removed; with the id gone, the next call
            // returns null at the first read.
            prefs.edit()
                .remove(OAUTH_ATTEMPT).remove(PENDING_CUSTOM_MCP_CONNECTOR_ID)
                .remove(PENDING_CONNECTOR_PROVIDER).apply()
            null
        } else ConnectorOAuthAttempt(
            id, account, prefs.getLong(OAUTH_STARTED, 0L),
            prefs.getLong(PENDING_CUSTOM_MCP_CONNECTOR_ID, 0L),
            prefs.getString(PENDING_CONNECTOR_PROVIDER, "").orEmpty(),
            prefs.getBoolean(OAUTH_COMPLETED, false)
        )
    }

    /**
     * Returns null when the URI is null, no attempt is stored for this account, or completion
     * rejects it; otherwise it pairs the stored attempt id with the outcome.
     */
    fun handleCallback(uri: Uri?): Pair<String, ConnectorOAuthOutcome>? =
        if (uri == null) null else loadAttempt()?.let { attempt ->
            completeAttempt(
                attempt.id,
                parseConnectorOAuthCallback(uri.toString())
            )?.let { Pair(attempt.id, it) }
        }

    fun completeAttempt(
        id: String,
        result: ConnectorOAuthOutcome
    ): ConnectorOAuthOutcome? = synchronized(LOCK) {
        // An id from an earlier attempt no longer matches once startAttempt has overwritten it, so
        // it yields null. The nested loadAttempt re-enters the same monitor, which JVM locks
        // allow.
        val attempt = loadAttempt()?.takeIf { it.id == id } ?: return null
        // The completed flag is written only when AttemptHolder returns an outcome.
        AttemptHolder(attempt).complete(accountSupplier(), System.currentTimeMillis(), result)
            ?.also { prefs.edit().putBoolean(OAUTH_COMPLETED, true).apply() }
    }

    /** Starts a new persisted attempt. */
    fun startAttempt(
        connectorId: Long = 0,
        provider: String = ""
    ) {
        synchronized(LOCK) {
            val attempt = ConnectorOAuthAttempt(
                UUID.randomUUID().toString(),
                accountSupplier(),
                System.currentTimeMillis(),
                connectorId,
                provider
            )
            // Overwrites any earlier attempt and resets completed to false.
            prefs.edit()
                .putString(OAUTH_ATTEMPT, attempt.id)
                .putString(OAUTH_ACCOUNT, attempt.account)
                .putLong(OAUTH_STARTED, attempt.startedAt)
                .putLong(PENDING_CUSTOM_MCP_CONNECTOR_ID, connectorId)
                .putString(PENDING_CONNECTOR_PROVIDER, provider)
                .putBoolean(OAUTH_COMPLETED, false).apply()
        }
    }

    /** Converts an expired, uncompleted attempt for the given connector into a timeout result. */
    fun timeOutStaleAttempt(
        connectorId: Long = 0,
        provider: String = ""
    ): Pair<String, ConnectorOAuthOutcome>? = loadAttempt()
        ?.takeIf { !it.completed && it.connectorId == connectorId && it.provider == provider && it.isExpired(System.currentTimeMillis()) }
        ?.let { attempt ->
            completeAttempt(attempt.id, ConnectorOAuthOutcome(OutcomeStatus.TIMED_OUT))
                ?.let { Pair(attempt.id, it) }
        }

    object OAuthIntentMatcher {
        /**
         * Scheme and host are compared case-insensitively under Locale.ROOT, while the path must
         * match exactly; an intent with no data gives false.
         */
        fun isResultIntent(intent: Intent): Boolean = intent.data?.let { uri ->
            uri.scheme?.lowercase(Locale.ROOT) in setOf(CALLBACK_SCHEME, COMPAT_CALLBACK_SCHEME) &&
                    uri.host?.lowercase(Locale.ROOT) == CALLBACK_HOST && uri.path == CALLBACK_PATH
        } == true
    }

    companion object {
        private val LOCK = Any()
    }
}
