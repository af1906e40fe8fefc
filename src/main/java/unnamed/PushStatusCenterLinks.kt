package unnamed

import androidx.room.util.performSuspending
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.util.concurrent.ConcurrentHashMap

// The push status center (PushStatusCenterRepository) calls these under other names than the
// classes hold them, or needs them and they stood in no file; written from its calls.

/** What waits for the next chat-done signal: sessions to dismiss, and a refresh (with its delay). */
class PendingState {
    val ids: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @Volatile
    var refreshRequested: Boolean = false

    @Volatile
    var delayMillis: Long? = null
}

fun log(message: String, tag: String) = DebugLog.logMessage(message, tag)

object PushStatusCenterStates {
    /** A session in state 3 is dismissed (PushStatusCenterRepository.onChatDone): its messages are not listed. */
    val HIDDEN_SESSION_STATES: Set<Int> = setOf(3)
}

object DismissedIds {
    /** The ids dismissed before, then the new ones not yet among them (blank ids dropped). */
    fun merge(dismissed: List<String>, ids: Collection<String>): List<String> =
        (dismissed + ids.filter { it.isNotBlank() }).distinct()
}

/** The status center's dismissed message ids of the signed-in user (StatusCenterDismissalStore). */
object DismissStore {
    suspend fun loadDismissedStatusCenterMessageIds(context: android.content.Context): List<String> =
        unnamed.loadDismissedStatusCenterMessageIds(context)

    suspend fun dismissStatusCenterMessages(context: android.content.Context, messageIds: Collection<String>): Boolean =
        unnamed.dismissStatusCenterMessages(context, messageIds)
}

object ResponseDecoder {
    /** The answer's data decrypted with the payload key and read as [type] (null when it can't be). */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> decode(response: ErrorResponse, type: Class<T>, key: String): T? =
        ApiRequests.callWithDefaults(response, type, key)
}

typealias ApiHttpException = retrofit2.HttpException

val ApiHttpException.code: Int get() = code()

fun ErrorResponse.getCode(): Int = code

fun ErrorResponse.getDesc(): String = desc

fun AgentSessionReadResponse.getState(): Int? = state

fun ApiClientHolder2.api(): PrireLiaService = configApi

fun ApiClientHolder2.clientInfo(): ClientInfo = getUpdatedClientInfo()

/** The payload key the answers' data is encrypted with. */
val ApiClientHolder2.decryptKey: String get() = cachedId

suspend fun PrireLiaService.listMessages(request: SceneQueryRequest): ErrorResponse = listPushMessages(request)

suspend fun PrireLiaService.readAgentSession(request: SessionReadRequest): ErrorResponse = markSessionRead(request)

/** The agent sessions the database keeps (the agent_session table). */
class AgentSessionDao(private val database: AppDatabase) {
    suspend fun findSession(sessionId: String, uid: String): AgentSessionRecord? =
        performSuspending(database, true, false) { connection ->
            AgentSessionLoader(sessionId, uid).invoke(connection) as AgentSessionRecord?
        }
}

fun AppDatabase.agentSessionDao(): AgentSessionDao = AgentSessionDao(this)

fun DeepLinkTarget.Companion.resolveAppScheme(): String = appScheme()

fun DeepLinkTarget.Companion.resolveAppScheme(url: String?): DeepLinkTarget? = parse(url)

/** The mainland edition's marker (null in the others). */
object CnRegion {
    val instance: CnRegion? get() = if (ServerRegionProvider.current() == ServerRegion.Mainland) CnRegion else null
}
