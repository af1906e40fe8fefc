/*
 * Keeps an observable list of AgentMemoryResponse items in step with AgentSessionRepository, along
 * with a loading flag for refreshes. Each suspend action calls the repository first. The list
 * changes only when that call reports success; otherwise the action returns false so the caller
 * can react. New or unmatched items are inserted at the front.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

class RecordingListViewModel(
    application: Application,
    val repository: AgentSessionRepository,
) : ApplicationViewModel(application) {

    val recordings: SnapshotStateList<AgentMemoryResponse> = SnapshotStateList()
    val loading: MutableState<Boolean> = mutableStateOf(false)

    suspend fun refresh() {
        loading.value = true
        // A null fetch leaves the current list untouched, and loading is still reset afterwards.
        repository.fetchAllSessions()?.let { list ->
            recordings.clear()
            recordings.addAll(list)
        }
        loading.value = false
    }

    suspend fun addRecordByName(name: String): Boolean {
        val created = repository.createSession(name) ?: return false
        recordings.add(0, created)
        return true
    }

    suspend fun upsertRecording(recording: AgentMemoryResponse, action: String): Boolean {
        val updated = repository.sendMessage(recording.id, action, recording.kind) ?: return false
        val index = recordings.indexOfFirst { it.id == recording.id }
        if (index >= 0) {
            recordings[index] = updated
        } else {
            recordings.add(0, updated)
        }
        return true
    }

    suspend fun confirmRecording(recording: AgentMemoryResponse): Boolean {
        // Entries are removed only after the repository reports the session as deleted, and every
        // entry with that id is dropped.
        if (!repository.isSessionDeleted(recording.id)) return false
        recordings.removeAll { it.id == recording.id }
        return true
    }

    suspend fun clearAllRecordings(): Boolean {
        if (!repository.hasRemoteSessions()) return false
        recordings.clear()
        return true
    }
}
