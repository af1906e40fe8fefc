package unnamed

/** The name a device is shown under on the ring settings screen, with its serial number. */
data class DeviceNameEntry(val mac: String, val name: String, val serialNumber: String?)
