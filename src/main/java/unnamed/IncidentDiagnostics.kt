/*
 * Records structured rows for app operations and failures, keeps a bounded per-process snapshot of
 * them on disk, and attaches the matching snapshot to Sentry events. start launches a daemon
 * thread that runs initialize and then runFlushLoop forever. initialize loads up to five recent
 * snapshot files and ANR exit records into history, then sets session. Operations call
 * createRecord, which puts each row into a 24-slot ring and a 128-row queue. The flush loop drains
 * the queue, rewrites the session file by temp-and-rename, refreshes snapshot and can mirror a 16
 * KiB copy into the global Sentry scope. attachIncidentDiagnostics picks the current, historical
 * or cached-process snapshot, drops rows later than the event and adds the result as an
 * attachment.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import androidx.annotation.RequiresApi
import io.sentry.Attachment
import io.sentry.Hint
import io.sentry.ScopeType
import io.sentry.Sentry
import io.sentry.SentryEvent
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.Pair
import kotlin.math.abs
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONObject

/**
 * Process-wide singleton whose state lives in atomics and volatile fields, because the flush
 * thread, recording callers and callers of attachIncidentDiagnostics touch it concurrently without
 * locks.
 */
object IncidentDiagnostics {
    /**
     * One ANR exit from ActivityManager, later matched to a stored session by exact timestamp, pid
     * and process name.
     */
    data class Exit(
        val timestamp: Long,
        val pid: Int,
        val process: String,
    )

    /**
     * Sessions read from disk plus ANR exits, built once by initialize and read only by the
     * matching helpers.
     */
    data class History(
        val sessions: List<Snapshot>,
        val exits: List<Exit>,
    )

    /**
     * encoded holds the UTF-8 JSON of the whole snapshot, including the omission counters, and is
     * the exact attachment payload.
     */
    data class Snapshot(
        val meta: JSONObject,
        val events: List<JSONObject>,
        val retained: List<JSONObject>,
        val encoded: ByteArray,
    )

    /**
     * startWall is the process start in wall-clock milliseconds and startElapsed the same instant
     * in elapsedRealtime; the flush loop compares their drift to set clock_reliable.
     */
    private data class Session(
        val meta: JSONObject,
        val file: File,
        val startWall: Long,
        val startElapsed: Long,
    )

    /**
     * Keeps the record sequence next to the row so collectLiveRows can tell whether a ring slot
     * still holds one of the latest 24 rows.
     */
    private data class LiveRow(
        val sequence: Long,
        val row: JSONObject,
    )

    /**
     * Ring indexed by record_seq % 24; for example record 50 goes to slot 2 and is overwritten by
     * record 74.
     */
    private val liveRows = AtomicReferenceArray<LiveRow?>(24)
    /**
     * Handoff to the flush thread; when 128 rows are waiting, offer fails and the row is only
     * counted in droppedCount.
     */
    private val pendingRows = ArrayBlockingQueue<JSONObject>(128)
    /**
     * A letter followed by at most 63 letters, digits, underscores, dots or hyphens, so 64
     * characters at most; it is used for areas, names, outcomes and string field values.
     */
    private val namePattern = Regex("[A-Za-z][A-Za-z0-9_.-]{0,63}")
    /**
     * A lowercase letter then at most 39 lowercase letters, digits or underscores.
     */
    private val keyPattern = Regex("[a-z][a-z0-9_]{0,39}")
    /**
     * Used with contains, so any key holding one of these substrings is dropped, e.g. "user_count"
     * or "session_id".
     */
    private val sensitiveKeyPattern =
        Regex("uid|user|token|note|url|path|content|message|body|header|account|session|request_id")

    /**
     * Guards start so only the first call creates the thread.
     */
    private val started = AtomicBoolean()
    /**
     * While true, each pass of the flush loop may publish the latest snapshot into the global
     * Sentry scope.
     */
    val scopePublishEnabled = AtomicBoolean()
    /** Set once SentryAndroid.init has returned (BaseApplication.initSentry). */
    val sentryReady = AtomicBoolean()
    /**
     * Source of operation ids "o1", "o2" and so on.
     */
    private val operationSequence = AtomicLong()
    /**
     * Global row counter written as record_seq; it picks the ring slot and is the key for
     * de-duplication and ordering.
     */
    private val recordSequence = AtomicLong()
    /**
     * Rows refused by the full queue; written into metadata as "dropped".
     */
    private val droppedCount = AtomicLong()

    /**
     * Assigned last in initialize; a non-null value is what enables every recording path.
     */
    @Volatile
    private var session: Session? = null

    /**
     * Stored sessions and ANR exits used to match events from earlier processes.
     */
    @Volatile
    private var history: History? = null

    /**
     * Latest snapshot: an empty one from initialize, then the one rebuilt after each successful
     * disk write.
     */
    @Volatile
    var snapshot: Snapshot? = null

    /**
     * Last known state; attachIncidentDiagnostics starts from it as the default tag value, and
     * flush failures overwrite it.
     */
    @Volatile
    var status: String = "not_initialized"

    /**
     * Outcome of the latest scope publish, reported as scope_sync for events from the current
     * process.
     */
    @Volatile
    var publishStatus: String = "not_requested"

    /**
     * True only after initialize has finished building the session.
     */
    val isReady: Boolean
        get() = session != null

    /**
     * Non-blocking entry point; all loading and file work happens on the new thread.
     */
    fun start(context: Context) {
        try {
            // The flag is set before the thread is built, so every later call returns here,
            // including after the catch below.
            if (!started.compareAndSet(false, true)) return
            // Only the application context, which lives as long as the process, is handed to the
            // long-running thread.
            val appContext = context.applicationContext
            Thread({
                initialize(appContext)
                runFlushLoop()
            }, "incident-diagnostics").apply {
                // A daemon thread does not keep the JVM alive at exit.
                isDaemon = true
                start()
            }
        } catch (ignored: Exception) {
            status = "init_unavailable"
        }
    }

