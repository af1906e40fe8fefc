/*
 * Checks a downloaded firmware image against its metadata. expectedSha256 accepts the metadata
 * only if the download url is HTTPS, the OTA scheme is NORDIC, a version is set, the size is
 * positive and a 64-hex SHA-256 is given. It returns that hash in lowercase, or logs a diagnostic
 * and returns null. isValidFile requires a regular file of exactly the declared size, then streams
 * it through SHA-256 and compares the hex result. fileKey and normalize derive the cache file
 * name.
 */
package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.regex.Pattern

object FirmwareValidator {
    @JvmStatic
    fun isValidFile(file: File, firmware: FirmwareInfo): Boolean {
        // Computed before the file checks, so a metadata problem is logged even when the file is
        // absent.
        val expectedSha256 = expectedSha256(firmware)
        // A null fileSize never equals a Long length, so the file is rejected.
        if (!file.isFile || file.length() != firmware.fileSize) {
            return false
        }

        val digest = MessageDigest.getInstance("SHA-256")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(16_384)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }

        // A missing expected hash never matches the computed hex digest
        return digest.digest().joinToString(separator = "") { "%02x".format(it) } == expectedSha256
    }

    @JvmStatic
    fun expectedSha256(firmware: FirmwareInfo): String? {
        val url = firmware.downloadUrl?.trim()?.toHttpUrlOrNull()
        if (url == null || !url.isHttps) {
            Diagnostics.log("Firmware download requires HTTPS")
            return null
        }
        // The comparison trims and ignores case, so " nordic " passes while a null scheme fails.
        if (firmware.otaScheme?.trim()?.equals("NORDIC", ignoreCase = true) != true) {
            Diagnostics.log("Unsupported firmware OTA scheme")
            return null
        }
        if (firmware.versionName.isNullOrBlank()) {
            Diagnostics.log("Firmware target version is empty")
            return null
        }
        // A null size counts as 0 and is rejected.
        if ((firmware.fileSize ?: 0L) <= 0L) {
            Diagnostics.log("Firmware file size is missing")
            return null
        }
        // Lowercasing lets uppercase hex pass, and it matches the lowercase "%02x" digest output.
        val expected = firmware.sha256?.trim()?.lowercase()
        if (expected == null || !SHA256_PATTERN.matcher(expected).matches()) {
            Diagnostics.log("Firmware SHA-256 is missing or invalid")
            return null
        }
        return expected
    }

    /**
     * The name the image is cached under (firmware_<key>.bin): its SHA-256, else its version, so
     * another image of the same ring never takes a cached one's place.
     */
    @JvmStatic
    fun fileKey(firmware: FirmwareInfo): String =
        normalize(firmware.sha256) ?: normalize(firmware.versionName)?.replace(Regex("[^0-9a-z._-]"), "_") ?: "latest"

    /**
     * A blank or whitespace-only value gives null, so fileKey moves on to its next choice.
     */
    @JvmStatic
    fun normalize(value: String?): String? =
        value?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }

    /**
     * matches() needs the whole string to be exactly 64 lowercase hex characters.
     */
    private val SHA256_PATTERN = Pattern.compile("[0-9a-f]{64}")
}
