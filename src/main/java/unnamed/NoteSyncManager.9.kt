package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class NoteSyncManager(
    val context: AppContext,
    val noteRepository: NoteRepository,
    val progressReporter: SyncProgressReporter,
    val fileUrlRepository: IdentityStore,
    val syncGate: SyncGate,
) {
    suspend fun checkHashes(noteIds: List<String>, fullSync: Boolean, excludeIds: Set<String>?, onProgress: () -> Unit) {
        // Progress is only reported when no id filter is given
        val reporter = if (excludeIds == null) progressReporter else null
        onProgress()
        Timber.tag("sync").d("checkHashV2 start: fullSync=$fullSync, noteIds=$noteIds")
        val email = UserInfo.get(context).currentUser()?.uid ?: ""
        syncGate.await(SyncLevels.forContext(context))
        // If the identity lookup fails, sync continues with no excluded identities; ProbeException
        // logs at a lower priority than other failures.
        val excludeIdentities: Set<String> = try {
            fileUrlRepository.describeFileState(email)
        } catch (e: Exception) {
            // Rethrow cancellation so the coroutine stops instead of falling back to an empty set.
            if (e is CancellationException) throw e
            Timber.tag("sync").log(if (e is ProbeException) 5 else 6, e, "checkHashV2 getExcludeIdentities failed")
            emptySet()
        }
        val filteredIds = ArrayList<String>()
        val attachmentsByNote = noteRepository.getAttachmentsByNoteIds(noteIds)
        var passed = 0
        for (id in noteIds) {
            onProgress()
            reporter?.onStart(SyncStage.HASH, id)
            try {
                val note = noteRepository.getNote(id, false)
                onProgress()
                // Notes not found locally are left for the server check.
                if (note == null) {
                    filteredIds.add(id)
                    continue
                }
                if (!NoteSubItems.areComplete(note)) {
                    Timber.tag("sync").a("checkHashV2 precheck incomplete sub-items, fallback: noteId=$id")
                    filteredIds.add(id)
                    continue
                }
                val knownIds = (note.attachments ?: emptyList()).mapTo(LinkedHashSet()) { it.id }
                val blockAttachments = (note.blocks ?: emptyList()).flatMap { it.attachments ?: emptyList() }
                val extraAttachments = (attachmentsByNote[id] ?: emptyList()).filter { !knownIds.contains(it.id) }
                // Block attachments come first, so on a duplicate id they are the ones kept.
                val candidates = (blockAttachments + extraAttachments).distinctBy { it.id }
                val missing = AttachmentChecker.findMissing(context, note, candidates, excludeIdentities)
                    .filter { excludeIds == null || excludeIds.contains(it.id) }
                onProgress()
                if (missing.isNotEmpty()) {
                    Timber.tag("sync").a("checkHashV2 precheck ${missing.size} missing, noteId=$id")
                    filteredIds.add(id)
                    continue
                }
                Timber.tag("sync").a("checkHashV2 precheck passed: noteId=$id")
                reporter?.onResult(SyncStage.HASH, id, SyncOutcome.SUCCESS)
                noteRepository.precheckPassed.emit(id)
                passed++
            } catch (e: Exception) {
                // Rethrow cancellation; any other failure marks this note FAILURE, leaves it out
                // of the server check, and the loop moves on.
                if (e is CancellationException) throw e
                Timber.tag("sync").log(if (e is ProbeException) 5 else 6, e, "checkHashV2 precheck failed, noteId=$id")
                reporter?.onResult(SyncStage.HASH, id, SyncOutcome.FAILURE)
            }
        }
        Timber.tag("sync").d("checkHashV2 precheck: total=${noteIds.size}, passed=$passed, needsServer=${filteredIds.size}")
        if (filteredIds.isEmpty()) {
            return
        }
        // Groups of up to 4 batches of up to 20 note ids
        val chunks = filteredIds.chunked(20).chunked(4)
        // For example, 170 ids give 9 batches (eight of 20, one of 10), grouped as 4, 4 and 1.
        for (chunk in chunks) {
            // Each group's scope must finish before the next group starts.
            coroutineScope {
                checkHashGroup(reporter, onProgress, email, chunk, excludeIds, excludeIdentities)
            }
        }
        Timber.tag("sync").d("checkHashV2 done, noteIds.size=${noteIds.size}")
    }
}
