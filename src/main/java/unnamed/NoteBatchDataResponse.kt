/*
 * Batch note payload: raw JSON notes plus missing and failed ids.
 */
package unnamed

import unnamed.BatchFailedNote
import com.google.gson.JsonObject

data class NoteBatchDataResponse(
    var list: List<JsonObject>? = null,

    var missingIds: List<String>? = null,

    var failedIds: List<BatchFailedNote>? = null,
)