    /**
     * Loads and prunes stored snapshots, reads ANR exits, builds this process's metadata and sets
     * session, after which recording starts.
     */
    fun initialize(context: Context) {
        val now = System.currentTimeMillis()
        val uptime = SystemClock.elapsedRealtime()
        // now - uptime + processStart turns the process start into wall-clock time; e.g. now
        // 1,000,000, uptime 50,000 and processStart 20,000 give 970,000.
        val processStart = Process.getStartElapsedRealtime()
        // noBackupFilesDir keeps these files out of Android backups; mkdirs is a no-op when the
        // directory exists.
        val directory = File(context.noBackupFilesDir, "incident-diagnostics-v1").apply {
            mkdirs()
        }
        val files = directory.listFiles().orEmpty()
        // Newest first by modification time, so take(5) and the index check below refer to the
        // same five files.
        val recentSnapshots = files
            .filter { it.extension == "jsonl" }
            .sortedByDescending { it.lastModified() }
        // Reads at most the five newest files, each only if at most 64 KiB and modified within the
        // last 604,800,000 ms (7 days); unreadable or malformed files are skipped.
        val history = recentSnapshots.take(5).mapNotNull {
            try {
                if (it.length() <= 65536 && now - it.lastModified() <= 7 * 24 * 60 * 60 * 1000) {
                    readSnapshotFile(it)
                } else {
                    null
                }
            } catch (ignored: Exception) {
                null
            }
        }
        // Deletes every file past the five newest or older than 7 days; an oversized file among
        // the newest five stays on disk but is not loaded.
        recentSnapshots.forEachIndexed { index, file ->
            if (index >= 5 || now - file.lastModified() > 7 * 24 * 60 * 60 * 1000) file.delete()
        }
        // Leftover temporaries from an interrupted rename are removed before this process writes
        // its own.
        directory.listFiles().orEmpty().filter { it.extension == "tmp" }.forEach { it.delete() }

        // getHistoricalProcessExitReasons needs API 30 (R); older devices get no exits.
        val processExits =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) collectExits(context).orEmpty()
            else emptyList()
        // History is set before session, so it is in place once recording becomes possible.
        this.history = History(history, processExits)
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // One id serves as session, process_ref and the file name, which is how cached events are
        // later tied back to this process.
        val processRef = IdGenerator2.newId()
        // Format 2 means the first file line is metadata; release combines package, versionName
        // and longVersionCode and must equal an event's release for any match.
        val metadata = JSONObject()
            .put("format", 2)
            .put("session", processRef)
            .put("process_ref", processRef)
            .put("package", context.packageName)
            .put("process", Application.getProcessName())
            .put("pid", Process.myPid())
            .put("process_start_ms", now - uptime + processStart)
            .put("init_ms", now)
            .put("start_elapsed_ms", processStart)
            .put("release", "${context.packageName}@${packageInfo.versionName}+${packageInfo.longVersionCode}")
            .put("version_code", packageInfo.longVersionCode)
            .put("native_scope_contract", "writer_requested_best_effort")

        // The first snapshot holds metadata only and has no flush_ms, so snapshot_age_ms stays
        // null until a flush.
        val initialSnapshot = buildSnapshot(metadata, emptyList(), emptyList(), 65_536)
        snapshot = initialSnapshot
        // Setting session is the step that turns recording on; the file is written only on the
        // loop's first rewrite.
        session = Session(
            metadata,
            File(directory, "$processRef.jsonl"),
            now - uptime + processStart,
            processStart,
        )
        status = "ready"
        // The startup operation's begin and finish rows enter the queue and trigger the first
        // flush.
        val start = startOperation("startup", "diagnostics", emptyMap())
        start.finish("ready", emptyMap())
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun collectExits(context: Context): List<Exit>? =
        try {
            // pid 0 and maxNum 0 ask for records of all processes of the package, which are then
            // reduced to ANR exits; any failure yields null and so an empty list.
            context.getSystemService(ActivityManager::class.java)!!
                .getHistoricalProcessExitReasons(context.packageName, 0, 0)
                .filter { it.reason == android.app.ApplicationExitInfo.REASON_ANR }
                .map { Exit(it.timestamp, it.pid, it.processName) }
        } catch (ignored: Exception) {
            null
        }

    /**
     * Returns null for files that are oversized, have too many lines, an unknown format or an
     * over-long row; JSON errors propagate to the caller in initialize.
     */
    private fun readSnapshotFile(file: File): Snapshot? {
        // Reads up to 65,537 bytes so a file over 64 KiB shows up by the one extra byte.
        val bytes = file.inputStream().use { input ->
            val output = ByteArray(65_537)
            var count = 0
            while (count < output.size) {
                val read = input.read(output, count, output.size - count)
                if (read < 0) break
                count += read
            }
            output.copyOf(count)
        }
        // For example a 70,000-byte file stops at 65,537 bytes and is rejected here.
        if (bytes.size > 65_536) return null
        val lines = String(bytes, StandardCharsets.UTF_8).lineSequence().filter { it.isNotBlank() }.toList()
        // 97 lines is one metadata line plus the 96 rows the flush loop keeps at most.
        if (lines.isEmpty() || lines.size > 97) return null
        val meta = JSONObject(lines.first())
        val version = meta.optInt("format")
        // Only formats 1 and 2 are accepted.
        if (version !in 1..2) return null
        val rowLines = if (version == 1) lines else lines.drop(1)
        // Any row line of 2,048 bytes or more rejects the whole file.
        if (rowLines.any { it.toByteArray(StandardCharsets.UTF_8).size >= 2_048 }) return null
        // Retained rows sit inside the metadata line; up to 32 are taken out and removed from meta
        // so they are not stored twice.
        val retained = meta.optJSONArray("retained").jsonObjects(32)
        meta.remove("retained")
        // The file's rows are rebuilt under the same 64 KiB budget used when the file was written.
        return buildSnapshot(
            meta,
            lines.drop(1).map(::JSONObject),
            retained,
            65_536,
        )
    }

