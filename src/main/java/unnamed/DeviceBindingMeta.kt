/*
 * Immutable record of a device binding's identifiers, where source defaults to "android" and every
 * other field defaults to null.
 */
package unnamed

data class DeviceBindingMeta(
  val source: String = "android",
  val appName: String? = null,
  val bluetoothName: String? = null,
  val mac: String? = null,
  val systemUuid: String? = null,
  val ringSn: String? = null,
  val cachedSn: String? = null,
  val primary: Boolean? = null
)
