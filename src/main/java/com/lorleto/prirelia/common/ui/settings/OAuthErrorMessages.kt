/*
 * Maps OAuth outcomes and connection checks to string resources for connected or failed states.
 */
package com.lorleto.prirelia.common.ui.settings

import com.lorleto.prirelia.common.R
import unnamed.ConnectorOAuthOutcome
import unnamed.OutcomeStatus

internal object OAuthErrorMessages {
    /**
     * Status is checked before reason, so a cancelled outcome with reason "invalid_state" still
     * maps to the cancelled message.
     */
    fun errorMessageRes(result: ConnectorOAuthOutcome): Int = when {
        result.status == OutcomeStatus.CANCELLED -> R.string.error_oauth_cancelled
        result.status == OutcomeStatus.TIMED_OUT -> R.string.error_oauth_timed_out
        result.reason == "invalid_state" -> R.string.error_stale_or_replayed_oauth
        result.reason in listOf(
            "gmail_missing_identity",
            "calendar_missing_identity",
            "google_drive_missing_identity"
        ) -> R.string.mcp_convert_gmail_missing_identity
        else -> R.string.mcp_convert_failed
    }

    fun toStatusMessage(
        result: ConnectorOAuthOutcome?,
        connected: Boolean,
        loaded: Boolean
    ): ConnectionState2 = when {
        // Connected wins over everything else; with connected=false, loaded=true and a null
        // result, the last branch gives mcp_conversion_unconfirmed.
        connected -> ConnectionState2.Connected
        !loaded -> ConnectionState2.Failed(R.string.mcp_connection_check_failed)
        result != null -> ConnectionState2.Failed(errorMessageRes(result))
        else -> ConnectionState2.Failed(R.string.mcp_conversion_unconfirmed)
    }
}
