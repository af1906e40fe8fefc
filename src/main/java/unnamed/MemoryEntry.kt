/*
 * Carries one memory record for Gson, mapping memoryId and sourceTime to snake_case JSON names and
 * passing clientInfo to ApiClientHolder.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class MemoryEntry(
    clientInfo: ClientInfo,
    @field:SerializedName("memory_id") var memoryId: String,
    var content: String? = null,
    var kind: String? = null,
    @field:SerializedName("source_time")
    var sourceTime: String? = null
) : ApiClientHolder(clientInfo)
