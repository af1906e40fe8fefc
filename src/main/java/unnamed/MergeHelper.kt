/*
 * Combines JSON and exception helpers with a ParameterParser. mergeJson copies keys into a new
 * object, putBooleanOrRemove mirrors a nullable flag into a key, messageOrDefault and connect turn
 * exceptions into text or a UserMessage, and parseParameters checks AES-SIV key data before
 * building a ModelA.
 */
package unnamed

import java.security.GeneralSecurityException
import java.util.concurrent.CancellationException
import org.json.JSONException
import org.json.JSONObject
import com.google.protobuf.InvalidProtocolBufferException

object MergeHelper : ParameterParser {
    fun mergeJson(a: JSONObject?, b: JSONObject?): JSONObject {
        val result = JSONObject()
        try {
            // b is copied after a, so b's value wins on a shared key; null inputs are skipped, and
            // two nulls give an empty object.
            for (item in arrayOf(a, b)) {
                if (item == null) continue
                val keys = item.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    result.put(key, item[key])
                }
            }
        } catch (e: JSONException) {
            // The keys copied before the JSONException are still returned.
            ErrorLogger2.log(e)
        }
        return result
    }

    fun putBooleanOrRemove(json: JSONObject, key: String, value: Boolean?) {
        if (value == null) {
            json.remove(key)
        } else {
            json.put(key, value)
        }
    }

    /**
     * Only a ConnectionException with a non-blank message supplies its own text; a blank message
     * or any other exception yields defaultMessage.
     */
    fun messageOrDefault(e: Exception, defaultMessage: String): String =
        when (e) {
            is ConnectionException ->
                e.message
                    ?.takeUnless { it.isBlank() }
                    ?: defaultMessage
            else -> defaultMessage
        }

    /**
     * Runs [block], rethrowing [CancellationException] and turning any other
     * exception into a [UserMessage].
     */
    suspend fun connect(block: suspend () -> Unit): UserMessage? =
        try {
            block()
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The boolean records whether the failure was a ConnectionException.
            val message = e.message?.takeUnless { it.isBlank() } ?: "connect failed"
            UserMessage(message, e is ConnectionException)
        }

    override fun parseParameters(keyData:  KeyData) : ModelA? {
        val keyType = keyData.typeUrl;
        // A wrong type URL is reported and gives null, while unparsable data or a non-zero count
        // throws GeneralSecurityException.
        if (keyType != "type.googleapis.com/google.crypto.tink.AesSivKey") {
            ErrorReporter.report("Wrong type URL in call to AesSivParameters.parseParameters: $keyType");
            return null;
        }
        val format: ProtoSettings = try {
          ProtoSettings.parseFrom(keyData.value, ExtensionRegistry.b);

        } catch (e: InvalidProtocolBufferException) {
          throw GeneralSecurityException("Parsing AesSivParameters failed: ", e);
        }
        if (format.getCount() != 0) {
          throw GeneralSecurityException("Only version 0 keys are accepted");
        }
       val builder = message.builder()
       builder.setFlags(format.getFlags())
       builder.variant = BytesHashWrapper.convert(keyData.prefix)
        return builder.build()
    }
}
