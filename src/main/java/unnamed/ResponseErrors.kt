package unnamed

import com.google.gson.JsonParser
import okhttp3.Response

/** Reads the server's error code from an answer's JSON body. */
object ResponseErrors {
    /** The body's "code", null when the body is not JSON or has none. The body stays readable. */
    @JvmStatic
    fun errorCode(response: Response): Int? = runCatching {
        JsonParser.parseString(response.peekBody(65_536).string()).asJsonObject.get("code")?.asInt
    }.getOrNull()
}
