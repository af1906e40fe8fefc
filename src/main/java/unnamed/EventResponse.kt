/*
 * Mutable holder for an operation id, sync status, error code and partial flag, each nullable and
 * null by default.
 */
package unnamed

data class EventResponse (
    var operationId: String? = null,
    var syncStatus: String? = null,
    var syncErrorCode: Int? = null,
    var syncPartial: Boolean? = null
) {
    override fun toString(): String =
        "ExternalCalendarOperationInfo(operationId=$operationId, syncStatus=$syncStatus, syncErrorCode=$syncErrorCode, syncPartial=$syncPartial)"
}
