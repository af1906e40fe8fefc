/*
 * Stores keyboard history entries as one JSON file per entry, inside a per-session directory named
 * by the SHA-256 hex of the session id, and syncs them with a server. Reads go through
 * loadEntries, which parses every file under the shared lock, drops unreadable ones and sorts
 * newest first; writeEntry replaces a single file atomically. syncHistory holds the companion
 * mutex while it does three things in order: refresh the user settings, pull records whose server
 * version differs from the local one, then upload dirty entries in passes until none are eligible.
 * pruneOldEntries takes the same mutex and deletes expired entries when history sync is off. The
 * companion's lastSyncState, lock, mutex and pruneCounter are shared by every instance.
 */
package unnamed

import android.content.Context
import android.util.AtomicFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import kotlin.Pair

class KeyboardHistoryStore(context: Context) {
    /**
     * Keeps the application context rather than the caller's, so the store does not hold on to a
     * shorter-lived context.
     */
    private val appContext = context.applicationContext
    /**
     * Root directory for all sessions; fileFor adds one subdirectory per session under it.
     */
    private val historyDir = File(appContext.filesDir, "keyboard_history")

    /**
     * Returns every readable entry of a session, newest first. A blank session id gives an empty
     * list, and the whole read runs under the shared lock.
     */
    fun loadEntries(sessionId: String): List<Entry> {
        synchronized(lock) {
            return if (sessionId.isBlank()) {
                emptyList()
            } else {
                // This local shadows the field; it is the session's own subdirectory, not the
                // root.
                val historyDir = this.fileFor(sessionId)
                // listFiles returns null when the directory does not exist, so a session that has
                // never been written yields an empty list.
                val listFiles = historyDir.listFiles() ?: arrayOf()
                listFiles.asSequence()
                    .filter { file -> file.name.endsWith(".json") }
                    .mapNotNull { file ->
                        runCatching {
                            // A file that cannot be read or parsed, or that lacks a required key,
                            // makes runCatching return null, so only that entry is dropped rather
                            // than the whole load failing.
                            val json = JSONObject(AtomicFile(file).readFully().toString(Charsets.UTF_8))
                            // A missing pending object becomes null. If it is present but lacks
                            // revision, deleted, mode, content, source_id or create_at, the getter
                            // throws and the whole entry is skipped.
                            val pendingObject = json.optJSONObject("pending")
                            val pending = pendingObject?.let { pendingJson ->
                                HistoryPendingSnapshot(
                                    pendingJson.getString("revision"),
                                    optStringOrNull("base_version", pendingJson),
                                    pendingJson.getBoolean("deleted"),
                                    pendingJson.getString("mode"),
                                    pendingJson.getString("content"),
                                    optStringOrNull("assistant_content", pendingJson),
                                    pendingJson.getString("source_id"),
                                    pendingJson.getLong("create_at"),
                                    optStringOrNull("platform", pendingJson),
                                    optStringOrNull("device_id", pendingJson),
                                    optStringOrNull("device_name", pendingJson),
                                    optStringOrNull("app_version", pendingJson)
                                )
                            }
                            // Read first because original_text falls back to content when that key
                            // is absent.
                            val content = json.getString("content")
                            // Missing optional keys read as 0, false or empty string, and mode
                            // falls back to "transcription". Because dirty is passed explicitly,
                            // an absent dirty key reads as false here rather than the constructor
                            // default of !uploaded.
                            Entry(
                                json.getString("id"),
                                content,
                                json.getString("source_id"),
                                json.getLong("create_at"),
                                json.optLong("update_at"),
                                json.optBoolean("uploaded"),
                                optStringOrNull("version", json),
                                json.optBoolean("dirty"),
                                json.optBoolean("deleted"),
                                optStringOrNull("base_version", json),
                                json.optString("revision_id"),
                                pending,
                                optStringOrNull("sync_error", json),
                                json.optString("mode", "transcription"),
                                json.optString("original_text", content),
                                optStringOrNull("assistant_content", json),
                                optStringOrNull("platform", json),
                                optStringOrNull("device_id", json),
                                optStringOrNull("device_name", json),
                                optStringOrNull("app_version", json)
                            )
                        }.getOrNull()
                    }
                    .sortedWith(IdTieBreakComparator(TimestampComparator()))
                    .toList()
            }
        }
    }

