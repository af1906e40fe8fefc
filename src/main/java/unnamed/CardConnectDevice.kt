/*
 * Immutable value pairing a device's raw MAC string with its name and MAC label.
 */
package unnamed

data class CardConnectDevice(val rawMac: String, val name: String, val macLabel: String)
