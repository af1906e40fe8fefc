/*
 * Decides what happens to audio, memo and link source tasks by checking them against their latest
 * stored copy, their note and the remote processing result, and merges collaborator address lists.
 * syncItem checks cancellation, compares the task with its stored copy through matchesLatest and
 * amongFields, and classifies note problems with eventStack. It then defers the task, reports it
 * as replaced or polling, or passes a SyncFinalizer to runExclusive. Expiry comes from startedAt
 * through remainingTime and isExpired. All I/O is passed in as lambdas, and the functions keep no
 * state between calls.
 */
package unnamed

import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Reports the issue every time, then defers when the note is trashed or the task's window is still
 * open. Only an expired task with some other issue is submitted, and FAILED is returned whatever
 * submit gives back. Example: NOTE_UNAVAILABLE with startedAt 25 hours ago gives a negative
 * remainingTime, so the task is submitted and the result is FAILED.
 */
public suspend fun processAction(
    context: CoroutineContext,
    onIssue: (SourceTask, SourceIssue) -> Unit,
    task: SourceTask,
    now: () -> Long,
    submit: suspend (SourceTask, Note) -> Any?,
    note: Note,
    issue: SourceIssue,
): SyncOutcome {
    // Runs before onIssue, so a cancelled coroutine throws without reporting anything.
    context.ensureActive()
    onIssue(task, issue)
    if (issue === SourceIssue.NOTE_TRASHED ||
        !isExpired(task, now())
    ) {
        return SyncOutcome.DEFERRED
    }

    submit(task, note)
    // A cancellation during submit is thrown as CancellationException here instead of ending as
    // FAILED.
    context.ensureActive()
    return SyncOutcome.FAILED
}

/**
 * Merges existing entries, then added ones, and drops blanks, the owner and repeats, all compared
 * in normalized form. The first original spelling is kept. Example: owner "a", existing ["A","b"],
 * added ["B","c"], where normalize maps each case pair together, gives ["b","c"].
 */
public fun getByteWithOffset(
    owner: String,
    existingCollaborators: List<String>?,
    addedCollaborators: List<String>,
): ArrayList<String> {
    val mergedCollaborators = ArrayList<String>()
    val seen = LinkedHashSet<String>()
    val normalizedOwner = AddressNormalizer.normalize(owner)

    val candidates = existingCollaborators ?: emptyList()
    for (candidate in candidates + addedCollaborators) {
        val normalized = AddressNormalizer.normalize(candidate)
        // seen.add comes last, so blank or owner entries never enter the seen set.
        if (!candidate.isBlank() &&
            normalized != normalizedOwner &&
            seen.add(normalized)
        ) {
            mergedCollaborators.add(candidate)
        }
    }
    return mergedCollaborators
}

public suspend fun syncItem(
    task: SourceTask,
    fetchNote: suspend (String) -> Note?,
    fetchLatestTask: suspend (String) -> SourceTask?,
    fetchResult: suspend (String) -> ProcessingResult?,
    runExclusive: suspend (Any) -> Any?,
    onIssue: (SourceTask, SourceIssue) -> Unit,
    applyResult: (Any?, Any?) -> Any?,
    storeMemoResult: (Any?, Any?, Any?, Any?) -> Any?,
    storeAudioResult: (Any?, Any?, Any?, Any?) -> Any?,
    submit: suspend (SourceTask, Note) -> Any?,
    now: () -> Long,
    isCancelled: () -> Boolean,
): Any? {
    // startedAt is given a new Date with the same time, so the working copy does not share that
    // mutable Date with task.
    val currentItem = task.copy()
    currentItem.startedAt = task.startedAt?.let { Date(it.time) }

    val context = coroutineContext
    context.ensureActive()
    // The injected flag returns DEFERRED instead of throwing.
    if (isCancelled()) {
        return SyncOutcome.DEFERRED
    }

    // A stored copy that is no longer PROCESSING, or that differs in any field amongFields
    // compares, ends the sync before the note is read.
    if (!matchesLatest(currentItem, fetchLatestTask)) {
        return SyncOutcome.REPLACED
    }

    val note = fetchNote(currentItem.noteId)
    val issue = eventStack(currentItem, note)
    // A task with a note issue is finalized only once it has expired; until then the issue is
    // reported and the task is deferred.
    if (issue != null) {
        if (
            issue === SourceIssue.NOTE_TRASHED ||
            !isExpired(currentItem, now())
        ) {
            onIssue(currentItem, issue)
            return SyncOutcome.DEFERRED
        }

        // null is passed as the result because no remote result was fetched on this path.
        return runExclusive(
            SyncFinalizer(
                context,
                isCancelled,
                fetchNote,
                currentItem,
                null,
                storeMemoResult,
                applyResult,
                storeAudioResult,
                fetchLatestTask,
                onIssue,
                now,
                submit,
                null,
            ),
        )
    }

    val result = fetchResult(currentItem.sourceId)
    context.ensureActive()
    // status 3 and -1 mean the remote processing has ended
    val finished = result != null && (result.status == 3 || result.status == -1)
    // A null result or any status other than those two: the stored copy is checked again, and
    // inside the window the note is read again, so an issue that appears while fetchResult was
    // suspended defers the task instead of polling it.
    if (!finished) {
        if (!matchesLatest(currentItem, fetchLatestTask)) {
            return SyncOutcome.REPLACED
        }

        if (!isExpired(currentItem, now())) {
            val latestNote = fetchNote(currentItem.noteId)
            val latestIssue = eventStack(currentItem, latestNote)
            if (latestIssue != null) {
                onIssue(currentItem, latestIssue)
                return SyncOutcome.DEFERRED
            }
            return SyncOutcome.POLLING
        }
    }

    // Reached when the result is finished, or when it is unfinished but the task has expired. In
    // the second case result may be null.
    return runExclusive(
        SyncFinalizer(
            context,
            isCancelled,
            fetchNote,
            currentItem,
            result,
            storeMemoResult,
            applyResult,
            storeAudioResult,
            fetchLatestTask,
            onIssue,
            now,
            submit,
            null,
        ),
    )
}

