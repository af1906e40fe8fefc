/*
 * Parses connector OAuth callback URLs into success, cancelled, failed or invalid outcomes, and
 * adds helpers for timed recovery queries, browser resumption and connection views. The parser
 * checks scheme, host, path and query shape in turn, and returns INVALID_CALLBACK at the first
 * mismatch.
 */
package unnamed

import kotlinx.coroutines.withTimeoutOrNull
import java.net.URI
import java.net.URLDecoder

const val CONNECTOR_OAUTH_TIMEOUT_MS = 120000L
const val CONNECTOR_RECOVERY_TIMEOUT_MS = 15000L

// A callback is only accepted with exactly one "status" and at most one "reason" parameter.
fun parseConnectorOAuthCallback(callbackUrl: String): ConnectorOAuthOutcome {
    // A URI syntax exception becomes INVALID_CALLBACK rather than propagating.
    val uri = runCatching { URI(callbackUrl) }.getOrNull()
        ?: return ConnectorOAuthOutcome(OutcomeStatus.INVALID_CALLBACK)
    if (uri.scheme?.lowercase() !in listOf("prirelia", "ideashellcn")) {
        return ConnectorOAuthOutcome(OutcomeStatus.INVALID_CALLBACK)
    }
    if (uri.host?.lowercase() != "mcp" || uri.path != "/result") {
        return ConnectorOAuthOutcome(OutcomeStatus.INVALID_CALLBACK)
    }
    // Bad percent escapes are caught here too, and a pair without '=' gets an empty value.
    val params = runCatching {
        (uri.rawQuery ?: "").split('&')
            .filter { it.isNotEmpty() }
            .map {
                val parts = it.split('=', limit = 2)
                URLDecoder.decode(parts[0], "UTF-8") to
                    URLDecoder.decode(if (1 < parts.size) parts[1] else "", "UTF-8")
            }
    }.getOrNull() ?: return ConnectorOAuthOutcome(OutcomeStatus.INVALID_CALLBACK)
    if (params.count { it.first == "status" } != 1 || params.count { it.first == "reason" } > 1) {
        return ConnectorOAuthOutcome(OutcomeStatus.INVALID_CALLBACK)
    }
    val status = params.first { it.first == "status" }.second
    val reason = params.firstOrNull { it.first == "reason" }?.second
    return when {
        status == "success" -> ConnectorOAuthOutcome(OutcomeStatus.SUCCESS)
        // Cancel spellings or a reason of access_denied give CANCELLED, so
        // status=error&reason=access_denied is cancelled, not failed.
        status in listOf("cancel", "cancelled", "canceled") || reason == "access_denied" ->
            ConnectorOAuthOutcome(OutcomeStatus.CANCELLED, reason)
        else -> ConnectorOAuthOutcome(OutcomeStatus.FAILED, reason)
    }
}

/**
 * Yields null if the query runs past CONNECTOR_RECOVERY_TIMEOUT_MS (15 seconds).
 */
suspend fun <T> queryConnectorRecovery(query: suspend () -> T): T? =
    withTimeoutOrNull(CONNECTOR_RECOVERY_TIMEOUT_MS) { query() }

/**
 * True only for an active, uncompleted attempt whose connector id and provider both match; the
 * defaults 0L and the empty provider must match too.
 */
fun shouldResumeConnectorBrowser(
    active: Boolean,
    attempt: ConnectorOAuthAttempt?,
    connectorId: Long = 0L,
    provider: String = ""
): Boolean =
    active && attempt != null && !attempt.completed && attempt.connectorId == connectorId && attempt.provider == provider

fun AgentPluginConnectionView.listSummary(): String {
    val trimmed = summary?.trim() ?: ""
    if (trimmed.length > 0) {
        return trimmed
    }
    return description ?: ""
}

fun AgentPluginConnectionView.isAuthorizationValid(): Boolean =
    connected && status == 1
