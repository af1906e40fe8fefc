package unnamed

/** A device on the device settings screens: its kind and its id (the ring's MAC, the card's id). */
data class DeviceTarget(val kind: DeviceType, val id: String)
