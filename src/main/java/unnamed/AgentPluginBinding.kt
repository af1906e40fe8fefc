/*
 * Gson-mapped binding state whose two ids use snake_case JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AgentPluginBinding(
    var bound: Boolean = false,
    @field:SerializedName("external_user_id") var externalUserId: String? = null,
    @field:SerializedName("external_chat_id") var externalChatId: String? = null,
)