public suspend fun matchesLatest(
    task: SourceTask,
    fetchLatestTask: suspend (String) -> SourceTask?,
): Boolean {
    val latest = fetchLatestTask(task.sourceId)
    return amongFields(task, latest)
}

/**
 * Works in two passes. The first marks audio tasks whose stored copy exists but differs, with
 * startedAt ignored. The second processes every task in list order. Returns true if any audio sync
 * gives POLLING or any memo or link processor returns something other than true. Tasks whose note,
 * memo or link is missing, and unknown source types, are skipped and do not count as pending.
 */
public suspend fun adjustHistoryToHeuristic(
    tasks: List<SourceTask>,
    fetchNote: suspend (String) -> Note?,
    syncAudio: suspend (SourceTask) -> Any?,
    processMemo: suspend (Note, Memo) -> Any?,
    processLink: suspend (Note, NoteLink) -> Any?,
    fetchLatestTask: suspend (String) -> SourceTask?,
    markStale: suspend (SourceTask) -> Any?,
): Boolean {
    // ids of audio tasks that were replaced remotely and already marked stale
    val staleAudioIds = LinkedHashSet<String>()
    val audioTasks = tasks.filter { it.sourceType == "audio" }
    for (audioTask in audioTasks) {
        coroutineContext.ensureActive()
        val latest = fetchLatestTask(audioTask.sourceId)
        val comparable = audioTask.copy()
        // With startedAt set to null, amongFields skips the start-time comparison.
        comparable.startedAt = null

        // A null stored copy is not treated as stale.
        if (latest != null && !amongFields(comparable, latest)) {
            markStale(audioTask)
            staleAudioIds.add(audioTask.id)
        }
    }

    var anyPending = false
    for (task in tasks) {
        coroutineContext.ensureActive()
        when (task.sourceType) {
            "audio" -> {
                if (task.id in staleAudioIds) {
                    continue
                }
                if (syncAudio(task) == SyncOutcome.POLLING) {
                    anyPending = true
                }
            }

            "memo" -> {
                val note = fetchNote(task.noteId) ?: continue
                val memo = note.memos?.firstOrNull { it.id == task.sourceId } ?: continue
                // Compared with != true, so a null or non-Boolean result counts as pending.
                if (processMemo(note, memo) != true) {
                    anyPending = true
                }
            }

            "link" -> {
                val note = fetchNote(task.noteId) ?: continue
                val link = note.links?.firstOrNull { it.id == task.sourceId } ?: continue
                if (processLink(note, link) != true) {
                    anyPending = true
                }
            }
        }
    }

    return anyPending
}

/**
 * True only when latest exists, is PROCESSING and equals task in every identity field and
 * revision. startedAt is compared only when task has one.
 */
public fun amongFields(
    task: SourceTask,
    latest: SourceTask?,
): Boolean {
    return latest != null &&
        latest.status == TaskStatus.PROCESSING.value &&
        latest.id == task.id &&
        latest.userId == task.userId &&
        latest.noteId == task.noteId &&
        latest.sourceType == task.sourceType &&
        latest.sourceId == task.sourceId &&
        latest.sessionId == task.sessionId &&
        latest.revision == task.revision &&
        (task.startedAt == null || latest.startedAt == task.startedAt)
}

/**
 * Checks run in order and the first match wins: missing note, owner mismatch, trashed note, then
 * audio membership. null means no issue. Example: an id listed in audioIds but with no matching
 * clip gives AUDIO_PENDING, and an empty or unlisted sourceId gives SOURCE_DETACHED.
 */
