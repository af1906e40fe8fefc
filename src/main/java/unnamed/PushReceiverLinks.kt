package unnamed

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import cn.jpush.android.api.JPushInterface
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The push manager (PushManager) and the JPush receiver (PushMessageReceiver) call these under
// other names than the classes hold them, or need them and they stood in no file; written from
// their calls.

/** The token provider is the app's tag setter: it sets the tags and waits for the registration id. */
typealias JPushTokenProvider = PushTagSetter

object PushProviderRegistry {
    @Volatile
    var provider: JPushTokenProvider? = null
}

/**
 * The push tag setter that the application makes at its start (SharedInstances2.primaryStore, whose
 * other field's class stands nowhere).
 */
object PushSharedInstances {
    @Volatile
    var primaryStore: PushTagSetter? = null
}

val PushTagSetter.context: Context get() = app

/** Waits until the push SDK has given this install its registration id. */
suspend fun PushTagSetter.awaitToken(): String? {
    while (true) {
        val id = JPushInterface.getRegistrationID(app)
        if (!id.isNullOrEmpty()) return id
        delay(1000L)
    }
}

suspend fun PushTagSetter.subscribeTopics() = SubscribeTopicsAction(this).execute()

/** The badge count last written for the launcher icon, with the message ids it cleared. */
object PushBadgeWriter {
    val badge = MutableStateFlow(0)

    fun write(count: Int, clearedMessageIds: List<String>) {
        badge.value = count
    }
}

/** Push message ids waiting to be resolved and those resolved; a logout forgets both. */
object RecentSearchDeleteResolver {
    val cache = Cache()

    class Cache {
        val pending = mutableSetOf<String>()
        val resolved = mutableSetOf<String>()
    }
}

enum class PushBizType { PAID_CONFIG_VERSION_CHANGED, PAID_STORE_VERSION_CHANGED, MESSAGE_READ, ASK_AI_RESPONSE }

/** A sync is asked for as PushDataSyncCoroutine asks for one: a plain SyncEvent on the bus. */
object DataSyncManager {
    suspend fun sync() = EventBus3.getInstance().emit(SyncEvent())
}

object ForegroundState {
    val foreground: Boolean
        get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /** The hosts a scanned link may come from (AddScanActivity): the app's server. */
    fun getAllowedHosts(context: Context): List<String> =
        listOf(getAppUrl(context).trimEnd('/')).filter { it.isNotEmpty() }
}

/** Sessions whose notifications stand in the tray: the push's notification ids, and the tags the app posted itself. */
object SessionNotificationRegistry {
    val registry = Registry()

    class Registry {
        val notificationIds = LinkedHashMap<String, Int>()
        val postedTags = mutableSetOf<String>()

        @Synchronized
        fun isTracked(tag: String): Boolean = tag in notificationIds || tag in postedTags
    }

    fun markNovisibleSessionStale(sessionId: String) {
        synchronized(registry) { registry.postedTags += sessionId.trim() }
    }
}

class SystemNotificationManager(context: Context) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

/** True when the session of a recognized link is the one shown while the app is in the foreground. */
fun String?.isNonBlankEqual(shown: String?, recognized: Boolean, foreground: Boolean): Boolean =
    recognized && foreground && !isNullOrBlank() && this == shown

fun ConfigManager.getAccessToken(): String = accessToken()

fun ApiClientHolder2.getClientInfo(): ClientInfo = getUpdatedClientInfo()

suspend fun EventBus3.send(event: SyncEvent) = emit(event)

fun AppDatabase.sessionDao(): AgentSessionDao = agentSessionDao()

suspend fun AgentSessionDao.fetchSession(sessionId: String, uid: String): AgentSessionRecord? = findSession(sessionId, uid)

val <T> StateFlow<T>.flow: StateFlow<T> get() = this
