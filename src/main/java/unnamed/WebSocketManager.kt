package unnamed

import android.content.Context
import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.InvalidProtocolBufferException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.ws.RealWebSocket
import okio.ByteString.Companion.toByteString
//w import org.bouncycastle.jce.provider.BouncyCastleProvider
import timber.log.Timber
import java.security.Security
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlin.Pair
import kotlin.coroutines.CoroutineContext
import kotlin.math.pow

/**
 * Settings store and coroutine scope for the realtime socket. Inbound frames go through
 * receiveChannel, are parsed by type, then passed to the handler registered for that type.
 */
class WebSocketManager(val context: Context) :
    MessageSender, CoroutineScope {
//w     data class HistoryChanged(
//w         val auth: CachedTokenResolver,
//w         val settingsGeneration: Long,
//w         val message: HistoryMessage,
//w     )

    /**
     * Declared before the init block because the launches there read coroutineContext. A
     * supervisor job keeps one failed child from cancelling the other collectors.
     */
    val job = SupervisorJob()

    val reconnectAttempts = AtomicInteger(0)
    var reconnectJob: Job? = null

    @Volatile
    var socket: RealWebSocket? = null

    var manuallyDisconnected = false

    val connectedState = MutableStateFlow(false)
    val connected = connectedState.asStateFlow()

    @Volatile
    var isConnected = false
    /**
     * Up to 64 messages are buffered beyond slow collectors before emitters have to wait.
     */
    val sendChannel = MutableSharedFlow<ClientEventMessage>(extraBufferCapacity = 64)
    val receiveChannel = MutableSharedFlow<ClientEventMessage>(extraBufferCapacity = 64)
    val messageQueue = receiveChannel.asSharedFlow()

    val trustManagerFactory: TrustManagerFactory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    val sslContext: SSLContext = SSLContext.getInstance("TLS")
    val httpClientLazy: Lazy<OkHttpClient> = lazy {
        TrustedOkHttpClientFactory(this, 1).invoke() as OkHttpClient
    }

    val messageHandlers =
        LinkedHashMap<TodoUpdateType, MessageHandler<*>>()

    val messageParsers: List<(Context) -> MessageHandler<*>> = listOf(
        ::TodoSyncTask,
        ::MaintainFeature,
//w         ::NoteCreatedHandler,
        ::NoteUpdatedHandler,
        ::NoteDeleteWorker,
//w         ::TodoCreatedHandler,
//w         ::TodoUpdatedHandler,
//w         ::TodoDeletedHandler,
//w         ::TagChangedHandler,
//w         ::FolderChangedHandler,
//w         ::HistoryChangedHandler,
//w         ::SettingsChangedHandler,
//w         ::UserInfoChangedHandler,
//w         ::SubscriptionChangedHandler,
//w         ::DeviceChangedHandler,
//w         ::RecordingStatusHandler,
//w         ::TranscriptionHandler,
//w         ::SummaryHandler,
//w         ::ReminderHandler,
//w         ::SyncRequestHandler,
//w         ::ForceLogoutHandler
    )

    init {
        // Position 1 makes BouncyCastle the first provider consulted for every algorithm lookup.
//w         Security.insertProviderAt(BouncyCastleProvider(), 1)
//w         CryptoInitializer.initialize()
        // Each handler is registered under the kind its @HandlesUpdate names.
        messageParsers.forEach { create ->
            val handler = create(context)
            handler.javaClass.getAnnotation(HandlesUpdate::class.java)?.let { messageHandlers[it.id] = handler }
        }
        launch {
            sendChannel.collect { message -> sendMessage(message) }
        }
        launch {
            receiveChannel.collect { message ->
                val (messageId, payload) = try {
                    parseMessage(message)
                } catch (e: InvalidProtocolBufferException) {
                    DebugLog.logMessage("parseMessage failed: ${e.message}", "WebSocket")
                    return@collect
                }
                handleMessage(messageId, payload)
            }
        }
    }

    val webSocketListener = RealtimeSocketListener(this)

    init {
        // The socket opens as the app starts (the app's component makes this manager then); without
        // credentials connect keeps retrying until someone signs in.
        launch { connect() }
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    @Throws(InvalidProtocolBufferException::class)
    fun parseMessage(message: ClientEventMessage): Pair<TodoUpdateType, Any?> {
        val payload: Any?
        val messageId = TodoUpdateType.fromId(message.messageId)
        DebugLog.logMessage("parseWebSocketMessage: $messageId", "WebSocket")
        val handler = messageHandlers[messageId]
        // Event handlers get the body decoded as IndexedStrings. An empty detail becomes null, and
        // a finalEventId of zero or less becomes null.
//w         if (handler is MessageHandlerWithEvent) {
//w             val event = IndexedStrings.parseFrom(message.body)
//w             payload = Delay2Event(
//w                 event.text,
//w                 event.index,
//w                 event.detail.takeIf { it.isNotEmpty() },
//w                 if (message.finalEventId > 0) {
//w                     message.finalEventId
//w                 } else {
//w                     null
//w                 }
//w             )
//w         } else {
//w             // With no handler registered the payload is null, and handleMessage then logs and
//w             // drops it.
            payload = handler?.parse(
                message.data
            )
//w         }
        return Pair(messageId, payload)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun handleMessage(messageId: TodoUpdateType, message: Any?) {
        val handler = messageHandlers[messageId] as MessageHandler<Any?>? ?: run {
            DebugLog.logMessage("No handler registered for message id: $messageId", "WebSocket")
            return
        }
        DebugLog.logMessage("handleMessage, messageId: $messageId, message: $message", "WebSocket")

        handler.handle(message)
    }

    /**
     * Sends directly rather than through sendChannel. The result is dropped, so a message sent
     * while disconnected is lost.
     */
    override fun send(
        messageId: TodoUpdateType,
        payload: GeneratedMessageLite<*, *>
    ) {
        val builder = ClientEventMessage.newBuilder()
        builder.setMessageId(messageId.id)
        val deviceId = ConfigManager.getInstance(context).deviceId()
        builder.setClientId(deviceId)
        // Request ids are the first 16 characters of a hex digest of a random UUID.
        builder.setRequestId(TextUtils3.hashMd5(UUID.randomUUID().toString()).take(16))
        // The timestamp is in seconds, not milliseconds.
        builder.setTimestamp(System.currentTimeMillis() / 1000)
        builder.setDefaultVersion()
        builder.setData(payload.toByteString())
        sendMessage(builder.build())
    }

    @Synchronized
    fun connect() {
        val config = ConfigManager.getInstance(context)
        val webSocket = socket
        if (webSocket != null) {
            // Keep the open socket while the credentials it was opened with still verify.
            val currentAuth = webSocket.request().tag(CachedTokenResolver::class.java)
            if (currentAuth != null) {
                val result = runCatching {
                    currentAuth.resolve(config.uid(), config.accessToken())
                }
                if (result.isSuccess) {
                    return
                }
            }
            // disconnect() sets manuallyDisconnected, so it must run before the reset below.
            disconnect()
        }
        manuallyDisconnected = false

        val auth = config.uid()?.let { config.createSession(it) } ?: run {
            // Without credentials there is nothing to open. A retry is scheduled, which the reset
            // above allows.
            scheduleReconnect()
            return
        }

        val url = getAppUrl(context) + "prirelia/websocket"

        DebugLog.logMessage("connect: $url", "WebSocket")

        val request = try {
            Request.Builder()
                .url(url)
                .tag(CachedTokenResolver::class.java, auth)
                .build()
        } catch (e: IllegalArgumentException) {
            val logMessage = "connect aborted, invalid url: $url ~ ${e.message}"
            Timber.Forest.tag("WebSocket")
            Timber.Forest.w(logMessage)
            // An invalid URL is not retried, because a retry would fail the same way.
            return
        }

        socket = httpClientLazy.value
            .newWebSocket(request, webSocketListener) as RealWebSocket
    }

    @Synchronized
    fun disconnect() {
        DebugLog.logMessage("disconnect, isConnected=$isConnected", "WebSocket")
        manuallyDisconnected = true
        reconnectJob?.cancel()
        reconnectJob = null

        // 1000 is the WebSocket normal-closure code.
        socket?.close(1000, null)
        isConnected = false
        connectedState.value = false
        reconnectAttempts.set(0)
        socket = null
    }

    fun scheduleReconnect() {
        // Only one pending retry is kept, and none after an explicit disconnect.
        if (reconnectJob?.isActive == true || manuallyDisconnected) return

        val attempt = reconnectAttempts.incrementAndGet()
        // Exponential backoff capped at 30 s; after five attempts retry once a minute.
        val delayMs = if (attempt > 5) 60000L else 30000L.coerceAtMost(2.0.pow(reconnectAttempts.get()).toLong() * 500L)

        DebugLog.logMessage("scheduleReconnect: attempt=$attempt, delay=${delayMs}ms", "WebSocket")

        reconnectJob = launch {
            delay(delayMs)
            // Cleared before connect so a failed connect can schedule the next retry. While this
            // job is still running, isActive would otherwise block it.
            reconnectJob = null
            connect()
        }
    }

    fun sendMessage(message: ClientEventMessage): Boolean {
        if (!isConnected) {
            val sb = StringBuilder()
            sb.append("sendMessage skipped: not connected, messageId=")
            sb.append(message.messageId)
            Timber.Forest.tag("WebSocket")
            Timber.Forest.w(sb.toString())
            return false
        }
        val byteString = message.toByteArray().toByteString()
        return socket?.send(byteString) ?: false
    }
}
