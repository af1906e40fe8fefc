/*
 * Builds and reads API traffic: a shared Gson with custom adapters, signed ts and sign query
 * parameters, multipart upload parts, and GcmCipher encryption of bodies with a Base64
 * identityKey. encryptRequestBody puts a random 12-byte IV in front of the cipher text and
 * Base64-encodes the result, and decryptPayload expects that same layout. parseResponse decrypts
 * and parses only on StatusCode.CODE_0, and turns the version and logout codes into AuthEventBus
 * events.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorleto.prirelia.common.data.protocols.ActionCardCreator
import com.lorleto.prirelia.common.data.protocols.AudioRecordCreator
import com.lorleto.prirelia.common.data.protocols.ChatRecordCreator
import com.lorleto.prirelia.common.data.protocols.ContactRecordCreator
import com.lorleto.prirelia.common.data.protocols.ImageRecordCreator
import com.lorleto.prirelia.common.data.protocols.LikeRecordCreator
import com.lorleto.prirelia.common.data.protocols.LinkRecordCreator
import com.lorleto.prirelia.common.data.protocols.MemoRecordCreator
import com.lorleto.prirelia.common.data.protocols.NoteRecordCreator
import com.lorleto.prirelia.common.data.protocols.NumberSafeBooleanAdapter
import com.lorleto.prirelia.common.data.protocols.TodoRecordCreator
import com.lorleto.prirelia.common.data.protocols.TopicRecordCreator
import com.lorleto.prirelia.common.data.protocols.TranscriptionRecordCreator
import com.lorleto.prirelia.common.data.protocols.UserContactInfoCreator
import com.lorleto.prirelia.common.data.protocols.UserPromptCreator
import com.lorleto.prirelia.common.utils.SafeDateTypeAdapter
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.spongycastle.crypto.params.KeyParameter
import org.spongycastle.crypto.params.ParametersWithIV
import java.io.File
import java.security.SecureRandom
import java.util.Date
import kotlin.Pair

object ApiRequests {
    /**
     * Request serialization in buildFilePart and response parsing in parseResponse both use this
     * instance, so every adapter registered here applies in both directions. Boolean is registered
     * twice because Boolean::class.java is the primitive boolean and javaObjectType is
     * java.lang.Boolean, which Gson looks up separately; without both, one kind of field would
     * bypass NumberSafeBooleanAdapter.
     */
    val gson: Gson = GsonBuilder().apply {
        registerTypeAdapter(Date::class.java, SafeDateTypeAdapter())
        registerTypeAdapter(Boolean::class.java, NumberSafeBooleanAdapter())
        registerTypeAdapter(Boolean::class.javaObjectType, NumberSafeBooleanAdapter())
        registerTypeAdapter(AudioNote::class.java, AudioRecordCreator())
        registerTypeAdapter(ImageItem::class.java, ImageRecordCreator())
        registerTypeAdapter(Memo::class.java, MemoRecordCreator())
        registerTypeAdapter(ChatMessage::class.java, ChatRecordCreator())
        registerTypeAdapter(NoteRecord::class.java,NoteRecordCreator())
        registerTypeAdapter(TopicRecord::class.java, TopicRecordCreator())
        registerTypeAdapter(TodoRecord::class.java, TodoRecordCreator())
        registerTypeAdapter(TranscriptionRecord::class.java, TranscriptionRecordCreator())
        registerTypeAdapter(ContactRecord::class.java, ContactRecordCreator())
        registerTypeAdapter(Article::class.java, LinkRecordCreator())
        registerTypeAdapter(NoteImage::class.java, LikeRecordCreator())
        registerTypeAdapter(UserPrompt::class.java, UserPromptCreator())
        registerTypeAdapter(ActionCard::class.java, ActionCardCreator())
        registerTypeAdapter(UserContactInfo::class.java, UserContactInfoCreator())
    }.create()

    /**
     * The signed string is clientSecret + sessionToken, then hashMd5(clientId) only when clientId
     * is non-null and non-empty, then the timestamp in whole seconds. For example, 12_345_678 ms
     * gives ts = 12345, so the string ends in "12345". Because the map is a LinkedHashMap, it
     * holds ts first and sign second.
     */
    fun buildSignedParams(
        clientId: String?,
        clientSecret: String,
        sessionToken: String
    ): LinkedHashMap<String, String> {
        val ts = (Date().time / 1000)
        val data = linkedMapOf<String, String>()
        val signContent = run {
            val base = clientSecret + sessionToken
            val baseWithClient = if (!clientId.isNullOrEmpty()) {
                base + TextUtils3.hashMd5(clientId)
            } else {
                base
            }
            baseWithClient + ts
        }
        val sign = TextUtils3.hashMd5(signContent)
        data["ts"] = ts.toString()
        data["sign"] = sign
        return data
    }

    fun addSignedParams(
        url: HttpUrl,
        clientId: String?,
        clientSecret: String,
        sessionToken: String
    ): HttpUrl {
        // addQueryParameter appends to the existing query and does not replace any ts or sign
        // already there; an empty value is dropped rather than sent as an empty parameter.
        val builder = url.newBuilder()
        buildSignedParams(clientId, clientSecret, sessionToken).forEach { (key, value) ->
            if (value.isNotEmpty()) {
                builder.addQueryParameter(key, value)
            }
        }
        return builder.build()
    }

    fun buildFilePart(
        file: File,
        contentType: String,
        result: ApiClientHolder,
        onProgress: (Float) -> Unit,
    ): Pair<MultipartBody.Part, Map<String, RequestBody>> {
        // The file goes under form field "file" with its own name; of the two arguments
        // ProgressRequestBody gives its callback, only the first reaches onProgress.
        val filePart = MultipartBody.Part.createFormData(
            "file",
            file.name,
            ProgressRequestBody(
                file,
                contentType,
                progressCallback = { progress, _ ->
                    onProgress(progress)
                },
            )
        )
        // The result object goes beside the file as a separate "data" part holding its gson JSON
        // as text/plain.
        val dataMap = mutableMapOf(
            "data" to gson.toJson(result).toRequestBody("text/plain".toMediaTypeOrNull())
        )

        return Pair(filePart, dataMap)
    }

    fun buildMultipartFromPath(
        filePath: String,
        result: ApiClientHolder,
        onProgress: (Float) -> Unit,
    ): Pair<MultipartBody.Part, Map<String, RequestBody>> {
        // "multipart/form-data" becomes the file part's own content type, not a type taken from
        // the file.
        return buildFilePart(
            file = File(filePath),
            contentType = "multipart/form-data",
            result = result,
            onProgress = onProgress
        )
    }

    fun buildDefaultMultipart(
        filePath: String,
        result: ApiClientHolder,
    ): Pair<MultipartBody.Part, Map<String, RequestBody>> {
        return buildMultipartFromPath(
            filePath = filePath,
            result = result,
            onProgress = {},
        )
    }

    /**
     * Returns an empty string when the key decode yields null. A decoded payload shorter than 12
     * bytes, an empty one included, makes copyOfRange throw. The output buffer is the length of
     * the cipher text, and String() decodes it with the platform default charset.
     */
    fun decryptPayload(encryptPayload: String, identityKey: String): String {
        val key = Base64.decode(identityKey, Base64.NO_WRAP)
        return key?.let {
            Base64.decode(encryptPayload, Base64.NO_WRAP)?.let { data ->
                // The first 12 bytes hold the IV, the rest is the cipher text
                val iv = data.copyOfRange(0, 12)
                val encryptedText = data.copyOfRange(12, data.size)

                val cipher = GcmCipher().apply {
                    init(
                        false,
                        ParametersWithIV(
                            KeyParameter(key, 0, key.size),
                            iv,
                        )
                    )
                }

                val resultText = ByteArray(encryptedText.size)
                cipher.processBytes(encryptedText, 0, encryptedText.size, resultText, 0)
                String(resultText)
            }
        }.orEmpty()
    }

    /**
     * Only StatusCode.CODE_0 yields a value: data, or an empty string when data is null, is
     * decrypted and parsed into responseClass. CODE_17 emits AppVersionEvent, and the four logout
     * codes log and emit a LogoutEvent. Every other code returns null with no event, so a caller
     * cannot tell these nulls apart from the return value alone.
     */
    suspend fun parseResponse(
        errorResponse: ErrorResponse,
        responseClass: Class<*>,
        identityKey: String,
        sessionToken: String?,
    ): Any? {
        return when (errorResponse.code) {
            StatusCode.CODE_0.code -> {
                val payload = errorResponse.data.orEmpty()
                val payload2 = decryptPayload(payload, identityKey)
                gson.fromJson(payload2, responseClass)
            }
            StatusCode.CODE_17.code -> {
                AuthEventBus.events.emit(AppEvent.AppVersionEvent)
                null
            }
            // This set must match isAuthLogoutCode, because emitAuthLogout checks the code again
            // and emits nothing for a code missing there.
            StatusCode.CODE_103.code,
            StatusCode.CODE_108.code,
            StatusCode.CODE_104.code,
            StatusCode.CODE_110.code -> {
                DebugLog.logMessage(
                    "AuthLogout passive logout event emitted: responseType=${responseClass.simpleName}, responseCode=${errorResponse.code}",
                    "OnPrireLia"
                )
                emitAuthLogout(errorResponse.code, sessionToken)
                null
            }
            else -> {
                null
            }
        }
    }

    /**
     * The only non-null value parseResponse returns is gson.fromJson(..., responseClass), so the
     * unchecked cast holds for the Class<T> passed here. A defaulted null sessionToken is carried
     * into any LogoutEvent.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> callWithDefaults(
        errorResponse: ErrorResponse,
        responseClass: Class<T>,
        identityKey: String,
        sessionToken: String? = null,
    ): T? {
        return parseResponse(errorResponse, responseClass, identityKey, sessionToken) as T?
    }

    /**
     * Returns the plain body text first and the encrypted form second; the second is empty when
     * the key decode yields null. A new 12-byte SecureRandom IV is drawn on every call. For a
     * 5-byte body, iv.copyOf(17) keeps the IV in bytes 0 to 11 with zeros after it, and arraycopy
     * fills bytes 12 to 16 with cipher text before Base64 encoding.
     */
    fun encryptRequestBody(identityKey: String, body: RequestBody): Pair<String, String> {
        val buffer = Buffer()
        body.writeTo(buffer)
        val bytes = buffer.readByteArray(buffer.size)
        return Pair(String(bytes), Base64.decode(identityKey, Base64.NO_WRAP)?.let { key ->
            val iv = ByteArray(12).apply { SecureRandom().nextBytes(this) }
            val encryptedPayload = GcmCipher().let { cipher ->
                cipher.init(
                    true,
                    ParametersWithIV(
                        KeyParameter(key, 0, key.size),
                        iv,
                        0,
                        12,
                    )
                )
                val encrypted = ByteArray(bytes.size)
                cipher.processBytes(bytes, 0, bytes.size, encrypted, 0)
                // Output is the IV followed by the cipher text
                TextUtils3.encodeBase64(iv.copyOf(iv.size + encrypted.size).apply {
                    System.arraycopy(encrypted, 0, this, 12, encrypted.size)
                })
            }
            encryptedPayload
        }.orEmpty())
    }

    /** Reads JSON leniently and writes it back strict (GsonHolder.repair); throws when it is cut off. */
    fun repair(json: String): String = com.google.gson.JsonParser.parseString(json).toString()

    /**
     * Only Wi-Fi and cellular transports count, so a network listing only other transports,
     * Ethernet for instance, gives false. A missing active network or missing capabilities also
     * gives false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    fun isAuthLogoutCode(code: Int): Boolean {
        return listOf(
            StatusCode.CODE_103.code,
            StatusCode.CODE_108.code,
            StatusCode.CODE_104.code,
            StatusCode.CODE_110.code,
        ).contains(code)
    }

    /**
     * A code outside isAuthLogoutCode is ignored without an event; the session token, possibly
     * null, travels inside LogoutEvent.
     */
    suspend fun emitAuthLogout(code: Int, sessionToken: String?) {
        if (isAuthLogoutCode(code)) {
            AuthEventBus.events.emit(AppEvent.LogoutEvent(sessionToken))
        }
    }
}