    /**
     * Takes the first limit positions and skips entries that are not objects, so the result can be
     * shorter than limit.
     */
    private fun JSONArray?.jsonObjects(limit: Int): List<JSONObject> {
        if (this == null) return emptyList()
        return (0 until minOf(length(), limit)).mapNotNull { optJSONObject(it) }
    }

    /**
     * Fits metadata, retained rows and events into limit bytes by dropping the oldest events first
     * and then the oldest retained rows, counting each drop.
     */
    private fun buildSnapshot(
        metaInput: JSONObject,
        eventInput: List<JSONObject>,
        retainedInput: List<JSONObject>,
        limit: Int,
    ): Snapshot {
        // A string round-trip copies meta, so the puts of callers on their own object never reach
        // this snapshot.
        val meta = JSONObject(metaInput.toString())
        val retained = retainedInput.toMutableList()
        // Retained rows without a usable record_seq are left out of the key set.
        val retainedRefs = retainedInput.mapNotNull {
            it.optLong("record_seq", -1).takeIf { value -> value >= 0 }
        }.toSet()
        // Events missing record_seq default to -2, which no key can equal, so they are never
        // treated as duplicates of retained rows.
        val events = eventInput.filterNot { it.optLong("record_seq", -2) in retainedRefs }.toMutableList()
        var eventsOmitted = 0
        var retainedOmitted = 0
        var encoded = encodeSnapshot(meta, retained, events, eventsOmitted, retainedOmitted)
        // Re-encodes after each removal so the counters' own bytes are part of the size check.
        while (encoded.size > limit && events.isNotEmpty()) {
            events.removeAt(0)
            eventsOmitted++
            encoded = encodeSnapshot(meta, retained, events, eventsOmitted, retainedOmitted)
        }
        // Retained rows are trimmed only after every event is gone.
        while (encoded.size > limit && retained.isNotEmpty()) {
            retained.removeAt(0)
            retainedOmitted++
            encoded = encodeSnapshot(meta, retained, events, eventsOmitted, retainedOmitted)
        }
        // Still over budget with no rows means the metadata alone is too large, so a fixed marker
        // snapshot is returned instead.
        if (encoded.size > limit) {
            val unavailable = JSONObject()
                .put("format", 2)
                .put("evidence_unavailable", "metadata_exceeds_budget")
            return Snapshot(
                unavailable,
                emptyList(),
                emptyList(),
                "{\"evidence_unavailable\":\"metadata_exceeds_budget\"}".toByteArray(StandardCharsets.UTF_8),
            )
        }
        return Snapshot(meta, events, retained, encoded)
    }

    /**
     * Wraps everything in one JSON object; best_effort and missing_tail_possible are constant
     * flags for readers.
     */
    private fun encodeSnapshot(
        meta: JSONObject,
        retained: List<JSONObject>,
        events: List<JSONObject>,
        eventsOmitted: Int,
        retainedOmitted: Int,
    ): ByteArray = JSONObject()
        .put("meta", meta)
        .put("retained", JSONArray(retained))
        .put("events", JSONArray(events))
        .put("events_omitted", eventsOmitted)
        .put("retained_omitted", retainedOmitted)
        .put("best_effort", true)
        .put("missing_tail_possible", true)
        .toString()
        .toByteArray(StandardCharsets.UTF_8)

