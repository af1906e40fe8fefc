/*
 * Gson-mapped location with optional name, address, coordinates and coordinate type, all mutable
 * and defaulting to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LocationGeo(
    var name: String? = null,
    var address: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    @SerializedName("coord_type") var coordType: String? = null
){
    override fun toString(): String {
        return "ExternalCalendarLocationGeo(" +
                "name=$name, " +
                "address=$address, " +
                "lat=$lat, " +
                "lng=$lng, " +
                "coordType=$coordType)"
    }
}
