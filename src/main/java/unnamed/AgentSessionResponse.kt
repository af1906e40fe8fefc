/*
 * Gson-parsed agent session whose snake_case JSON keys map onto properties; defaults on every
 * field allow a no-argument instance.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AgentSessionResponse(
    var id: String = "",
    var title: String? = null,
    @SerializedName("model_name")
    var modelName: String = "",
    @SerializedName("create_time")
    var createTime: Date? = null,
    var state: Int = 3,
    @SerializedName("session_state")
    var sessionState: Int? = null,
)
