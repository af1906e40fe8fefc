/*
 * Parses a JSON string into a location and returns null instead of throwing when the input is
 * missing, malformed, out of range or uses an unsupported coordinate system.
 */
package unnamed

import com.google.gson.JsonParser

data class LocationAttachment(
	val latitude: Double,
	val longitude: Double,
	val address: String?,
	val coordinateSystem: String
) {
	companion object {
		fun parse(vserKey: String?): LocationAttachment? {
			vserKey ?: return null
			return runCatching {
				val json = JsonParser.parseString(vserKey).asJsonObject

				val latPrimitive = json.get("latitude")?.asJsonPrimitive ?: return@runCatching null
				val lngPrimitive = json.get("longitude")?.asJsonPrimitive ?: return@runCatching null
				// Numeric strings are rejected here, so {"latitude":"30"} gives null.
				if (!latPrimitive.isNumber || !lngPrimitive.isNumber) return@runCatching null

				val lat = latPrimitive.asDouble
				val lng = lngPrimitive.asDouble

				val coordinateSystem = json.get("coordinate_system")?.asString
				val isLatValid = Math.abs(lat) <= 90.0
				val isLngValid = Math.abs(lng) <= 180.0
				val inValidSystem = coordinateSystem !in arrayOf("wgs84", "gcj02", "bd09")
				// Latitude 91.0, coordinate_system "utm" or a missing system each give null.
				if (coordinateSystem == null || !isLatValid || !isLngValid || inValidSystem) return@runCatching null

				// A null, non-string or blank address becomes null rather than failing the parse.
				val address = json.get("address")
					?.takeIf { !it.isJsonNull }
					?.asJsonPrimitive
					?.takeIf { it.isString }
					?.asString
					?.trim()
					?.takeIf { it.isNotEmpty() }

				LocationAttachment(lat, lng, address, coordinateSystem)
			}.getOrNull()
		}
	}
}
