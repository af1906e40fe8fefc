/*
 * Creates a connector for an endpoint without creating it twice when an earlier attempt's outcome
 * is unknown. submit normalizes the endpoint. submitNormalized then looks up any endpoint still
 * marked uncertain through find before calling create again, and reads the create response. An
 * endpoint stays in uncertainEndpoints until a positive id confirms it, and the set is cleared
 * when account() changes.
 */
package unnamed

import com.google.gson.JsonObject


internal class McpCreationTransaction(
    private val account: () -> String,
    private val create: suspend (String, String, String?) -> ApiResult<JsonObject>,
    private val list: suspend () -> ApiResult<List<McpCustomConnector>>,
) {
    // Endpoints whose creation outcome is not confirmed yet; they are looked up before creating again.
    private val uncertainEndpoints = mutableSetOf<String>()
    private var owner = account()

    private suspend fun find(endpoint: String, owner: String): ConnectorCreateResult {
        // Account checks run before and after list() because the account may change while it
        // suspends.
        if (account() != owner) return ConnectorCreateResult.Unconfirmed(ConnectorCreateResult.UnconfirmedReason.ACCOUNT_CHANGED)
        val result = list()
        if (account() != owner) return ConnectorCreateResult.Unconfirmed(ConnectorCreateResult.UnconfirmedReason.ACCOUNT_CHANGED)
        val connectors = (result as? ApiResult.Success)?.data
            ?: return ConnectorCreateResult.Unconfirmed(ConnectorCreateResult.UnconfirmedReason.QUERY_FAILED)
        val matches = connectors.filter { sameMcpEndpoint(it.endpoint, endpoint) }
        return when {
            // Only one match with a positive id counts as created; a match with id 0 or less, or
            // several matches, is AMBIGUOUS.
            matches.size == 1 && matches.first().connectorId > 0 -> ConnectorCreateResult.Created(matches.first().connectorId)
            matches.isEmpty() -> ConnectorCreateResult.Unconfirmed(ConnectorCreateResult.UnconfirmedReason.NOT_FOUND)
            else -> ConnectorCreateResult.Unconfirmed(ConnectorCreateResult.UnconfirmedReason.AMBIGUOUS)
        }
    }

    private suspend fun recoverUncertain(endpoint: String, owner: String): ConnectorCreateResult {
        // Marked before the lookup, so a failed lookup leaves the next submit searching rather
        // than creating.
        uncertainEndpoints += endpoint
        val recovered = find(endpoint, owner)
        if (recovered is ConnectorCreateResult.Created) uncertainEndpoints -= endpoint
        return recovered
    }

    private suspend fun submitNormalized(
        name: String,
        endpoint: String,
        trimmedEndpoint: String,
        description: String?,
    ): ConnectorCreateResult {
        val owner = account()
        if (this.owner != owner) {
            uncertainEndpoints.clear()
            this.owner = owner
        }
        if (owner.isBlank()) return ConnectorCreateResult.Unconfirmed(ConnectorCreateResult.UnconfirmedReason.ACCOUNT_CHANGED)
        // NOT_FOUND clears the mark and falls through to a fresh create; any other unconfirmed
        // reason is returned without creating.
        if (endpoint in uncertainEndpoints) when (val recovered = find(endpoint, owner)) {
            is ConnectorCreateResult.Unconfirmed -> if (recovered.reason == ConnectorCreateResult.UnconfirmedReason.NOT_FOUND) {
                uncertainEndpoints -= endpoint
            } else return recovered
            else -> {
                if (recovered is ConnectorCreateResult.Created) uncertainEndpoints -= endpoint
                return recovered
            }
        }
        val result = create(name, trimmedEndpoint, description)
        if (account() != owner) return ConnectorCreateResult.Unconfirmed(ConnectorCreateResult.UnconfirmedReason.ACCOUNT_CHANGED)
        // Code 0, the account_changed message, and unlisted failure types may have created the
        // connector, so they are looked up; other errors are rejections.
        when (result) {
            is ApiResult.Success -> Unit
            is ApiResult.ApiError -> return if (result.code == 0) recoverUncertain(endpoint, owner) else ConnectorCreateResult.Rejected(result)
            is ApiResult.InvalidRequest -> return if (result.message == "account_changed") recoverUncertain(endpoint, owner) else ConnectorCreateResult.Rejected(result)
            else -> return recoverUncertain(endpoint, owner)
        }
        // Marked before parsing, so a response without a usable id leaves the endpoint to be
        // searched later.
        uncertainEndpoints += endpoint
        val json = result.data
        val recovered = if (json.size() != 0) {
            // {"connectorId":"42"} gives Created(42); true, 0, or an error or statusCode key
            // triggers a lookup, and an empty body goes straight to find.
            val id = json["connectorId"]
                ?.takeIf { it.isJsonPrimitive && !it.asJsonPrimitive.isBoolean }
                ?.asString
                ?.toLongOrNull()
                ?.takeIf { it > 0 }
            if (id != null && !json.has("error") && !json.has("statusCode")) ConnectorCreateResult.Created(id)
            else recoverUncertain(endpoint, owner)
        } else find(endpoint, owner)
        if (recovered is ConnectorCreateResult.Created) uncertainEndpoints -= endpoint
        return recovered
    }

    /**
     * The normalized form keys the uncertain set, while the trimmed original is what create
     * receives.
     */
    suspend fun submit(name: String, endpoint: String, description: String?): ConnectorCreateResult = runCatching { normalizeMcpEndpoint(endpoint) }.fold(
        onSuccess = { submitNormalized(name, it, endpoint.trim(), description) },
        onFailure = { ConnectorCreateResult.Rejected(ApiResult.InvalidRequest("invalid endpoint")) },
    )
}
