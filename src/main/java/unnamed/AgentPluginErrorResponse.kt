/*
 * Gson-mapped error body with an ok flag, a reason and the upstream_status code.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AgentPluginErrorResponse(
    var ok: Boolean? = null,
    var reason: String? = null,

    @SerializedName("upstream_status")
    var upstreamStatus: Int? = null
)
