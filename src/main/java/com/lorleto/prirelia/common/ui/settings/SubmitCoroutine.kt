/*
 * Turns a submitted form into a SaveState by either updating an existing connector or creating one
 * through the repository's creation transaction, mapping each API result or failure reason to a
 * message resource.
 */
package com.lorleto.prirelia.common.ui.settings

import com.lorleto.prirelia.common.R
import unnamed.ApiResult
import unnamed.ConnectorCreateResult
import unnamed.ConnectorMode
import unnamed.ErrorMessageMapper
import unnamed.tokenUpdate

/** Updates the connector being edited, otherwise creates a new one. */
internal suspend fun submitEvent(
    form: CustomMcpCreateUiState,
    viewModel: CustomMcpCreateViewModel
): SaveState {
    // Name and URL are trimmed for both paths. The update path passes the untrimmed form.accessToken
    // to tokenUpdate.
    val name = form.name.trim();
    val url = form.endpoint.trim();
    val typedToken = form.accessToken.trim()
    // A non-null connectorId selects the update path, and the return inside let keeps the create
    // path from running.
    form.connectorId?.let {
        // On success, the last flag is true whenever the token action is anything but KEEP; any
        // other result uses the mapper's message or the generic save failure.
        return when (val result = viewModel.repository.updateMcpEndpoint(
            it, name, url, form.originalEndpoint, form.tokenAction, tokenUpdate(form.tokenAction, form.accessToken)
        )) {
            is ApiResult.Success -> SaveState.Saved(
                it, false, form.tokenAction != ConnectorMode.KEEP
            )

            else -> SaveState.Failed(
                ErrorMessageMapper.messageResFor(result) ?: R.string.custom_mcp_save_failed
            )
        }
    }
    // A token that is blank after trimming, such as "   ", becomes "" and is passed as null.
    // Created always reports Saved with the new id, true and false.
    return when (val result =
        viewModel.repository.mcpCreationTransaction.submit(name, url, typedToken.ifEmpty { null })) {
        is ConnectorCreateResult.Created -> SaveState.Saved(
            result.connectorId,
            true,
            false
        )

        is ConnectorCreateResult.Rejected -> SaveState.Failed(
            ErrorMessageMapper.messageResFor(result.error) ?: R.string.mcp_create_failed
        )

        is ConnectorCreateResult.Unconfirmed -> SaveState.Failed(
            when (result.reason) {
                // Each unconfirmed reason gets its own message, and every one of them is reported
                // as a failure.
                ConnectorCreateResult.UnconfirmedReason.QUERY_FAILED -> R.string.mcp_connection_check_failed
                ConnectorCreateResult.UnconfirmedReason.AMBIGUOUS -> R.string.mcp_create_unconfirmed_ambiguous
                ConnectorCreateResult.UnconfirmedReason.ACCOUNT_CHANGED -> R.string.error_request_context_changed
                ConnectorCreateResult.UnconfirmedReason.INVALID_RESPONSE -> R.string.error_server_response
                ConnectorCreateResult.UnconfirmedReason.NOT_FOUND -> R.string.mcp_create_unconfirmed
            }
        )
    }
}