    /**
     * Maps any session id to a fixed-length lowercase hex directory name of 64 characters. It does
     * not create the directory; writeEntry does that.
     */
    fun fileFor(sessionId: String): File {
        val digest = MessageDigest.getInstance("SHA-256")
        val charset = Charsets.UTF_8
        val bytes = sessionId.toByteArray(charset)
        val hash = digest.digest(bytes)
        // For a Byte, "%02x" formats negative values as unsigned, so each byte becomes exactly two
        // hex digits. Locale.ROOT keeps those digits ASCII whatever the device locale is.
        val prefix = hash.joinToString("") { byte ->
            String.format(Locale.ROOT, "%02x", byte)
        }
        return File(this.historyDir, prefix)
    }

    /**
     * Picks up to MAX_HISTORY_ITEMS dirty entries that have no syncError, in loadEntries'
     * newest-first order, and returns (id, snapshot) pairs to upload. Entries carrying a syncError
     * stay out until something clears that error.
     */
    fun takePendingChanges(sessionId: String): ArrayList<Pair<String, HistoryPendingSnapshot>> {
        val entries = this.loadEntries(sessionId)
        val candidates = entries
            .filter { it.dirty && it.syncError == null }
            .take(MAX_HISTORY_ITEMS)
        return candidates.mapTo(ArrayList(candidates.size)) { entry ->
            var revision = entry.revisionId
            val existingPending = entry.pending
            // A new revision id is generated only when the entry has none yet, so an existing id
            // is kept across retries.
            if (revision.isBlank()) {
                revision = RevisionIds.newRevisionId()
            }
            // An existing snapshot is reused unchanged. A new one records the entry's current
            // fields and uses originalText, not content, as the snapshot's content.
            val pendingSnapshot = existingPending ?: HistoryPendingSnapshot(
                revision,
                entry.baseVersion,
                entry.deleted,
                entry.mode,
                entry.originalText,
                entry.assistantContent,
                entry.sourceId,
                entry.createdAt,
                entry.platform,
                entry.deviceId,
                entry.deviceName,
                entry.appVersion
            )
            // Persist the revision id and snapshot so a retried upload reuses them.
            if (existingPending == null || entry.revisionId.isBlank()) {
                // The entry that gets written stays dirty, so it is chosen again on the next call
                // until an upload result clears dirty or sets syncError.
                writeEntry(sessionId, entry.copy(revisionId = revision, pending = pendingSnapshot))
            }
            Pair(entry.id, pendingSnapshot)
        }
    }

    /**
     * Returns the non-deleted entries, keeping loadEntries' newest-first order.
     */
    fun loadLiveEntries(sessionId: String): ArrayList<Entry> {
        val entries = this.loadEntries(sessionId)
        val liveEntries = ArrayList<Entry>()
        for (entry in entries) {
            if (!entry.deleted) {
                liveEntries.add(entry)
            }
        }
        return liveEntries
    }

