package unnamed

/**
 * The server's answer to a ring's firmware check (RingRepository.checkFirmware), written from its
 * readers (RingRepository, FirmwareValidator, the firmware screens): whether an update is there,
 * its version, the OTA scheme, and the image's address, size and SHA-256 that its download is
 * checked against.
 */
data class FirmwareInfo(
    val updateAvailable: Boolean = false,
    val direction: String? = null,
    val versionName: String? = null,
    val versionCode: Long? = null,
    val otaScheme: String? = null,
    val fileSize: Long? = null,
    val downloadUrl: String? = null,
    val sha256: String? = null,
    val releaseNotes: String? = null,
    val releaseTime: String? = null,
)
