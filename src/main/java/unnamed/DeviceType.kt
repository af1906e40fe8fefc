package unnamed

/** The kinds of device whose connection history the app keeps. */
enum class DeviceType { RING, CARD }
