/*
 * Chat message with a role written and read by a custom Gson adapter, optional content, and two
 * optional reasoning fields, one mapped to reasoning_content.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.lorleto.prirelia.common.data.db.CustomJsonAdapter

data class RoleMessage(
    @JsonAdapter(CustomJsonAdapter.RoleAdapter::class)
    val role: ChatRole,
    var content: String? = null,

    @SerializedName("reasoning_content")
    var reasoningContent: String? = null,
    var reasoning: String? = null
)
