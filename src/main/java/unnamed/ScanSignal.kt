package unnamed

/** A ring's signal as a scan heard it, for the account signed in then. */
data class ScanSignal(val accountId: String?, val rssi: Int, val atMillis: Long)
