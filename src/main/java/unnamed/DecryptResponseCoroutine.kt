/*
 * Decrypts a successful response whose data is Base64 text. It checks the padding, streams the
 * text through a MIME Base64 decoder, and reads a 12-byte nonce. It then decrypts the rest with
 * ResponseCipher and parses the JSON into type with Gson. Non-success codes go to
 * HttpUtils.decryptResponse instead.
 */
package unnamed

import android.util.Base64
import java.io.InputStream
import java.io.InputStreamReader

internal suspend fun decryptStreamingResponse(
    response: ApiResponse,
    type: Class<Any>,
    keyBase64: String,
): Any? {
    if (response.code != ResponseStatus.SUCCESS.code) {
        return HttpUtils.decryptResponse(response, type, keyBase64)
    }
    val key = Base64.decode(keyBase64, Base64.NO_WRAP)
    if (key == null) {
        return null
    }
    val data = response.data ?: ""
    // Check the Base64 text before streaming it: padding only at the end and a valid final group.
    var padding = 0
    var remainder = 0
    // Characters outside the alphabet and '=' are skipped, and remainder counts data characters
    // mod 4; for example "QUI=" gives remainder 3 and padding 1.
    for (ch in data) {
        if (ch in 'A'..'Z' || ch in 'a'..'z' || ch in '0'..'9' || ch == '+' || ch == '/') {
            if (padding != 0) {
                failDecryption("encrypted_response_base64_tail")
                return null
            }
            remainder = (remainder + 1) % 4
        } else if (ch == '=') {
            padding++
            if (padding > 2) {
                failDecryption("encrypted_response_base64_padding")
                return null
            }
        }
    }
    // A final group of one character is never valid; with padding, two trailing characters need
    // "==" and three need "=".
    val valid = if (padding == 0) {
        remainder != 1
    } else {
        (remainder == 2 && padding == 2) || (remainder == 3 && padding == 1)
    }
    if (valid) {
        val source = StringInputStream()
        source.text = data
        val stream: InputStream = java.util.Base64.getMimeDecoder().wrap(source)
        val reader: InputStreamReader
        try {
            // The first 12 decoded bytes are the nonce.
            val nonce = ByteArray(12)
            var offset = 0
            // read may return fewer bytes than asked, so it loops until all 12 are filled, and an
            // early end of stream throws.
            while (offset < 12) {
                val read = stream.read(nonce, offset, 12 - offset)
                if (read <= 0) {
                    throw IllegalArgumentException("encrypted_response_nonce_missing")
                }
                offset += read
            }
            val cipher = ResponseCipher()
            cipher.init(false, NonceParameters(CipherKey(key, 0, key.size), nonce, 0, 12))
            reader = InputStreamReader(DecryptingInputStream(stream, cipher), Charsets.responseCharset)
        } catch (e: Throwable) {
            stream.close()
            throw e
        }
        return reader.use { HttpUtils.gson.fromJson(it, type) }
    }
    failDecryption("encrypted_response_base64_padding")
    return null
}
