/*
 * Builds, once per process, the app's HTTP clients and Retrofit services, and agrees the payload
 * key that signed calls need. Four OkHttp clients differ in timeouts, pooling and protocols; three
 * take the full interceptor chain from applyCommon, while baseClient and quickClient list their
 * own. Services and SSE factories are built lazily on first access, against getAppUrl or
 * BuildConfig addresses. ensurePayloadKey runs exchangePayloadKey through SecureHandshake, which
 * leaves the derived key in cachedId. startStream posts a JSON body and opens a server-sent-event
 * stream on streamClient. fetchClientInfo and getUpdatedClientInfo keep the shared clientInfo,
 * which eventBus reads on demand.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.icu.util.TimeZone
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyAgreement
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSource
import okhttp3.sse.EventSources
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientHolder2(
    context: Context,
) {
    companion object {
        /** The holder's getter under the names some callers use (ApiClientHolder2.factory.getInstance, .get). */
        @JvmField
        val factory: Companion = this

        /**
         * Another name for getInstance; both return the same shared holder.
         */
        fun get(context: Context): ApiClientHolder2 = getInstance(context)

        /**
         * Volatile, so a holder written inside the lock is fully visible to threads that read it
         * on the unlocked fast path.
         */
        @Volatile
        private var instance: ApiClientHolder2? = null

        /**
         * Double-checked locking: the unlocked read serves every call after the first, and the
         * second read inside the lock stops two racing first calls from building two holders. Only
         * the application context is kept, so the holder never holds on to an Activity.
         */
        fun getInstance(context: Context): ApiClientHolder2 {
            return instance ?: synchronized(this) {
                instance ?: ApiClientHolder2(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Must stay above the clients: applyCommon reads this property while they are being built, and
     * property initializers run in declaration order.
     */
    val context = context

    /**
     * Short client for ordinary calls: 30 s to connect and 30 s between reads.
     */
    val shortClient = OkHttpClient()
        .newBuilder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .also { applyCommon(it) }
        .build()

    /**
     * 30 * 3600 s is 108000 s, that is 30 hours for both the connect and the read timeout;
     * configApi uses this client.
     */
    val longClient = OkHttpClient()
        .newBuilder()
        .connectTimeout(30 * 3600L, TimeUnit.SECONDS)
        .readTimeout(30 * 3600L, TimeUnit.SECONDS)
        .also { applyCommon(it) }
        .build()

    /**
     * Stream client: 15 * 60 = 900 s, that is 15 minutes, per timeout, so long gaps between events
     * don't end a stream.
     */
    val streamClient = OkHttpClient()
        .newBuilder()
        .connectTimeout(15 * 60L, TimeUnit.SECONDS)
        .readTimeout(15 * 60L, TimeUnit.SECONDS)
        .dispatcher(Dispatcher().apply {
            // At most six calls run at once on this client and later ones wait in the queue; both
            // SSE factories share this cap.
            maxRequests = 6
        })
        .connectionPool(ConnectionPool(10, 5L, TimeUnit.MINUTES))
        .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        .also { applyCommon(it) }
        .build()

    // Same interceptors as the common setup, but the auth interceptor is created with false.
    val baseClient = OkHttpClient()
        .newBuilder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .eventListenerFactory(CallTelemetry.eventListenerFactory)
        .addInterceptor(CallTelemetry.interceptor)
        .addInterceptor(CommonInterceptor(context))
        .addInterceptor(AuthInterceptor(context, false))
        .addInterceptor(ContextInterceptor(context))
        .addInterceptor(SignatureInterceptor(context))
        .build()

    /**
     * Each lazy below uses Kotlin's default synchronized mode, so its value is built only once, on
     * first access.
     */
    private val apiLazy = lazy { shortClient.api(getAppUrl(context)) }
    private val eventSourceLazy = lazy { streamClient.eventSourceFactory }
    /**
     * A second factory over the same streamClient; startStream uses it only for the agent compose
     * path.
     */
    private val agentEventSourceLazy = lazy { streamClient.eventSourceFactory }

    private val userLazy = lazy { BuildConfig.IDEA_SHELL_USER_BASE_URL }
    private val chatLazy = lazy { BuildConfig.IDEA_SHELL_CHAT_BASE_URL }
    private val historyLazy = lazy { BuildConfig.IDEA_SHELL_HISTORY_BASE_URL }
    private val sessionLazy = lazy { BuildConfig.IDEA_SHELL_AGENT_BASE_URL }
    private val settingsLazy = lazy { BuildConfig.IDEA_SHELL_SETTINGS_BASE_URL }
    private val configLazy = lazy { longClient.api(getAppUrl(context)) }
    private val taskLazy = lazy { BuildConfig.IDEA_SHELL_TASK_BASE_URL }
    private val modelLazy = lazy { streamClient.api(getAppUrl(context)) }
    private val storeLazy = lazy { BuildConfig.IDEA_SHELL_STORE_BASE_URL }
    private val syncLazy = lazy { BuildConfig.IDEA_SHELL_SYNC_BASE_URL }

    /**
     * Has 15 s timeouts and only the telemetry, common and auth interceptors, so its calls skip
     * the context and signature steps.
     */
    private val quickClient = OkHttpClient()
        .newBuilder()
        .connectTimeout(15L, TimeUnit.SECONDS)
        .readTimeout(15L, TimeUnit.SECONDS)
        .eventListenerFactory(CallTelemetry.eventListenerFactory)
        .addInterceptor(CallTelemetry.interceptor)
        .addInterceptor(CommonInterceptor(context))
        .addInterceptor(AuthInterceptor(context, true))
        .build()
    private val pollingLazy = lazy {
        quickClient.eventSourceFactory
    }

    val sessionId = IdGenerator2.newId()

    /**
     * The Base64 payload key from exchangePayloadKey; an empty string means none has been agreed
     * yet, and ensurePayloadKey checks exactly that. Volatile, so every thread sees a newly agreed
     * key.
     */
    @Volatile
    var cachedId: String = ""
        private set
    var clientInfo: ClientInfo? = null
        private set
    /**
     * Each supplier is read when EventBus2 invokes it, so it always gets the current cachedId and
     * clientInfo, not the values present at construction.
     */
    private val eventBus = EventBus2(
        {
            // Inside this lambda `this` is the holder, so the user URL and device id are read
            // under the holder's own lock.
            synchronized(this) {
                userLazy.value to ConfigManager.getInstance(context).deviceId()
            }
        },
        { cachedId },
        {},
        {},
        {},
        {},
        { clientInfo },
    )

    /**
     * Built on longClient, so its calls may run for up to 30 hours.
     */
    val configApi: PrireLiaService
        get() = configLazy.value

    /** The service under the name some callers use (RingRepository). */
    val configStore: PrireLiaService
        get() = configApi

    /** The key exchange's service; its request carries its own signature, so it goes out as it is. */
    val handshakeService: HandshakeService by lazy {
        Retrofit.Builder().baseUrl(getAppUrl(context)).client(baseClient)
            .addConverterFactory(GsonConverterFactory.create(ApiRequests.gson)).build()
            .create(HandshakeService::class.java)
    }
    private val secureHandshake = SecureHandshake(0)
    /** This session's agreement key (EC P-256), made at the first handshake. */
    private var agreementKey: KeyPair? = null

    /**
     * Before a signed call: agrees the payload key with the server (the handshake) unless one is
     * held, serialized, retried and cooling down after failures (SecureHandshake). The payload key
     * is SHA-256 of the ECDH secret of this session's key and the server's (AES-256, Base64).
     */
    fun ensurePayloadKey(call: okhttp3.Call) {
        // The callbacks report whether a key is held, run the exchange, drop the agreement key so
        // a later exchange makes a fresh pair when SecureHandshake calls for that, and check
        // whether the waiting call was cancelled.
        secureHandshake.performHandshake(
            { cachedId.isNotEmpty() },
            { exchangePayloadKey() },
            { agreementKey = null },
            { call.isCanceled() },
        )
    }

    private fun exchangePayloadKey() {
        // The agreement pair lives for the session: it is reused while set and generated on P-256
        // only when it is null.
        val keyPair = try {
            agreementKey ?: KeyPairGenerator.getInstance("EC")
                .apply { initialize(ECGenParameterSpec("secp256r1")) }
                .generateKeyPair().also { agreementKey = it }
        } catch (e: GeneralSecurityException) {
            throw RecoverableHandshakeException("Agreement key unavailable", e, KeyPurpose.AGREEMENT, 4)
        }
        // The public key goes out X.509-encoded, in Base64 without line breaks, which is the same
        // form the server's key is decoded from below.
        val clientKey = Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)
        val span = TraceSpan(IncidentDiagnostics.startOperation("network", "secure_handshake"))
        // A null response or a missing server key ends the exchange with an IOException and leaves
        // cachedId as it was.
        val serverKey = (ApiRequestTask(clientKey, this).invoke(span) as HandshakeResponse?)?.serverKey
            ?: throw IOException("Handshake refused")
        // cachedId changes only after the agreement succeeds; any failure throws before the
        // assignment.
        cachedId = try {
            val serverPublic = KeyFactory.getInstance("EC")
                .generatePublic(X509EncodedKeySpec(Base64.decode(serverKey, Base64.NO_WRAP)))
            val agreement = KeyAgreement.getInstance("ECDH").apply {
                init(keyPair.private)
                doPhase(serverPublic, true)
            }
            // For P-256 the shared secret is 32 bytes; SHA-256 turns it into another 32 bytes,
            // which encode to 44 Base64 characters.
            Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret()), Base64.NO_WRAP)
        } catch (e: GeneralSecurityException) {
            throw RecoverableHandshakeException("Key agreement failed", e, KeyPurpose.AGREEMENT, 4)
        }
    }

    val modelApi: PrireLiaService
        get() = modelLazy.value

    /** The keyboard history's sync calls (KeyboardHistoryStore), signed as the server's API is. */
    val syncClient = lazy {
        Retrofit.Builder().baseUrl(getAppUrl(context)).client(shortClient)
            .addConverterFactory(GsonConverterFactory.create(ApiRequests.gson)).build()
            .create(HistorySyncService::class.java)
    }

    /**
     * Interceptors run in the order they are added, so telemetry wraps the whole chain and signing
     * comes last, after the other headers are set.
     */
    fun applyCommon(builder: OkHttpClient.Builder) {
        builder.eventListenerFactory(CallTelemetry.eventListenerFactory)
        builder.addInterceptor(CallTelemetry.interceptor)
        builder.addInterceptor(CommonInterceptor(context))
        builder.addInterceptor(AuthInterceptor(context, true))
        builder.addInterceptor(ContextInterceptor(context))
        builder.addInterceptor(SignatureInterceptor(context))
    }

    /**
     * Fetches once when nothing is cached, then updates the cached object in place, so holders of
     * that same instance, eventBus included, see the new device id, network and Firebase id.
     */
    fun getUpdatedClientInfo(): ClientInfo {
        if (clientInfo == null) {
            fetchClientInfo()
        }
        // Not null here: fetchClientInfo always assigns clientInfo before it returns.
        return clientInfo!!.apply {
            deviceId = ConfigManager.getInstance(context).deviceId()
            val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            var networkType = "unavailable"
            if (activeNetwork != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null) {
                    // The checks run in order, so a network that has both Wi-Fi and cellular
                    // transport reports "wifi". Cellular is labelled only by the metered flag:
                    // unmetered gives "5g" and metered gives "4g".
                    networkType = when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) "5g" else "4g"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                        else -> "unknown"
                    }
                }
            }
            network = networkType
            firebaseId = ClientInfo.currentFirebaseId
        }
    }

    fun fetchClientInfo(): ClientInfo {
        val lang: String = ClientInfo.language(context)
        // region and localRegion are both the default locale's country, so they always match.
        val region: String = Locale.getDefault().country
        val localRegion = Locale.getDefault().country
        val locale = context.getCurrentAppLocale()
        // Chinese is reported with its script; the region decides when no script is set.
        val localLang = if (locale.language == "zh") {
            // Examples: zh with script Hant gives zh-Hant; zh with no script and country TW gives
            // zh-Hant; zh with no script and country US falls through to zh-Hans.
            when (locale.script) {
                "Hans" -> "zh-Hans"
                "Hant" -> "zh-Hant"
                else -> when (locale.country) {
                    "CN", "SG" -> "zh-Hans"
                    "HK", "MO", "TW" -> "zh-Hant"
                    else -> "zh-Hans"
                }
            }
        } else {
            locale.language
        }
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        val network = if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) "5g" else "4g"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "unknown"
            }
        } else {
            "unavailable"
        }
        // -1 marks a failed package lookup.
        val versionCode = try {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1L
        }
        // "Unknown" covers both a failed lookup and a null versionName.
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "Unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "Unknown"
        }
        // device joins codename, release and incremental with dots; for example REL, 14 and 123
        // give "REL.14.123". The result replaces the cached clientInfo.
        return ClientInfo(
            lang,
            region,
            localLang,
            localRegion,
            ConfigManager.getInstance(context).deviceId(),
            vendor = Build.MANUFACTURER,
            model = Build.MODEL,
            // The phone's Android version, as ApplicationInfo2 reports it too.
            osVersion = Build.VERSION.RELEASE,
            network = network,
            device = Build.VERSION.CODENAME + "." + Build.VERSION.RELEASE + "." + Build.VERSION.INCREMENTAL,
            versionCode = versionCode,
            versionName = versionName,
            bundleId = context.packageName,
            timezone = TimeZone.getDefault().id,
        ).also { clientInfo = it }
            .also { DebugLog.logMessage("fetchAndGetClientInfo $clientInfo", "OnPrireLia") }
    }

    /**
     * Opens a POST SSE stream and returns its listener wrapper. If opening fails, the failure is
     * recorded and the exception rethrown; otherwise the source is attached to the wrapper so that
     * later cancellation reaches it.
     */
    fun startStream(
        path: String,
        requestBody: ApiClientHolder,
        onSse: (AgentSseEnvelope) -> Unit,
        onFailure: (Throwable) -> Unit,
        onClosed: () -> Unit,
        tokenResolver: CachedTokenResolver? = null,
        follow: Boolean = false,
        sourceType: SourceType = SourceType.Other,
    ): SseEventSource {
        // Plain string joining: the base URL must end in a slash and path must not start with one,
        // or the slash is doubled or lost.
        val url = getAppUrl(context).plus(path)
        val serializedBody = ApiRequests.gson.toJson(requestBody)
        val request = Request.Builder()
            .url(url)
            .post(serializedBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            .tag(CachedTokenResolver::class.java, tokenResolver)
            .build()
        val listener = SseEventSource(
            request,
            onSse,
            onFailure,
            onClosed,
            follow,
            sourceType
        )
        val factory = if (path == "prirelia/agent/compose") {
            agentEventSourceLazy.value
        } else {
            eventSourceLazy.value
        }

        val eventSource = try {
            factory.newEventSource(request, listener.listener)
        } catch (e: Exception) {
            // Recorded under the listener's lock, the same lock its own callbacks use, so the
            // failure report and finish don't interleave with them.
            synchronized(listener.lock) {
                IncidentDiagnostics.recordThrowable(
                    e,
                    "network",
                    "sse_stream",
                    ThrowableExtensions.buildErrorAttributes(e) + listener.buildAttributes()
                )
                listener.operation.finish("failure", ThrowableExtensions.buildErrorAttributes(e) + listener.buildAttributes())
            }
            throw e
        }

        return listener.also {
            // A cancel that comes before eventSource is set can't reach the source, so the flag is
            // read together with the assignment and the source is cancelled here instead, outside
            // the lock.
            var cancelSource = false
            synchronized(it.lock) {
                it.eventSource = eventSource
                cancelSource = it.cancelled
            }
            if (cancelSource) {
                eventSource.cancel()
            }
        }
    }

}

/** The server's API on this client, at the base URL (the APP_URL setting). */
private fun OkHttpClient.api(baseUrl: String): PrireLiaService = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(this)
    .addConverterFactory(GsonConverterFactory.create(ApiRequests.gson))
    .build()
    .create(PrireLiaService::class.java)

private val OkHttpClient.eventSourceFactory: EventSource.Factory
    get() = EventSources.createFactory(this)
