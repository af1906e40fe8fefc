package unnamed

/** A binding failure of a ring, for the screens that show it. */
data class BindingError(val deviceId: String?, val code: BleErrorCode)
