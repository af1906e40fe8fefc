package unnamed

import java.io.File
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.MessageDigest

/**
 * Copies the PrireLia Rime schemas into a Rime user-data folder.
 *
 * Every entry is checksum-verified after extraction, and a mismatch stops
 * installation rather than shipping a tampered dictionary.
 */
object RimeAssetInstaller {

    /** SHA-256 (lowercase hex) per entry. */
    val assetChecksums: Map<String, String> = mapOf(
        "default.yaml" to "63fd98eb5010895c06c5ac8b63c0cac41965e3ac388c63ed806e968618a8ac38",
        "prirelia_zh_cn.schema.yaml" to "d8e4551c2d9aad55c6542af0f32cb31817188c4f693f01f9b0ee78e6c3890d11",
        "prirelia_zh_cn.dict.yaml" to "eb5733641c7282bc821fbe57334cafbc0e5662c0448973aec1e1b3b3e09f20df",
        "prirelia_en.schema.yaml" to "17e683d00cb732d9defcfcac9047b45a3c3457ada1b6d3cc7b5cb3be75a95061",
        "prirelia_en.dict.yaml" to "06e049a68c263662adb2b4aeb63683d2742eb7c410e0764bb61a7f3c8e159dd8",
    )

    /**
     * Install the bundled schemas into [rimeUserDataPath], reading each entry through [open].
     *
     * Each entry is staged into `<name>.tmp`, digest-verified and atomically renamed over
     * the final name, so a half-copied file never lands at the real path. Files already
     * present and checksum-correct are skipped.
     */
    fun installAssets(rimeUserDataPath: File, open: (String) -> InputStream) {
        // mkdirs() returns false when the folder already exists, so isDirectory covers that case;
        // any other failure throws IllegalStateException.
        check(rimeUserDataPath.mkdirs() || rimeUserDataPath.isDirectory)
        for ((name, expectedSha256) in assetChecksums) {
            val target = File(rimeUserDataPath, name)
            // Entries already present with the right digest are skipped, so a rerun rewrites only
            // missing or altered files.
            if (target.isFile && sha256Of(target) == expectedSha256) continue
            // Temp file beside the target, removed whether or not the install succeeds.
            val temp = File(rimeUserDataPath, "$name.tmp")
            try {
                open(name).use { input -> temp.outputStream().use { input.copyTo(it) } }
                // The digest is checked on the staged copy: a mismatch throws, leaves the target
                // untouched and stops all later entries.
                if (sha256Of(temp) != expectedSha256) {
                    error("Rime asset checksum mismatch: $name")
                }
                // REPLACE_EXISTING lets a stale or altered target be overwritten in the same
                // rename.
                Files.move(
                    temp.toPath(),
                    target.toPath(),
                    StandardCopyOption.ATOMIC_MOVE,
                    StandardCopyOption.REPLACE_EXISTING,
                )
            } finally {
                // After a successful move the temp path no longer exists, so this delete is then a
                // no-op.
                temp.delete()
            }
        }
    }

    fun sha256Of(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().buffered().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                digest.update(buffer, 0, read)
            }
        }
        // Each byte becomes two lowercase hex digits, giving 64 characters to match the table
        // format.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