public fun eventStack(
    task: SourceTask,
    note: Note?,
): SourceIssue? {
    if (note == null) {
        return SourceIssue.NOTE_UNAVAILABLE
    }
    val invalidAudio = SourceIssue.INVALID_AUDIO
    if (note.userId != task.userId) {
        return invalidAudio
    }
    if (note.isTrashed) {
        return SourceIssue.NOTE_TRASHED
    }
    if (task.sourceId.isNotEmpty()) {
        val audioIds = note.audioIds
        if (audioIds != null && audioIds.contains(task.sourceId)) {
            val clips = note.audioClips
            if (clips != null && clips.any { it.id == task.sourceId }) {
                // The any check just above means first finds a match here.
                val clip = note.audioClips?.first { it.id == task.sourceId }
                if (clip != null && (clip.noteId != note.id || clip.userId != note.userId)) {
                    return invalidAudio
                }
                return null
            }
            return SourceIssue.AUDIO_PENDING
        }
    }
    return SourceIssue.SOURCE_DETACHED
}

/**
 * A task with no startedAt never expires. A task started exactly one day ago has 0 remaining and
 * counts as expired.
 */
public fun isExpired(
    task: SourceTask,
    now: Long,
): Boolean {
    val remaining = remainingTime(task, now)
    return remaining != null && remaining <= 0L
}

/**
 * Looks up each distinct id, skips ids with no entry in the map, then orders the matches with
 * IdOrdering.sortByIds against the original ids. A null or empty list returns a new empty list
 * without reading the map.
 */
public fun observeMutations(
    ids: List<String>?,
    collaboratorsById: Map<String, Collaborator>,
): ArrayList<Collaborator> {
    if (ids == null || ids.isEmpty()) {
        return ArrayList()
    }

    val found = ArrayList<Collaborator>()
    for (id in ids.distinct()) {
        val collaborator = collaboratorsById[id]
        if (collaborator != null) {
            found.add(collaborator)
        }
    }

    return ArrayList(IdOrdering.sortByIds(found, ids))
}

/**
 * The flag is checked both before and after the fetch, so a result is dropped if cancellation is
 * flagged while it is in flight.
 */
public suspend fun unregisterBar(
    isCancelled: () -> Boolean,
    fetchResult: suspend () -> ProcessingResult?,
): ProcessingResult? {
    if (isCancelled()) {
        return null
    }

    val result = fetchResult()
    if (!isCancelled()) {
        return result
    }

    return null
}

/**
 * Checks cancellation before each evaluation of condition and runs step while condition is true.
 */
public suspend fun getBVisitorImpl(
    condition: suspend () -> Boolean,
    step: suspend () -> Any?,
) {
    while (true) {
        coroutineContext.ensureActive()
        if (!condition()) {
            break
        }
        step()
    }
}

/**
 * Inside NonCancellable the loop's ensureActive never throws, so a cancellation is seen only at
 * the check after the loop. The value returned is the Unit from getBVisitorImpl.
 */
public suspend fun runLoopNonCancellable(
    condition: suspend () -> Boolean,
    step: suspend () -> Any?,
): Any? {
    val context = coroutineContext
    context.ensureActive()
    val result = withContext(NonCancellable) {
        getBVisitorImpl(condition, step)
    }
    context.ensureActive()
    return result
}

/**
 * Whether a completed memo task still matches its stored copy, its note and a transcribed memo
 * that has no derived content yet.
 */
public fun isMemoReady(
    task: SourceTask,
    latest: SourceTask?,
    note: Note?,
    memo: Memo?,
): Boolean {
    // Any null among latest, note and memo gives false.
    if (latest != null && note != null && memo != null) {
        val complete = TaskStatus.COMPLETE
        // task must be a COMPLETE memo with a non-blank user and session. latest must be COMPLETE
        // and equal to task in every identity field and revision. The note must match the task's
        // note and user and must not be trashed.
        if (task.status == complete.value && task.sourceType == "memo" && !task.userId.isBlank() &&
            !task.sessionId.isBlank() && latest.status == complete.value && latest.id == task.id &&
            latest.userId == task.userId && latest.noteId == task.noteId &&
            latest.sourceType == task.sourceType && latest.sourceId == task.sourceId &&
            latest.sessionId == task.sessionId && latest.revision == task.revision &&
            note.id == task.noteId && note.userId == task.userId && !note.isTrashed
        ) {
            val memoIds = note.memoIds
            if (memoIds != null && memoIds.contains(task.sourceId) && memo.id == task.sourceId &&
                memo.userId == task.userId && memo.noteId == note.id
            ) {
                val transcript = memo.transcript
                if (transcript != null && !transcript.isBlank() && memo.transcriptState == 1 &&
                    memo.errorText.isBlank()
                ) {
                    // Ready only while all four derived fields are null or blank. Any filled field
                    // gives false.
                    return memo.summary.isNullOrBlank() &&
                        memo.title.isNullOrBlank() &&
                        memo.keywords.isNullOrBlank() &&
                        memo.translation.isNullOrBlank()
                }
            }
        }
    }
    return false
}

