package unnamed

import java.security.MessageDigest

object TodoWidgetItemFingerprint : Function1<String, Long> {
    override fun invoke(todo: String): Long {
        val hash = MessageDigest.getInstance("SHA-256").digest(todo.toByteArray(Charsets.UTF_8))
        var mask = 0L
        // The first 8 bytes of the digest, read big-endian
        for (i in 0..7) {
            // Masking with 0xff stops a negative byte from sign-extending over the bits already
            // shifted in.
            mask = mask shl 8 or (hash[i].toLong() and 0xffL)
        }
        return mask
    }
}
