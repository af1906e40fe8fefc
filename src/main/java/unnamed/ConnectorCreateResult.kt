/*
 * Three outcomes of creating a connector: its id, an unconfirmed result with one of five reasons,
 * or a rejection carrying an ApiResult error.
 */
package unnamed

internal sealed interface ConnectorCreateResult {
    data class Created(val connectorId: Long) : ConnectorCreateResult

    data class Unconfirmed(val reason: UnconfirmedReason) : ConnectorCreateResult

    data class Rejected(val error: ApiResult<Nothing>) : ConnectorCreateResult

    enum class UnconfirmedReason {
        NOT_FOUND,
        AMBIGUOUS,
        QUERY_FAILED,
        INVALID_RESPONSE,
        ACCOUNT_CHANGED,
    }
}
