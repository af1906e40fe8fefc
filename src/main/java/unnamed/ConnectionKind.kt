package unnamed

/**
 * What a connection history event records. The first six are connection states (the timeline's
 * segments); GESTURE to BINDING are marks on the timeline; SIGNAL and BATTERY are readings.
 */
enum class ConnectionKind {
    CONNECTED, CONNECTING, DISCONNECTED, CONNECTION_FAILED, BLUETOOTH_OFF, UNAUTHORIZED,
    GESTURE, RECORDER, CHARGING, BINDING, SIGNAL, BATTERY;

    val isConnectionState: Boolean get() = ordinal <= UNAUTHORIZED.ordinal

    val isRecordingAction: Boolean get() = ordinal in GESTURE.ordinal..BINDING.ordinal
}
