package unnamed

import unnamed.BatchFailedNote
import unnamed.gmj

/**
 * All lists are nullable and default to null when absent.
 */
data class NoteBatchDataResponse(
    var list: List<gmj>? = null,

    var missingIds: List<String>? = null,

    var failedIds: List<BatchFailedNote>? = null,
)