    /**
     * Runs until there is no session or a rename fails; current is a rolling window of at most 96
     * rows and truncated counts rows pushed out of it across all flushes.
     */
    private fun runFlushLoop() {
        val current = ArrayDeque<JSONObject>()
        var truncated = 0L
        var lastPublished = ""
        var lastRetainedVersion = -1L
        while (true) {
            // The 500 ms timeout lets retained changes and publishing be checked twice a second
            // even without new rows.
            val next = pendingRows.poll(500, TimeUnit.MILLISECONDS)
            // The version is read before the retained rows, so a change between the two reads
            // leaves lastRetainedVersion behind and forces another rewrite on the next pass.
            val retainedVersion = DiagnosticsBuffer.recorded.get()
            var retained = DiagnosticsBuffer.snapshotRetained()
            // Rewrite the file when new rows arrived or the retained rows changed since the last flush.
            if (next != null || lastRetainedVersion != DiagnosticsBuffer.recorded.get()) {
                if (next != null) {
                    current.addLast(next)
                    // Waits so rows arriving just after the first are written in the same rewrite.
                    Thread.sleep(500)
                }
                // Takes at most 127 more, the queue's 128 capacity minus the row already taken.
                repeat(127) {
                    pendingRows.poll()
                        ?.let(current::add)
                }
                // Keeps the newest 96 rows; e.g. 100 rows drop the 4 oldest and add 4 to
                // truncated.
                while (current.size > 96) {
                    current.removeFirst()
                    truncated++
                }
                // Without a session the loop ends here.
                val active = session ?: return
                // Reads retained rows again after the sleep so the file includes changes made
                // while batching.
                if (next != null) retained = DiagnosticsBuffer.snapshotRetained()
                // clock_reliable compares wall time since start with elapsedRealtime since start;
                // a 5,000 ms wall-clock jump gives a difference of 5,000, which is not under
                // 2,000, so false, and the matchers then refuse this session.
                val metadata = JSONObject(active.meta.toString())
                    .put("flush_ms", System.currentTimeMillis())
                    .put("dropped", droppedCount.get())
                    .put("truncated", truncated)
                    .put("retained_overflow", retained.overflow)
                    .put("retained_expired", retained.expired)
                    .put("retained_contention_dropped", retained.contentionDropped)
                    .put(
                        "clock_reliable",
                        abs(System.currentTimeMillis() - active.startWall - (SystemClock.elapsedRealtime() - active.startElapsed)) < 2_000,
                    )
                // Rows already kept as retained are removed from the events; retained rows without
                // record_seq count as 0 here.
                val retainedRefs = retained.rows.map { it.optLong("record_seq") }.toSet()
                val events = current.filterNot { it.optLong("record_seq") in retainedRefs }
                var diskRetained: List<JSONObject> = retained.rows
                var diskEvents = events
                var diskRetainedOmitted = 0
                var diskEventsOmitted = 0
                // Encodes the file form, with the metadata line carrying the retained rows,
                // followed by one line per event.
                var encoded = encodeDiskSnapshot(metadata, diskRetained, diskEventsOmitted, diskRetainedOmitted, diskEvents)
                // Trims in the same order as buildSnapshot until the file fits the 64 KiB limit
                // that readSnapshotFile enforces.
                while (encoded.size > 65_536 && diskEvents.isNotEmpty()) {
                    diskEvents = diskEvents.drop(1)
                    diskEventsOmitted++
                    encoded = encodeDiskSnapshot(
                        metadata,
                        diskRetained,
                        diskEventsOmitted,
                        diskRetainedOmitted,
                        diskEvents,
                    )
                }
                // Retained rows are trimmed only when no events are left.
                while (encoded.size > 65_536 && diskRetained.isNotEmpty()) {
                    diskRetained = diskRetained.drop(1)
                    diskRetainedOmitted++
                    encoded = encodeDiskSnapshot(
                        metadata,
                        diskRetained,
                        diskEventsOmitted,
                        diskRetainedOmitted,
                        diskEvents,
                    )
                }
                // Writing a sibling temp file and renaming it means a later start sees either the
                // previous or the new complete file.
                val tmp = File(active.file.parentFile, "${active.file.nameWithoutExtension}.tmp")
                try {
                    tmp.outputStream().use { it.write(encoded) }
                } catch (e: IOException) {
                    status = "snapshot_write_failed"
                    // Skips this pass without updating lastRetainedVersion, so a pending retained
                    // change triggers another attempt; rows in current are kept.
                    continue
                }
                // A failed rename ends the loop, so no later flushes or publishes happen in this
                // process.
                if (!tmp.renameTo(active.file)) {
                    status = "snapshot_replace_failed"
                    return
                }
                // The disk metadata already carries these counts through encodeDiskSnapshot; this
                // puts them in the in-memory snapshot's metadata as well.
                metadata
                    .put("disk_rows_omitted", diskEventsOmitted)
                    .put("disk_retained_omitted", diskRetainedOmitted)
                // The in-memory snapshot is rebuilt from exactly the rows written to disk.
                snapshot = buildSnapshot(metadata, diskEvents, diskRetained, 65_536)
                lastRetainedVersion = retainedVersion
            }
            // Publishing is checked on every pass, whether or not a flush happened.
            val published = snapshot
            if (published != null && scopePublishEnabled.get()) {
                // The digest changes only when flush_ms does, so the scope is reconfigured once
                // per flush.
                val digest = "${published.meta.optString("process_ref")}:${published.meta.optLong("flush_ms")}"
                if (digest != lastPublished) {
                    try {
                        // While Sentry is disabled, lastPublished stays unchanged and the same
                        // snapshot is tried on later passes.
                        if (Sentry.isEnabled()) {
                            // Re-encodes under 16,384 bytes, the same size that
                            // resolveCachedProcess accepts for an embedded payload.
                            val emergency = buildSnapshot(
                                published.meta,
                                published.events,
                                published.retained,
                                16_384,
                            )
                            val evidence = String(emergency.encoded, StandardCharsets.UTF_8)
                            // Global scope values are copied onto later events;
                            // resolveCachedProcess reads this tag and extra back from cached
                            // events.
                            Sentry.getCurrentScopes().configureScope(ScopeType.GLOBAL) { scope ->
                                scope.setExtra("incident_evidence_snapshot", evidence)
                                scope.setTag("incident_process_ref", published.meta.optString("process_ref"))
                            }
                            publishStatus = "requested_best_effort"
                            lastPublished = digest
                        }
                    } catch (ignored: Exception) {
                        publishStatus = "publish_unavailable"
                    }
                }
            }
        }
    }

    /**
     * The metadata line comes first and each event follows on its own line; with no events an
     * empty line appears, which readSnapshotFile ignores as blank.
     */
    private fun encodeDiskSnapshot(
        metadata: JSONObject,
        retained: List<JSONObject>,
        rowsOmitted: Int,
        retainedOmitted: Int,
        events: List<JSONObject>
    ): ByteArray {
        return buildString {
            append(
                JSONObject(metadata.toString())
                    .put("retained", JSONArray(retained))
                    .put("disk_rows_omitted", rowsOmitted)
                    .put("disk_retained_omitted", retainedOmitted)
                    .toString(),
            )
            append('\n')
            // Rows are written with JSONObject.toString, which escapes newlines, so each row stays
            // on one line.
            append(events.joinToString("\n"))
            append('\n')
        }.toByteArray(StandardCharsets.UTF_8)
    }

    /**
     * Keeps at most limit entries, and only when the key matches keyPattern, contains no sensitive
     * substring and the value is a Boolean, integer type, finite Float or Double, or a string
     * matching namePattern.
     */
    private fun sanitizeFields(
        data: Map<String, Any?>,
        limit: Int,
    ): Map<String, Any> = buildMap<String, Any> {
        for ((key, value) in data) {
            // The map's iteration order decides which entries fill the limit.
            if (size >= limit) break
            if (!key.matches(keyPattern)) continue
            // For example "user_id" to 5 is dropped here while "count" to 3 passes.
            if (key.contains(sensitiveKeyPattern)) continue
            // Values of any other type, nulls, non-finite numbers and strings with spaces are
            // silently skipped.
            when (value) {
                is Boolean, is Byte, is Short, is Int, is Long -> put(key, value as Any)
                is Float -> if (value.isFinite()) put(key, value)
                is Double -> if (value.isFinite()) put(key, value)
                is String -> if (value.matches(namePattern)) put(key, value)
            }
        }
    }

