/*
 * Reconciles a user's topic records between local storage and the server by comparing version
 * lists keyed by topic id. syncUserTopic fetches the server's versions, reads the locally recorded
 * snapshot, and passes both to mergeTopicLists. That method sorts every id into a drop, pull or
 * push list and handles them in that order: drop removes local records, pull fetches details and
 * upserts the parsed records, and push uploads local records. removeStaleTopics separately deletes
 * local records that a marker version has overtaken. Cancellation is always rethrown, while most
 * other failures are logged at warn or error level.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * context resolves the user session and the request-scoped API client, and repository holds the
 * local topic records.
 */
class TopicSyncer(
    private val context: AppContext,
    private val repository: NoteRepository2,
    private val topicState: SettingsStore,
    private val scheduler: PendingIdSink
) {

    /**
     * 系统Topic有A、B两个版本号来源。A表示本地已记录"云端"的最新版本号快照，B表示当前的最新版本号。
     */
    suspend fun mergeTopicLists(aList: List<TopicVersion>, bList: List<TopicVersion>) {
        // 三个结果列表：删除、推送、拉取
        val removeB = ArrayList<TopicVersion>()
        // aListResult holds entries to push and bListResult holds entries to pull.
        val aListResult = ArrayList<TopicVersion>()
        val bListResult = ArrayList<TopicVersion>()

        // 创建一个包含所有 ID 的集合，避免重复处理
        val allIds = (aList + bList).associateBy { it.topicId }

        // 遍历所有 ID
        for (id in allIds.keys) {
            // find scans the whole list for each id, so cost grows with the product of the two
            // list sizes. When a list repeats an id, only its first entry is compared.
            val versionA = aList.find { it.topicId == id }
            val versionB = bList.find { it.topicId == id }

            when {
                // 双方都存在的情况
                versionA != null && versionB != null -> {
                    // The deleted check comes before the version checks. With A at v5 and B
                    // deleted at v5, the record is dropped. With B deleted at v4 against A at v5,
                    // the first branch fails, and so does the second because 4 is not above 5, so
                    // A is pushed. An id present only in B and marked deleted is ignored.
                    when {
                        // B已删除且版本号不低于A，删除本地记录
                        versionB.isDeleted && versionB.version >= versionA.version -> removeB.add(versionA)
                        // B的版本号大，放入拉取列表
                        versionB.version > versionA.version -> bListResult.add(versionB)
                        // A的版本号大，放入推送列表
                        versionB.version < versionA.version -> aListResult.add(versionA)
                        // 版本号相同，不加入任何列表
                    }
                }
                // 只有A存在
                versionA != null -> aListResult.add(versionA)
                // 只有B存在
                versionB != null -> if (!versionB.isDeleted) bListResult.add(versionB)
                // 都不存在，这种情况不应该发生
            }
        }

        // A failure inside the drop's removal or the push request is logged and does not stop
        // later steps. An exception from the pull's upsert propagates and skips the push.
        handleTopicDropList(removeB)
        handleTopicPullList(bListResult)
        handleTopicPushList(aListResult)
    }

    private suspend fun handleTopicDropList(removeB: ArrayList<TopicVersion>) {
        // Drop and push need a non-empty uid from the session, but pull does not check it.
        val uid = UserSession.get(context).uid
        if (removeB.isEmpty() || uid.isNullOrEmpty()) {
            return
        }
        Timber.tag("sync").d("handleTopicDropList: $removeB")
        val topicIds = ArrayList(removeB.map { it.topicId })
        // Only records that load from the repository are removed, and if none load nothing
        // happens.
        val records = repository.loadTopicRecords(topicIds)
        try {
            if (records.isEmpty()) {
                return
            }

            repository.removeTopicRecords(records, updateCloud = true, pullLatest = true)
        } catch (throwable: Throwable) {
            // Rethrowing keeps the catch-all from swallowing coroutine cancellation.
            if (throwable is CancellationException) {
                throw throwable
            }
            // WarnLevelException is logged at warn and every other failure at error.
            val priority = if (throwable is WarnLevelException) Log.WARN else Log.ERROR
            Timber.tag("sync").log(priority, throwable, "handleTopicDropList error")
        }
    }

    private suspend fun handleTopicPullList(list: List<TopicVersion>) {
        if (list.isEmpty()) {
            return
        }
        Timber.tag("sync").d("handleTopicPullList: $list")
        val topicIds = ArrayList(list.map { it.topicId })
        val response = queryTopicDetail(topicIds)
        // A null response from a failed query counts as empty, so nothing is upserted.
        val array = response?.list ?: emptyList()
        if (array.isEmpty()) {
            return
        }
        Timber.tag("sync").d("handleTopicUpdate: $array")
        val updateList = ArrayList<TopicRecord>()
        for (item in array) {
            val data = item.data
            // Items without data are skipped. Each parse has its own guard, so one bad item does
            // not discard the others.
            if (data.isNullOrEmpty()) {
                continue
            }
            try {
                updateList.add(ApiDecoder.parser.parse(TopicRecord::class.java, data) as TopicRecord)
            } catch (throwable: Exception) {
                if (throwable is CancellationException) {
                    throw throwable
                }
                val priority = if (throwable is WarnLevelException) Log.WARN else Log.ERROR
                Timber.tag("sync").log(priority, throwable, "parse TopicRecord error, data: $data")
            }
        }

        // This call sits outside any try. It still runs when every item was skipped or failed to
        // parse.
        repository.upsertTopicRecords(updateList, updateCloud = true)
    }

    private suspend fun handleTopicPushList(list: List<TopicVersion>) {
        val uid = UserSession.get(context).uid
        if (list.isEmpty() || uid.isNullOrEmpty()) {
            return
        }
        Log.i("sync", "handleTopicPushList: $list")

        val topicIds = ArrayList(list.map { it.topicId })
        // What gets uploaded is the current local records for these ids, not the version entries.
        val records = repository.loadTopicRecords(topicIds)
        pushTopics(records)
    }

    private suspend fun pushTopics(list: List<TopicRecord>) {
        if (list.isEmpty()) {
            return
        }
        Log.i("sync", "pushTopics: $list")
        val userTopicInfos = ArrayList<UserTopicInfo>()
        for (item in list) {
            userTopicInfos.add(UserTopicInfo(item))
        }
        try {
            // This local value shadows the constructor's context. It supplies the service, the
            // client info and the cachedId passed to the decoder.
            val context = ApiClientHolder.fromRequestScope(context)
            val service = context.configStore
            val model = TopicsModel(context.clientInfo, userTopicInfos)
            val call = service.updateTopic(model)
            // The response is only logged, and no local state changes after a successful push.
            val response = ApiDecoder.callWithDefaults(call, UpdateTopicResponse::class.java, context.cachedId)
            Log.i("sync", "update topic response: $response")
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) {
                throw throwable
            }
            Log.e("sync", "pushTopics error, list: $list", throwable)
        }
    }

    /**
     * Returns null after any failure other than cancellation.
     */
    private suspend fun queryTopicDetail(topicIds: ArrayList<String>): TopicDetailResponse? {
        try {
            val context = ApiClientHolder.fromRequestScope(context)
            val service = context.configStore
            val body = TopicDetailRequest(context.clientInfo, topicIds)
            val call = service.getTopicDetail(body)
            return ApiDecoder.callWithDefaults(call, TopicDetailResponse::class.java, context.cachedId)
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) {
                throw throwable
            }
            Log.e("sync", "queryTopicDetail error, topicIds: $topicIds", throwable)
            return null
        }
    }

    suspend fun removeStaleTopics(markers: MarkerGroup.Items) {
        if (markers.isEmpty()) {
            return
        }
        for (marker in markers) {
            // When no local record exists for a marker, that marker is skipped.
            val record = repository.loadTopicRecord(marker.topicId) ?: continue
            // 本地记录版本号不高于标记版本号时删除
            if (record.version <= marker.version) {
                repository.removeTopicRecords(listOf(record), updateCloud = true, pullLatest = false)
            }
        }
    }

    /**
     * 拉取用户Topic版本号，并与本地版本号对比后同步。
     */
    suspend fun syncUserTopic(): Boolean {
        // This reads the uid from userProfile, while drop and push read the session's uid.
        val userId = UserSession.get(context).userProfile?.uid.orEmpty()
        if (userId.isEmpty()) {
            return false
        }
        val attempt = IncidentDiagnostics.startOperation(
            type = "sync",
            feature = "topic_version",
            attributes = emptyMap()
        )
        // phase holds the last stage reached, so a failure report says where the run stopped.
        var phase = "request"
        attempt.recordEvent("request", emptyMap())
        // runCatching also captures Error and cancellation, which is why both are rethrown below.
        val result = runCatching {
            val context = ApiClientHolder.fromRequestScope(context)
            val service = context.configStore
            val request = NoteIdsQuery(context.clientInfo)
            val call = service.getTopicVersion(request)
            phase = "decode"
            // The response code is recorded before decoding starts.
            attempt.recordEvent("decode", mapOf("response_code" to call.code))
            val response = ApiDecoder.callWithDefaults(call, TopicVersionResponse::class.java, context.cachedId)
            if (response == null) {
                attempt.finish("response_missing", emptyMap())
                // This only exits the runCatching block; the false result skips the completed
                // finish below.
                return@runCatching false
            }

            phase = "local_read"
            attempt.recordEvent("local_read", emptyMap())
            val aList = repository.localStore.getTopicVersions(userId)
            phase = "apply"
            attempt.recordEvent("apply", mapOf("batch_size" to (response.list?.size ?: 0)))
            val bList = response.list ?: emptyList()

            mergeTopicLists(aList, bList)
            true
        }
        // Only a true result is reported as completed, because a missing response was already
        // finished inside the block.
        if (result.getOrNull() == true) {
            attempt.finish("completed", emptyMap())
        }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            // An Error is rethrown without finishing the diagnostic attempt.
            if (throwable is Error) {
                throw throwable
            }
            // A failure in diagnostics reporting is caught here so it cannot replace the original
            // exception.
            try {
                attempt.finish(
                    if (throwable is CancellationException) "cancelled" else "failure",
                    throwable.buildErrorAttributes() + mapOf("phase" to phase)
                )
            } catch (ignored: Exception) {
                // 诊断上报失败时忽略
            }
            if (throwable is CancellationException) {
                throw throwable
            }
            val priority = if (throwable is WarnLevelException) Log.WARN else Log.ERROR
            Timber.tag("sync").log(priority, throwable, "syncUserTopic error")
        }
        // Returns false when the user is absent, the response is missing or a non-cancellation
        // failure occurred.
        return result.getOrDefault(false)
    }
}
