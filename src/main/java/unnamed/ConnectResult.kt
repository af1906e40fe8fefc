package unnamed

/** What connecting a ring by name came to (RingDeviceManagerHolder.connectDevice). */
enum class ConnectResult { Connected, NotFound, Failed, RecordingInProgress }
