package unnamed

/** A firmware check: the device type and serial or hardware version, the version it runs, and the OTA scheme. */
class FirmwareRequest(
    clientInfo: ClientInfo,
    val deviceType: String,
    val sn: String? = null,
    val version: String? = null,
    val otaScheme: String? = null,
    val hardwareVersion: String? = null,
    val currentVersionName: String? = null,
    val channel: String? = null,
) : ApiClientHolder(clientInfo)