/**
 * When no reset is asked for and startedAt is set and not in the future, the task is returned
 * unchanged. Otherwise a copy is passed to runExclusive inside a TaskRestart. The copy has
 * startedAt cleared on reset, or a fresh Date otherwise. Example: with no reset and startedAt 5 s
 * after now, the copy keeps that time.
 */
public suspend fun refreshStartTime(
    task: SourceTask,
    updateTask: Function<Any?>,
    runExclusive: suspend (Any) -> Any?,
    onUpdated: Function<Any?>,
    now: () -> Long,
    shouldReset: suspend (SourceTask) -> Boolean,
): Any? {
    val context = coroutineContext
    // shouldReset is awaited before the cancellation check, so a cancellation during it throws
    // here.
    val reset = shouldReset(task)
    context.ensureActive()
    if (!reset) {
        val startedAt = task.startedAt
        if (startedAt != null && startedAt.time <= now()) {
            return task
        }
    }

    val updated = task.copy()
    updated.startedAt = if (!reset) task.startedAt?.let { Date(it.time) } else null
    return runExclusive(TaskRestart(context, updateTask, task, updated, now, onUpdated, null))
}

/**
 * Entries whose normalized form matches oldAddress become newAddress before deduplication. The
 * owner is not excluded. Example: existing ["x","y"], added ["z"], old "y", new "x" gives
 * ["x","z"], because the substituted "x" is a repeat.
 */
public fun replaceCollaborator(
    existingCollaborators: List<String>?,
    addedCollaborators: List<String>,
    oldAddress: String,
    newAddress: String,
): ArrayList<String> {
    val mergedCollaborators = ArrayList<String>()
    val seen = LinkedHashSet<String>()
    val normalizedOld = AddressNormalizer.normalize(oldAddress)

    for (entry in existingCollaborators ?: emptyList()) {
        val value = if (AddressNormalizer.normalize(entry) == normalizedOld) newAddress else entry
        if (!value.isBlank() && seen.add(AddressNormalizer.normalize(value))) {
            mergedCollaborators.add(value)
        }
    }
    for (entry in addedCollaborators) {
        val value = if (AddressNormalizer.normalize(entry) == normalizedOld) newAddress else entry
        if (!value.isBlank() && seen.add(AddressNormalizer.normalize(value))) {
            mergedCollaborators.add(value)
        }
    }
    return mergedCollaborators
}

public suspend fun uploadAudio(
    uploader: AudioUploader,
    request: AudioUploader.Request,
    listener: UploadListener,
    onProgress: ((Any?, Any?) -> Any?)?,
): UploadOutcome {
    // shared between the progress relay and the state handler
    val uploadRef = Ref.ObjectRef<Any?>()
    // With no onProgress callback, a null relay is passed to upload.
    val progressRelay = onProgress?.let { ProgressRelay(it, uploadRef) }
    val stateHandler = UploadStateHandler(listener, uploadRef, null)
    val result = uploader.upload(request, progressRelay, stateHandler)
    return toUploadOutcome(result)
}

/**
 * A Completed result is split by its success flag. Every other case maps to one outcome.
 */
public fun toUploadOutcome(result: AudioUploader.UploadResult): UploadOutcome =
    when (result) {
        is AudioUploader.UploadResult.Completed -> {
            if (result.success) UploadOutcome.SUBMITTED else UploadOutcome.UPLOAD_FAILED
        }

        AudioUploader.UploadResult.Resumed -> UploadOutcome.RESUMED
        AudioUploader.UploadResult.InProgress -> UploadOutcome.IN_PROGRESS
        AudioUploader.UploadResult.FileUnavailable -> UploadOutcome.FILE_UNAVAILABLE
        AudioUploader.UploadResult.Removed -> UploadOutcome.REMOVED
        AudioUploader.UploadResult.Cancelled -> UploadOutcome.CANCELLED
    }

/**
 * Returns null when there is no startedAt. A start in the future counts as zero elapsed, so the
 * result never exceeds one day. Example: a start 2 h ago gives 86400000 − 7200000 = 79200000.
 */
public fun remainingTime(
    task: SourceTask,
    now: Long,
): Long? {
    val startedAt = task.startedAt ?: return null
    val elapsed = now - startedAt.time
    // one day in milliseconds
    return 86400000L - (if (elapsed < 0L) 0L else elapsed)
}
