/*
 * Holds Compose state for a topic creation step and suspends its caller until a TopicRecord
 * arrives. fillFromTopic resets the fields and loads emoji, name, tags and matches from a
 * TopicEmoji, then stores onDone. It then waits in awaitResult for the first value emitted on
 * channel, with loading set to true in the meantime. resetState also launches TagFetchCoroutine on
 * scope.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TopicCreateStepState(
    val scope: CoroutineScope,
    val suggestTags: suspend () -> List<String>
) {
    val emoji = mutableStateOf("")
    val name = mutableStateOf("")
    val candidates = SnapshotStateList<String>()
    val tags = SnapshotStateList<String>()
    val matches = SnapshotStateList<String>()
    val loading = mutableStateOf(false)
    /**
     * With no replay, a value emitted while awaitResult is not collecting is lost.
     */
    val channel = MutableSharedFlow<TopicRecord>()
    var onDone: suspend () -> TopicRecord? = { null }

    suspend fun awaitResult(): TopicRecord {
        this.loading.value = true
        // finally clears loading even when the wait is cancelled.
        val result: TopicRecord = try { this.channel.first() } finally { this.loading.value = false }
        return result
    }

    suspend fun fillFromTopic(
        topic: String,
        topicInfo: TopicEmoji,
        onDone: suspend () -> TopicRecord?
    ): TopicRecord {
        this.resetState()
        this.emoji.value = topicInfo.emoji ?: ""
        // When topicInfo.name is null, the topic string is used as the name.
        name.value = topicInfo.name ?: topic
        tags.clear();
        val tag: List<String>? = topicInfo.tag;
        this.tags.addAll(
            tag ?: emptyList()
        );
        matches.clear();
        val match: List<String>? = topicInfo.match
        matches.addAll(match ?: emptyList());
        this.onDone = onDone;
        return awaitResult()
    }

    fun resetState() {
        emoji.value = "";
        name.value = "";
        this.candidates.clear();
        this.matches.clear();
        scope.launch(block = TagFetchCoroutine(this, null))
    }
}
