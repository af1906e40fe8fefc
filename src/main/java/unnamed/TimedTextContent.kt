/*
 * A Gson model holding content text and an optional time serialized as source_time.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class TimedTextContent(
    clientInfo: ClientInfo,
    var content: String,
    @field:SerializedName("source_time") var sourceTime: String? = null,
) : ApiClientHolder(clientInfo)