    /**
     * Returns an inert Operation with a null id when diagnostics are not ready, a name is invalid
     * or anything throws; every call on an inert Operation does nothing.
     */
    fun startOperation(area: String, name: String, data: Map<String, Any> = emptyMap()): Operation {
        return try {
            // The early return inside try returns from startOperation itself.
            if (session == null || !area.matches(namePattern) || !name.matches(namePattern)) return Operation()
            val sequence = operationSequence.incrementAndGet()
            // Constructor data is cleaned to at most 12 fields, and the operation records its
            // begin row straight away.
            val operation = Operation("o$sequence", area, name, sequence, sanitizeFields(data, 12))
            operation.recordEvent("begin")
            operation
        } catch (ignored: Exception) {
            Operation()
        }
    }

    /**
     * Shorthand for a file_sync operation named download_attempt with no data.
     */
    fun startDownloadAttempt(): Operation {
        return startOperation("file_sync", "download_attempt", emptyMap())
    }

    /**
     * Hands a throwable to DiagnosticsBuffer.recordFailure with cleaned data, only when ready and
     * both names are valid; every exception is swallowed.
     */
    fun recordThrowable(
        throwable: Throwable,
        area: String,
        operation: String,
        data: Map<String, Any> = emptyMap(),
    ) {
        try {
            if (session != null && area.matches(namePattern) && operation.matches(namePattern)) {
                DiagnosticsBuffer.recordFailure(
                    throwable,
                    area,
                    operation,
                    sanitizeFields(data, 12),
                )
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Hint types decide the path: Backfillable means historical, Cached means cached, otherwise
     * the current process; it always tags the event and may add a snapshot attachment.
     */
    fun attachIncidentDiagnostics(event: SentryEvent, hints: Hint) {
        try {
            // historical and cached are derived from the same hint separately, and the historical
            // branch is tried first.
            val historical = hints["sentry:typeCheckHint"] is io.sentry.hints.Backfillable
            val cached = hints["sentry:typeCheckHint"] is io.sentry.hints.Cached
            // An AbnormalExit hint's timestamp is preferred over the event's own timestamp; both
            // can be null.
            val eventTimestampMs =
                (hints["sentry:typeCheckHint"] as? io.sentry.hints.AbnormalExit)?.timestamp()
                    ?: event.timestamp?.time
            // Follows at most 8 links of the cause chain, or checks the exception types recorded
            // on the event.
            val immediateOom = generateSequence(event.throwable) { it.cause }
                .take(8)
                .any { it is OutOfMemoryError } ||
                event.exceptions?.any { it.type == "OutOfMemoryError" } == true
            // Exact failure matches are looked up only for live, non-OOM events.
            val primaryMatches = if (!historical && !cached && !immediateOom) {
                event.throwable?.let { DiagnosticsBuffer.snapshotMatches(it) }
            } else {
                null
            }
            // This local status shadows the property and ends up as the event's tag.
            var status: String = this.status
            val selected: Snapshot? = when {
                historical -> {
                    val historicalResult = historicalSession(event, eventTimestampMs)
                    status = historicalResult.second
                    historicalResult.first
                }
                cached -> {
                    // A cached OOM event can only use a stored file, never a payload embedded in
                    // the event.
                    if (immediateOom) {
                        val processRef = event.tags?.get("incident_process_ref")
                        val oldCandidate = history?.sessions.orEmpty().filter {
                            it.meta.optString("process_ref") == processRef
                        }
                        status = "cached_oom_old_file_unavailable"
                        // Requires a process_ref other than the current one, exactly one stored
                        // session with it, the same release, a reliable clock and an event time
                        // inside that session's window up to the next process start.
                        if (
                            processRef != null &&
                            processRef != snapshot?.meta?.optString("process_ref") &&
                            oldCandidate.size == 1 &&
                            eventTimestampMs != null &&
                            event.release == oldCandidate.first().meta.optString("release") &&
                            oldCandidate.first().meta.optBoolean("clock_reliable", false) &&
                            eventTimestampMs >= oldCandidate.first().meta.optLong("init_ms", Long.MAX_VALUE) &&
                            eventTimestampMs >= oldCandidate.first().meta.optLong("process_start_ms", Long.MAX_VALUE) &&
                            eventTimestampMs < nextProcessStartMs(oldCandidate.first().meta)
                        ) {
                            status = "cached_oom_old_file_matched"
                            oldCandidate.first()
                        } else {
                            null
                        }
                    } else {
                        val resolved = resolveCachedProcess(event, eventTimestampMs)
                        status = resolved.second
                        resolved.first
                    }
                }
                else -> {
                    // Current-process path; it needs an event time at or after this session's
                    // init_ms and the same release.
                    val current = snapshot
                    if (current == null) {
                        null
                    } else if (
                        eventTimestampMs == null ||
                        eventTimestampMs < current.meta.optLong("init_ms") ||
                        event.release != current.meta.optString("release")
                    ) {
                        // Events from before this process started or from another release get no
                        // snapshot.
                        status = "current_session_not_matched"
                        null
                    } else {
                        status = if (immediateOom) "current_preencoded_oom_snapshot" else "current_session_snapshot"
                        if (!immediateOom) {
                            // For unhandled exceptions a primary_failure operation is recorded,
                            // carrying event_ref and error_type, so its rows pass the time filter
                            // below through event_ref.
                            event.unhandledException?.let { info ->
                                val errorType = info.type
                                    ?.takeIf { it.matches(namePattern) }
                                    ?: "UnhandledException"
                                val eventRef = "e_${event.eventId}"
                                val crashData = mutableMapOf<String, Any>(
                                    "event_ref" to eventRef,
                                    "error_type" to errorType,
                                )
                                // Binding the bucket before finish makes the finish row go to the
                                // primary_failure slot as well.
                                startOperation("runtime", "primary_failure", crashData).apply {
                                    bindBucket("primary_failure")
                                    finish("captured", crashData)
                                }
                            }
                        }
                        if (immediateOom) {
                            // The snapshot already flushed to disk is used as is after an out-of-memory error.
                            current
                        } else {
                            // Non-OOM events get a fresh snapshot that combines flushed rows with
                            // rows still only in the ring.
                            val retained = DiagnosticsBuffer.snapshotRetained()
                            val primaryRef = "e_${event.eventId}"
                            val meta = JSONObject(current.meta.toString())
                                .put("live_snapshot", true)
                                .put("live_through_sequence", recordSequence.get())
                                .put("queue_depth", pendingRows.size)
                                .put("dropped", droppedCount.get())
                                .put("retained_overflow", retained.overflow)
                                .put("retained_expired", retained.expired)
                                .put("retained_contention_dropped", retained.contentionDropped)
                            // Exact matches found for this throwable go into metadata next to
                            // their counters.
                            if (primaryMatches != null) {
                                meta
                                    .put(
                                        "exact_failure_matches",
                                        JSONArray(primaryMatches.rows),
                                    )
                                    .put("failure_matches_omitted", primaryMatches.omitted)
                                    .put("failure_store_overflow", primaryMatches.overflow)
                                    .put("failure_contention_dropped", primaryMatches.contentionDropped)
                            }
                            // Rows without wall_ms default to Long.MAX_VALUE and are excluded,
                            // like any row after the event other than this event's primary
                            // failure rows.
                            buildSnapshot(
                                meta,
                                collectLiveRows(current)
                                    .filter { it.optLong("wall_ms", Long.MAX_VALUE) <= eventTimestampMs || it.optJSONObject("data")?.optString("event_ref") == primaryRef },
                                retained.rows
                                    .filter { it.optLong("wall_ms", Long.MAX_VALUE) <= eventTimestampMs || it.optJSONObject("data")?.optString("event_ref") == primaryRef },
                                65_536,
                            )
                        }
                    }
                }
            }
            // Trims the chosen snapshot to rows not later than the event time.
            var selectedSnapshot = selected
            if (selectedSnapshot != null) {
                // Historical and cached snapshots lose rows after the event; e.g. an event at
                // 10,000 drops a row with wall_ms 10,200, counted in after_event_rows_omitted.
                if (eventTimestampMs != null && (historical || cached) && !immediateOom) {
                    val events = selectedSnapshot.events.filter {
                        it.optLong("wall_ms", Long.MAX_VALUE) <= eventTimestampMs
                    }
                    val retained = selectedSnapshot.retained.filter {
                        it.optLong("wall_ms", Long.MAX_VALUE) <= eventTimestampMs
                    }
                    val metadata = JSONObject(selectedSnapshot.meta.toString())
                        .put(
                            "after_event_rows_omitted",
                            selectedSnapshot.events.size - events.size + selectedSnapshot.retained.size - retained.size,
                        )
                    selectedSnapshot = buildSnapshot(metadata, events, retained, 65_536)
                } else if (immediateOom && eventTimestampMs != null) {
                    // A pre-encoded OOM snapshot flushed after the event is dropped; e.g. an event
                    // at 10,000 and flush_ms 10,400 leave no attachment.
                    val flushTimestamp = selectedSnapshot.meta.optLong("flush_ms", 0)
                    if (flushTimestamp > eventTimestampMs) {
                        status = "oom_preencoded_snapshot_after_event"
                        selectedSnapshot = null
                    }
                }
            }

            // The tag and context are set even when no snapshot is attached.
            event.setTag("incident_diagnostics", status)
            event.contexts.put(
                "incident_diagnostics",
                mapOf(
                    "status" to status,
                    "historical" to historical,
                    "cached" to cached,
                    "scope_sync" to if (historical || cached) "old_event_sync_unverified" else publishStatus,
                    "best_effort" to true,
                    "snapshot_age_ms" to selectedSnapshot?.let {
                        // Event time minus flush time, clamped at 0; e.g. 12,000 and 10,500 give
                        // 1,500, while a missing event time clamps to 0 and a missing flush_ms
                        // gives null.
                        val flushedAt = it.meta.optLong("flush_ms")
                        if (flushedAt > 0) max(0L, (eventTimestampMs ?: 0L) - flushedAt) else null
                    },
                    "preencoded_oom" to immediateOom,
                ),
            )
            // The snapshot travels as an attachment hint rather than inside the event body.
            selectedSnapshot?.let {
                hints.addAttachment(
                    Attachment(
                        /* bytes = */ it.encoded,
                        /* filename = */ "incident-diagnostics.json",
                        /* contentType = */ "application/json",
                    ),
                )
            }
            // The failure context is added only for live non-OOM events with a match result.
            if (!historical && !cached && !immediateOom && primaryMatches != null) {
                event.contexts.put(
                    "incident_failure",
                    mapOf(
                        "association" to
                            if (primaryMatches.rows.isEmpty()) "exact_evidence_unavailable"
                            else "exact_throwable_identity",
                        "matches" to primaryMatches.rows,
                        "matches_omitted" to primaryMatches.omitted,
                        "store_overflow" to primaryMatches.overflow,
                        "contention_dropped" to primaryMatches.contentionDropped,
                    ),
                )
            }
        } catch (ignored: Exception) {
            // On any failure only a status tag is set, and the inner catch keeps the method from
            // throwing.
            try {
                event.setTag("incident_diagnostics", "attachment_unavailable")
            } catch (ignoredAgain: Exception) {
            }
        }
    }

    /**
     * Returns the earliest known later start of the same process name, or Long.MAX_VALUE, which
     * leaves the newest session's window open.
     */
    private fun nextProcessStartMs(metadata: JSONObject): Long {
        val currentStart = metadata.optLong("process_start_ms", Long.MAX_VALUE)
        // Looks at stored sessions plus the current snapshot; e.g. starts 100, 500 and 900 with
        // metadata at 500 give 900.
        return (history?.sessions.orEmpty().map { it.meta } + listOfNotNull(snapshot?.meta))
            .filter {
                it.optString("process") == metadata.optString("process") &&
                    it.optLong("process_start_ms") > currentStart
            }
            .minOfOrNull { it.optLong("process_start_ms") }
            ?: Long.MAX_VALUE
    }

    /**
     * Matches a backfilled exit to one stored session step by step, returning null plus the reason
     * at the first failed check.
     */
    private fun historicalSession(event: SentryEvent, eventTimestampMs: Long?): Pair<Snapshot?, String> {
        if (eventTimestampMs == null) return null to "missing_exit_timestamp"
        val retainedHistory = history ?: return null to "history_not_ready"
        // Exit and event timestamps must be exactly equal, and only one exit may match.
        val matchedExits = retainedHistory.exits.filter { it.timestamp == eventTimestampMs }
        if (matchedExits.size != 1) return null to "exit_not_unique_or_retained"
        val exit = matchedExits.first()
        // The session must share pid and process name, contain the event time, precede the next
        // start and have a reliable clock.
        val sessions = retainedHistory.sessions.filter {
            it.meta.optInt("pid") == exit.pid &&
                it.meta.optString("process") == exit.process &&
                eventTimestampMs >= it.meta.optLong("init_ms", Long.MAX_VALUE) &&
                eventTimestampMs >= it.meta.optLong("process_start_ms", Long.MAX_VALUE) &&
                eventTimestampMs < nextProcessStartMs(it.meta) &&
                it.meta.optBoolean("clock_reliable", false)
        }
        // Zero or several candidates both give no snapshot.
        if (sessions.size != 1) return null to "session_not_unique_or_retained"
        // Without a release on the event nothing can be verified.
        val release = event.release ?: return null to "old_release_unavailable"
        if (sessions.first().meta.optString("release") != release) return null to "old_release_mismatch"
        return sessions.first() to "historical_session_matched"
    }

    private fun resolveCachedProcess(
        event: SentryEvent,
        eventTimestampMs: Long?,
    ): Pair<Snapshot?, String> {
        // The tag is the one the flush loop publishes into the global scope.
        val processRef = event.tags?.get("incident_process_ref")
            ?: return null to "cached_process_ref_missing"
        if (eventTimestampMs == null || event.release == null) {
            return null to "cached_timestamp_or_release_missing"
        }
        // Events from the current process are not given another process's snapshot.
        if (processRef == snapshot?.meta?.optString("process_ref")) {
            return null to "cached_current_process_not_substituted"
        }

        // Looks for a stored file from the process named in the tag.
        val candidates = history?.sessions.orEmpty().filter {
            it.meta.optString("process_ref") == processRef
        }
        // More than one candidate is refused rather than guessed.
        if (candidates.size > 1) return null to "cached_process_ref_not_unique"
        // The embedded payload is limited to 16,384 characters here and to 16,384 UTF-8 bytes
        // below.
        val evidence = (event.extras?.get("incident_evidence_snapshot") as? String)
            ?.takeIf { it.length <= 16_384 }
        // A parse error here is caught by attachIncidentDiagnostics, which tags the event
        // attachment_unavailable.
        val embedded = evidence
            ?.takeIf { it.toByteArray(StandardCharsets.UTF_8).size <= 16_384 }
            ?.let { payload ->
                val parsed = JSONObject(payload)
                // The payload's omission counters are kept as scope_ fields in the metadata.
                val metadata = parsed.optJSONObject("meta") ?: return@let null
                metadata.put("scope_events_omitted", parsed.optInt("events_omitted"))
                metadata.put("scope_retained_omitted", parsed.optInt("retained_omitted"))
                // A payload that names another process is ignored.
                if (metadata.optString("process_ref") != processRef) return@let null
                // Rebuilt with caps of 96 events and 32 retained rows under the same 16 KiB limit.
                buildSnapshot(
                    metaInput = metadata,
                    eventInput = parsed.optJSONArray("events").jsonObjects(96),
                    retainedInput = parsed.optJSONArray("retained").jsonObjects(32),
                    limit = 16_384,
                )
            }
        // The stored file takes precedence over the embedded payload.
        val selected = candidates.lastOrNull() ?: embedded
            ?: return null to "cached_old_snapshot_unavailable"
        val metadata = selected.meta
        // The same identity checks as for historical sessions, plus a non-negative pid and a
        // non-empty process name.
        if (
            metadata.optString("process_ref") != processRef ||
            metadata.optString("release") != event.release ||
            metadata.optInt("pid", -1) < 0 ||
            metadata.optString("process").isEmpty() ||
            !metadata.optBoolean("clock_reliable", false) ||
            eventTimestampMs < metadata.optLong("init_ms", Long.MAX_VALUE) ||
            eventTimestampMs < metadata.optLong("process_start_ms", Long.MAX_VALUE) ||
            eventTimestampMs >= nextProcessStartMs(metadata)
        ) {
            return null to "cached_old_identity_mismatch"
        }
        // When both sources exist, the payload must agree with the file on five identity fields,
        // compared with equals on the opt values.
        if (embedded != null && candidates.isNotEmpty()) {
            listOf("process_ref", "release", "pid", "process", "process_start_ms").forEach { field ->
                if (embedded.meta.opt(field) != metadata.opt(field)) {
                    return null to "cached_payload_identity_mismatch"
                }
            }
        }
        // The status says which source was used.
        return selected to if (candidates.isNotEmpty()) {
            "cached_old_file_matched"
        } else {
            "cached_own_scope_payload_matched"
        }
    }

    /**
     * Merges the flushed snapshot's rows with ring rows, removes duplicates, orders them by
     * record_seq and keeps the last 120.
     */
    private fun collectLiveRows(snapshot: Snapshot): List<JSONObject> {
        val lastSequence = recordSequence.get()
        // With a counter of 100, ring rows 77 to 100 qualify; older rows still sitting in slots
        // are excluded.
        val live = (0..23).mapNotNull(liveRows::get)
            .filter { it.sequence <= lastSequence && it.sequence > lastSequence - 24 }
            .map { it.row }
        // distinctBy keeps the first copy, so rows from the snapshot win over ring copies; rows
        // without record_seq all share -1 and collapse into one.
        return snapshot.events
            .plus(snapshot.retained)
            .plus(live)
            .distinctBy { it.optLong("record_seq", -1) }
            .sortedBy { it.optLong("record_seq", -1) }
            .takeLast(120)
    }

    /**
     * Builds one row, stores it in the ring and queues it; returns null when diagnostics are not
     * ready.
     */
    private fun createRecord(
        operationId: String?,
        operationSequence: Long,
        area: String,
        operation: String,
        stage: String,
        startElapsed: Long,
        data: Map<String, Any?>,
        outcome: String? = null,
    ): JSONObject? {
        // An Operation created while ready can still reach here after session becomes null, and
        // then records nothing.
        if (session == null) return null
        val now = SystemClock.elapsedRealtime()
        // The outcome key is taken out of data, and when an outcome is passed one of the 12 slots
        // is kept free for it.
        val fields = sanitizeFields(
            data.filterKeys { it != "outcome" },
            limit = if (outcome == null) 12 else 11,
        )
            .let(::JSONObject)
        // An outcome that does not match namePattern is left out.
        if (outcome != null && outcome.matches(namePattern)) fields.put("outcome", outcome)
        // Sequences are assigned before the ring and queue writes, so concurrent rows can land in
        // the queue slightly out of order; readers sort by record_seq.
        val sequence = recordSequence.incrementAndGet()
        val row = JSONObject()
            .put("wall_ms", System.currentTimeMillis())
            .put("uptime_ms", now)
            .put("record_seq", sequence)
            .put("op_sequence", operationSequence)
            .put("op", operationId)
            .put("area", area)
            .put("operation", operation)
            .put("stage", stage)
            .put("elapsed_ms", (now - startElapsed).coerceAtLeast(0))
            .put("main_thread", Looper.myLooper() == Looper.getMainLooper())
            .put("data", fields)
        // The ring is written even when the queue is full, so live snapshots can still see the
        // row.
        liveRows.set((sequence % 24).toInt(), LiveRow(sequence, row))
        // A full queue drops the row from disk, but it stays visible in the ring until
        // overwritten.
        if (!pendingRows.offer(row)) droppedCount.incrementAndGet()
        return row
    }

    /**
     * Handle for one traced operation; a null id makes it inert, finish closes it, latestRow keeps
     * its newest row and a bound bucket receives each later row.
     */
    class Operation(
        val id: String?,
        private val area: String,
        private val operation: String,
        private val sequence: Long,
        private val data: Map<String, Any>,
    ) {
        /**
         * The inert form returned on every refused or failed start.
         */
        constructor() : this(
            null,
            "",
            "",
            0,
            emptyMap(),
        )

        /**
         * elapsed_ms in each row is measured from this point.
         */
        private val startElapsed = if (id == null) 0L else SystemClock.elapsedRealtime()
        /**
         * Makes finish take effect once and blocks recordEvent afterwards.
         */
        private val finished = AtomicBoolean()
        /**
         * Highest-record_seq row of this operation, sent to a bucket when one is bound later.
         */
        private val latestRow = AtomicReference<JSONObject?>()
        /**
         * Bucket name set by bindBucket; null until then.
         */
        private val bucket = AtomicReference<String?>()

        /**
         * Records a named stage; entries passed here override constructor data with the same key,
         * and the merged map is cleaned again in createRecord.
         */
        fun recordEvent(name: String, data: Map<String, Any> = emptyMap()) {
            try {
                // Inert or finished operations and invalid stage names record nothing.
                if (id == null || finished.get() || !name.matches(namePattern)) return
                offerRow(
                    createRecord(
                        id,
                        sequence,
                        area,
                        operation,
                        name,
                        startElapsed,
                        this.data + data,
                    ),
                )
            } catch (ignored: Exception) {
            }
        }

        /**
         * Records the finish row with its outcome; only the first call does anything.
         */
        fun finish(outcome: String, data: Map<String, Any> = emptyMap()) {
            try {
                // compareAndSet lets exactly one concurrent caller through.
                if (id == null || !finished.compareAndSet(false, true)) return
                offerRow(
                    createRecord(
                        id,
                        sequence,
                        area,
                        operation,
                        "finish",
                        startElapsed,
                        this.data + data,
                        outcome,
                    ),
                )
            } catch (ignored: Exception) {
            }
        }

        /**
         * Moves latestRow forward when this row is newer, then forwards the row to the bound
         * bucket.
         */
        private fun offerRow(row: JSONObject?) {
            if (row == null) return
            // After a successful swap the stored row equals this one, so later passes skip; a
            // newer row stored by another thread also stops the update.
            repeat(8) {
                val current = latestRow.get()
                if (
                    current == null ||
                    current.optLong("record_seq") < row.optLong("record_seq")
                ) {
                    while (
                        !latestRow.compareAndSet(current, row) &&
                        latestRow.get() == current
                    ) {
                        // Retries only while no other writer has replaced the value.
                    }
                }
            }
            // Rows recorded before bindBucket are not sent again here; bindBucket forwards the
            // latest one itself.
            bucket.get()?.let { DiagnosticsBuffer.recordSlot(it, row) }
        }

        /**
         * Binds a bucket name; invalid names, inert operations and a missing session are ignored.
         */
        fun bindBucket(name: String) {
            try {
                if (
                    id == null ||
                    !name.matches(namePattern) ||
                    session == null
                ) return
                bucket.set(name)
                // Sends the row recorded before binding, such as the begin row, so the bucket is
                // filled at once.
                latestRow.get()?.let { DiagnosticsBuffer.recordSlot(name, it) }
            } catch (ignored: Exception) {
            }
        }
    }
}