    /**
     * Deletes local entries older than the retention period. Nothing is deleted when retentionDays
     * is 0, when the session id is blank, or when the session id is not the signed-in uid.
     */
    suspend fun pruneOldEntries(sessionId: String) {
        mutex.withLock {
            val retentionDays = HistoryRetention.getRetentionDays(this.appContext)
            if (retentionDays != 0 && !sessionId.isBlank()) {
                val configManager = ConfigManager.getInstance(this.appContext)
                val session = configManager.createSession(sessionId)
                if (session != null) {
                    val entries = configManager.userSettings(sessionId)
                    if (entries != null && configManager.uid() == sessionId) {
                        val isEnabled = entries.any {
                            it.key == SettingKey.TRANSCRIPTION_HISTORY_SYNC_ENABLED.value && it.value == "true"
                        }
                        // Synced history is kept; only local-only history expires.
                        if (!isEnabled) {
                            // For example, retentionDays 30 gives a cutoff of now minus
                            // 2,592,000,000 ms; entries created before that are removed.
                            val cutoff = System.currentTimeMillis() - retentionDays * 86400000L
                            var pruned = false
                            configManager.withSession(session) {
                                for (entry in loadEntries(sessionId)) {
                                    if (entry.createdAt < cutoff) {
                                        // Removes the file outright instead of writing a deleted
                                        // entry, so nothing about it is left to upload.
                                        AtomicFile(File(fileFor(sessionId), "${entry.id}.json")).delete()
                                        pruned = true
                                    }
                                }
                            }
                            if (pruned) {
                                // Incremented once per run that deleted at least one file, so
                                // collectors of the flow can tell that entries disappeared.
                                pruneCounter.update { it + 1L }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches and stores every server record whose version differs from the local one. It takes no
     * lock itself; syncHistory calls it while holding the mutex.
     */
    suspend fun pullHistory(sessionId: String, session: CachedTokenResolver, cutoff: Long, versions: List<TranscriptionHistoryVersion>) {
        val configManager = ConfigManager.getInstance(this.appContext)
        val apiClient = ApiClientHolder2.getInstance(this.appContext)
        // Any invalid version entry throws IllegalArgumentException before anything is read or
        // written.
        require(versions.all { item -> isValidVersion(item) })
        val batches = configManager.withTransaction(session, cutoff) {
            val local = loadEntries(sessionId).associateBy { it.id }
            // Ids that are missing locally compare as a null version, so they are always fetched.
            versions.filter { local[it.id]?.version != it.version }.map { it.id }
        }.chunked(MAX_HISTORY_ITEMS)
        // Each batch holds at most MAX_HISTORY_ITEMS ids. A failure in one batch aborts the
        // remaining batches, but writes from earlier batches are kept.
        for (batch in batches) {
            // Runs an empty block through withTransaction with this session and cutoff before
            // every network request.
            configManager.withTransaction(session, cutoff) { }
            val client = apiClient.syncClient.value
            val request = PagedIdsRequest(
                apiClient.getUpdatedClientInfo(),
                batch
            )
            val response = client.submit(request, session)
            val parsedResponse = ApiRequests.callWithDefaults(
                response,
                HistoryPullResponse::class.java,
                apiClient.cachedId
            ) ?: error("History pull failed")
            HistoryRecordMapper.checkError(parsedResponse.error)
            // Any failed check throws, so nothing from this response is written.
            require(parsedResponse.status == 1 && parsedResponse.count <= 1)
            // Each record must pass isValidItem and must belong to the ids requested in this
            // batch.
            require(parsedResponse.records.all { item -> isValidItem(item) && batch.contains(item.id) })
            // Duplicate ids in the response are rejected.
            require(parsedResponse.records.map { it.id }.distinct().size == parsedResponse.records.size)
            configManager.withTransaction(session, cutoff) {
                // Local state is reloaded inside the transaction because it may have changed
                // during the network call.
                val local = loadEntries(sessionId).associateBy { it.id }
                for (record in parsedResponse.records) {
                    val existing = local[record.id]
                    // Local dirty edits win, and the server copy is skipped so a pending upload is
                    // not overwritten.
                    if (existing != null && existing.dirty) {
                        continue
                    }
                    // Fields the record does not supply take their defaults: dirty becomes false
                    // because uploaded is true, revisionId is empty, pending and syncError are
                    // null, and originalText equals content. The local sourceId is kept, or set
                    // empty for a new entry.
                    writeEntry(
                        sessionId,
                        Entry(
                            id = record.id,
                            content = record.content.orEmpty(),
                            sourceId = existing?.sourceId ?: "",
                            createdAt = record.createAt,
                            uploaded = true,
                            version = record.version,
                            deleted = record.isDeleted,
                            mode = record.mode ?: "transcription"
                        )
                    )
                }
            }
        }
    }

    /**
     * Serialized with pruning through the mutex. It returns silently when there is no session,
     * when the token cannot be resolved, or when no settings version exists after the refresh.
     */
    suspend fun syncHistory(sessionId: String, force: Boolean) {
        mutex.withLock {
            val configManager = ConfigManager.getInstance(this.appContext)
            val session = configManager.createSession(sessionId) ?: return
            val cachedVersion = configManager.settingsVersion(session)
            // cachedState is null when no settings version is stored, which forces a refresh.
            val cachedState = if (cachedVersion != null) {
                Triple(sessionId, configManager.accountEpoch.value, cachedVersion)
            } else {
                null
            }
            // Refresh the server-side settings unless nothing changed since the last sync.
            if (force || cachedState == null || cachedState != lastSyncState) {
                // The token check and the reading of settingsGeneration happen together under
                // settingsLock. That generation lets a later step detect settings that changed
                // while the network call ran.
                val refreshGeneration = synchronized(configManager.settingsLock) {
                    val verified = runCatching {
                        session.resolve(configManager.uid(), configManager.accessToken())
                    }
                    if (verified.isFailure) null else configManager.settingsGeneration
                }
                if (refreshGeneration == null) {
                    return
                }
                val settingsClient = ApiClientHolder2.getInstance(this.appContext)
                // The network request runs outside settingsLock.
                val settingsCall = settingsClient.configApi
                    .listUserSettings(ApiClientHolder(settingsClient.getUpdatedClientInfo()), session)
                val settingsResponse = ApiRequests.callWithDefaults(
                    settingsCall,
                    UserSettingResponse::class.java,
                    settingsClient.cachedId
                )
                val settings = settingsResponse?.settings
                    ?: throw IllegalStateException("History settings refresh failed")
                // Settings are applied only if the generation still matches the one captured
                // before the request; otherwise the method throws rather than overwriting newer
                // settings.
                val applied = synchronized(configManager.settingsLock) {
                    if (refreshGeneration != configManager.settingsGeneration) {
                        false
                    } else {
                        configManager.applySettings(session, settings)
                    }
                }
                if (!applied) {
                    throw IllegalStateException("History settings changed during refresh")
                }
            }
            // Read again because the refresh may have changed the version.
            val generation = configManager.settingsVersion(session) ?: return
            // Key of a completed pull. When it equals lastSyncState and force is false, the pull
            // is skipped and only the upload runs.
            val state = Triple(sessionId, configManager.accountEpoch.value, generation)
            val apiClient = ApiClientHolder2.getInstance(this.appContext)
            if (force || lastSyncState != state) {
                inTransaction(configManager, session, generation) { }
                val versionsCall = apiClient.syncClient.value
                    .fetchVersions(VersionListRequest(apiClient.getUpdatedClientInfo()), session)
                val versionsResponse = ApiRequests.callWithDefaults(
                    versionsCall,
                    VersionListResponse::class.java,
                    apiClient.cachedId
                ) ?: throw IllegalStateException("History version request failed")
                HistoryRecordMapper.checkError(versionsResponse.error)
                val versions = versionsResponse.versions
                    ?: throw IllegalStateException("Missing history version list")
                // Every id must be valid and appear only once.
                require(
                    versions.all { item -> isValidVersion(item) } &&
                        versions.map { it.id }.distinct().size == versions.size
                )
                // The settings generation is passed as the cutoff for pullHistory's transactions.
                pullHistory(sessionId, session, generation, versions)
                // Recorded only after the pull succeeded, so a pull that throws is retried on the
                // next call.
                inTransaction(configManager, session, generation) {
                    lastSyncState = state
                }
            }
            // Each pass uploads up to MAX_HISTORY_ITEMS entries and marks each one either clean or
            // with a syncError. A marked entry is not selected again, so the loop ends once no
            // eligible entries remain.
            while (true) {
                val result = inTransaction(configManager, session, generation) {
                    this.takePendingChanges(sessionId)
                }
                if (result.isEmpty()) {
                    break
                }
                inTransaction(configManager, session, generation) { }
                val client = apiClient.syncClient.value
                val request = RecordListResponse(
                    apiClient.getUpdatedClientInfo(),
                    result.map { (id, pending) -> toSyncRecord(pending, id) }
                )
                val payload = client.upload(request, session)
                val response = ApiRequests.callWithDefaults(
                    payload,
                    HistoryUploadResponse::class.java,
                    apiClient.cachedId
                ) ?: throw IllegalStateException("History upload failed")
                // For these three statuses, every entry sent in this pass gets the status as its
                // syncError and leaves the upload queue. Any other status goes to checkError.
                if (response.status in listOf("INVALID_REQUEST", "INVALID_RECORDS", "INVALID_IDS")) {
                    inTransaction(configManager, session, generation) {
                        val local = loadEntries(sessionId).associateBy { it.id }
                        for ((id, _) in result) {
                            val entry = local[id] ?: continue
                            writeEntry(sessionId, entry.copy(syncError = response.status))
                        }
                    }
                } else {
                    HistoryRecordMapper.checkError(response.status)
                    // Results must match the request one for one and in the same order.
                    require(response.results.size == result.size)
                    require(response.results.map { it.id } == result.map { pair -> pair.first })
                    // Each result must be one of the four known outcomes. A result record, if
                    // present, must be valid and carry the same id, and every outcome except
                    // "invalid" must include one.
                    require(response.results.all { uploadResult ->
                        val record = uploadResult.current
                        uploadResult.result in listOf("applied", "resolved_remote", "deleted", "invalid") &&
                            (record == null || isValidItem(record) && record.id == uploadResult.id) &&
                            (uploadResult.result == "invalid" || record != null)
                    })
                    inTransaction(configManager, session, generation) {
                        val local = loadEntries(sessionId).associateBy { it.id }
                        for (uploadResult in response.results) {
                            val entry = local[uploadResult.id] ?: continue
                            val record = uploadResult.current
                            // Only an "invalid" outcome has no record; it is stored as the entry's
                            // syncError.
                            if (record == null) {
                                writeEntry(sessionId, entry.copy(syncError = uploadResult.result))
                            } else {
                                // Only the server version is taken from the record; local content
                                // is kept. Clearing dirty and pending ends the upload for this
                                // entry.
                                writeEntry(
                                    sessionId,
                                    entry.copy(
                                        uploaded = true,
                                        version = record.version,
                                        dirty = false,
                                        pending = null,
                                        syncError = null
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes <id>.json into the session directory, creating the directory if needed. If it cannot
     * be created, check throws IllegalStateException.
     */
    fun writeEntry(sessionId: String, entry: Entry) {
        val historyDir = this.fileFor(sessionId)
        check(historyDir.isDirectory || historyDir.mkdirs())
        val atomicFile = AtomicFile(File(historyDir, "${entry.id}.json"))
        val jsonObject = JSONObject()
        jsonObject.put("id", entry.id)
        jsonObject.put("content", entry.content)
        jsonObject.put("source_id", entry.sourceId)
        jsonObject.put("create_at", entry.createdAt)
        jsonObject.put("update_at", entry.updatedAt)
        jsonObject.put("uploaded", entry.uploaded)
        val version = entry.version
        // Absent optional values are stored as JSON null, which optStringOrNull reads back as
        // null.
        val valueToPut = version ?: JSONObject.NULL
        jsonObject.put("version", valueToPut)
        jsonObject.put("dirty", entry.dirty)
        jsonObject.put("deleted", entry.deleted)
        val baseVersion = entry.baseVersion
        val valueToPut2 = baseVersion ?: JSONObject.NULL
        jsonObject.put("base_version", valueToPut2)
        jsonObject.put("revision_id", entry.revisionId)
        val syncError = entry.syncError
        val valueToPut9 = syncError ?: JSONObject.NULL
        jsonObject.put("sync_error", valueToPut9)
        jsonObject.put("mode", entry.mode)
        jsonObject.put("original_text", entry.originalText)
        val assistantContent2 = entry.assistantContent
        val valueToPut10 = assistantContent2 ?: JSONObject.NULL
        jsonObject.put("assistant_content", valueToPut10)
        val platform2 = entry.platform
        val valueToPut11 = platform2 ?: JSONObject.NULL
        jsonObject.put("platform", valueToPut11)
        val deviceId2 = entry.deviceId
        val valueToPut12 = deviceId2 ?: JSONObject.NULL
        jsonObject.put("device_id", valueToPut12)
        val deviceName2 = entry.deviceName
        val valueToPut13 = deviceName2 ?: JSONObject.NULL
        jsonObject.put("device_name", valueToPut13)
        val appVersion2 = entry.appVersion
        val valueToPut14 = appVersion2 ?: JSONObject.NULL
        jsonObject.put("app_version", valueToPut14)
        val pending = entry.pending
        // The pending key is omitted when there is no snapshot, matching the null that
        // optJSONObject gives on load.
        if (pending != null) {
            val pendingObject = JSONObject()
            pendingObject.put("revision", pending.revision)
            val pendingBaseVersion = pending.baseVersion
            val valueToPut3 = pendingBaseVersion ?: JSONObject.NULL
            pendingObject.put("base_version", valueToPut3)
            pendingObject.put("deleted", pending.deleted)
            pendingObject.put("mode", pending.mode)
            pendingObject.put("content", pending.content)
            val assistantContent = pending.assistantContent
            val valueToPut4 = assistantContent ?: JSONObject.NULL
            pendingObject.put("assistant_content", valueToPut4)
            pendingObject.put("source_id", pending.sourceId)
            pendingObject.put("create_at", pending.createdAt)
            val platform = pending.platform
            val valueToPut5 = platform ?: JSONObject.NULL
            pendingObject.put("platform", valueToPut5)
            val deviceId = pending.deviceId
            val valueToPut6 = deviceId ?: JSONObject.NULL
            pendingObject.put("device_id", valueToPut6)
            val deviceName = pending.deviceName
            val valueToPut7 = deviceName ?: JSONObject.NULL
            pendingObject.put("device_name", valueToPut7)
            val appVersion = pending.appVersion
            val valueToPut8 = appVersion ?: JSONObject.NULL
            pendingObject.put("app_version", valueToPut8)
            jsonObject.put("pending", pendingObject)
        }
        val string = jsonObject.toString()
        val charset = Charsets.UTF_8
        val bytes = string.toByteArray(charset)
        // AtomicFile writes to a new file and swaps it in on finishWrite. On failure, failWrite
        // discards the new data so the previous file stays intact before the exception is
        // rethrown.
        val startWrite = atomicFile.startWrite()
        try {
            startWrite.write(bytes)
            atomicFile.finishWrite(startWrite)
        } catch (e: Exception) {
            atomicFile.failWrite(startWrite)
            throw e
        }
    }

    /**
     * A new entry is dirty unless it is created as uploaded, and originalText defaults to content.
     */
    data class Entry(
        val id: String,
        val content: String,
        val sourceId: String,
        val createdAt: Long,
        val updatedAt: Long = 0L,
        val uploaded: Boolean = false,
        val version: String? = null,
        val dirty: Boolean = !uploaded,
        val deleted: Boolean = false,
        val baseVersion: String? = null,
        val revisionId: String = "",
        val pending: HistoryPendingSnapshot? = null,
        val syncError: String? = null,
        val mode: String = "transcription",
        val originalText: String = content,
        val assistantContent: String? = null,
        val platform: String? = null,
        val deviceId: String? = null,
        val deviceName: String? = null,
        val appVersion: String? = null
    )

    companion object {
        /**
         * Upper limit for both a pull batch and an upload pass.
         */
        private const val MAX_HISTORY_ITEMS = 1000

        @Volatile
        var lastSyncState: Triple<String, Long, Long>? = null

        /**
         * Counts pruning runs that removed files.
         */
        val pruneCounter = MutableStateFlow(0L)

        /**
         * Guards loadEntries across all instances.
         */
        val lock = Any()

        /**
         * Serializes syncHistory and pruneOldEntries across all instances.
         */
        val mutex = Mutex()

        /**
         * The same flow object as pruneCounter, not a copy.
         */
        val pruneCounterAlias: MutableStateFlow<Long> = pruneCounter

        /**
         * An absent key and a JSON null both yield Kotlin null.
         */
        fun optStringOrNull(key: String, obj: JSONObject): String? =
            if (obj.has(key) && !obj.isNull(key)) obj.getString(key) else null

        fun <T> inTransaction(
            configManager: ConfigManager,
            session: CachedTokenResolver,
            generation: Long,
            block: () -> T
        ): T {
            // Passes the settings generation as the cutoff.
            return configManager.withTransaction(session, generation, block)
        }

        /**
         * Builds one of three shapes. A deletion carries only the id. A snapshot with a
         * baseVersion becomes an update carrying only content and assistantContent. Anything else
         * becomes a full create with mode, device metadata and createdAt.
         */
        fun toSyncRecord(pending: HistoryPendingSnapshot, id: String): TranscriptionHistoryWrite {
            if (pending.deleted) {
                return TranscriptionHistoryWrite(id = id, isDeleted = true)
            }
            val baseVersion = pending.baseVersion
            if (baseVersion != null) {
                return TranscriptionHistoryWrite(
                    id = id,
                    baseVersion = baseVersion,
                    content = pending.content,
                    assistantContent = pending.assistantContent
                )
            }
            val sourceId = pending.sourceId
            return TranscriptionHistoryWrite(
                id,
                baseVersion,
                false,
                pending.mode,
                pending.content,
                pending.assistantContent,
                if (sourceId.isBlank()) null else sourceId,
                pending.platform,
                pending.deviceId,
                pending.deviceName,
                pending.appVersion,
                pending.createdAt
            )
        }

        /**
         * The id must be exactly 32 lowercase hex characters and the version must parse. A deleted
         * record passes without the content, mode and timestamp checks.
         */
        fun isValidItem(record: TranscriptionHistoryRecord): Boolean {
            if (!Regex("[0-9a-f]{32}").matches(record.id)) {
                return false
            }
            if (runCatching { HistoryRecordMapper.parseIdNumber(record.version) }.isFailure) {
                return false
            }
            if (!record.isDeleted) {
                // A live record needs a known mode, non-blank content of at most 100000
                // characters, and createAt in the range [1, 253402300800000).
                if (record.mode !in listOf("transcription", "assistant")) {
                    return false
                }
                val content = record.content
                if (content == null || content.isBlank()) {
                    return false
                }
                if ((record.content?.length ?: 0) > 100000) {
                    return false
                }
                if (record.createAt !in 1L until 253402300800000L) {
                    return false
                }
            }
            return true
        }

        /**
         * Applies the same id and version checks as isValidItem, without any content checks.
         */
        fun isValidVersion(version: TranscriptionHistoryVersion): Boolean {
            if (Regex("[0-9a-f]{32}").matches(version.id)) {
                if (runCatching { HistoryRecordMapper.parseIdNumber(version.version) }.isSuccess) {
                    return true
                }
            }
            return false
        }
    }
}
