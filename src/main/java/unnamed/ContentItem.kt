/*
 * Holds one content entry for serialization, with dataId written as "data_id".
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * clientInfo is handed to ApiClientHolder and not kept as a property here.
 */
class ContentItem(
    clientInfo: ClientInfo,
    @field:SerializedName("data_id")
    var dataId: String,
    var name: String? = null,
    var body: String? = null,
    var tagline: String? = null,
    var description: String? = null,
    var icon: String? = null
) : ApiClientHolder(clientInfo)
