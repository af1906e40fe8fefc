/*
 * Models one completion choice: its index, message and finish reason, which Gson reads from
 * finish_reason.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CompletionChoice(
    var index: Int = 0,
    var message: RoleMessage? = null,
    @SerializedName("finish_reason")
    var finishReason: String? = null
)
