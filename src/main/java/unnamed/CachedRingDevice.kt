/*
 * Gson record of a ring device keyed by snake_case JSON names; each field has a default, so
 * reconnectEligible starts true and displayName and pendingName start null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CachedRingDevice(
    @field:SerializedName("mac")
    val mac: String = "",
    @field:SerializedName("name")
    val name: String = "",
    @field:SerializedName("display_name")
    val displayName: String? = null,
    @field:SerializedName("reconnect_eligible")
    val reconnectEligible: Boolean = true,
    @field:SerializedName("pending_name")
    val pendingName: String? = null,
    @field:SerializedName("revision")
    val revision: String = ""
)
