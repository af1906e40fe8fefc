package com.lorleto.prirelia.common.ui.settings

import com.lorleto.prirelia.common.R
import unnamed.ApiResult
import unnamed.ConnectorCreateResult
import unnamed.ConnectorMode
import unnamed.CustomMcpFormState
import unnamed.ErrorMessageMapper
import unnamed.tokenUpdate

/** Updates the connector being edited, otherwise creates a new one. */
internal suspend fun submitEvent(
    form: CustomMcpFormState,
    viewModel: CustomMcpCreateViewModel
): SaveState {
    // Name and URL are trimmed for both paths. The update path passes the untrimmed form.tokenText
    // to tokenUpdate.
    val name = form.nameText.trim();
    val url = form.endpointText.trim();
    val typedToken = form.tokenText.trim()
    // A non-null editing id means update, and that path returns before any creation.
    form.editingConnectorId?.let {
        return when (val result = viewModel.repository.updateMcpEndpoint(
            it, name, url, form.description, form.credentialMode, tokenUpdate(form.credentialMode, form.tokenText)
        )) {
            is ApiResult.Success -> SaveState.Saved(
                it, false, form.credentialMode != ConnectorMode.KEEP
            )

            else -> SaveState.Failed(
                ErrorMessageMapper.getErrorStringRes(result) ?: 2132018467
            )
        }
    }
    // A token that is empty after trimming is sent as null.
    return when (val result =
        viewModel.repository.mcpCreationTransaction.submit(name, url, typedToken.ifEmpty { null })) {
        is ConnectorCreateResult.Created -> SaveState.Saved(
            result.connectorId,
            true,
            false
        )

        is ConnectorCreateResult.Rejected -> SaveState.Failed(
            ErrorMessageMapper.getErrorStringRes(result.error) ?: R.string.mcp_create_failed
        )

        is ConnectorCreateResult.Unconfirmed -> SaveState.Failed(
            when (result.reason) {
                // The when is an expression, so each UnconfirmedReason must map to its own
                // message.
                ConnectorCreateResult.UnconfirmedReason.QUERY_FAILED -> R.string.mcp_connection_check_failed
                ConnectorCreateResult.UnconfirmedReason.AMBIGUOUS -> R.string.mcp_create_unconfirmed_ambiguous
                ConnectorCreateResult.UnconfirmedReason.ACCOUNT_CHANGED -> R.string.error_request_context_changed
                ConnectorCreateResult.UnconfirmedReason.INVALID_RESPONSE -> R.string.error_server_response
                ConnectorCreateResult.UnconfirmedReason.NOT_FOUND -> R.string.mcp_create_unconfirmed
            }
        )
    }
}
