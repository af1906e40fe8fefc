package unnamed

import android.content.Context
import kotlinx.coroutines.delay

/**
 * Queries the transcription of [noteId] repeatedly, waiting the configured interval in seconds
 * between queries, for as long as all three conditions hold.
 */
suspend fun pollTranscription(
  context: Context,
  transcriptionEnabled: Boolean,
  ongoing: ObservableState<Boolean>,
  highPrecision: ObservableState<Boolean>,
  noteDetail: NoteDetailViewModel,
  noteId: String,
) {
  // The interval is read once, defaulting to 5 seconds, and transcriptionEnabled is fixed, so only
  // the two states can end the loop.
  val queryTodoDetailInterval = ConfigManager.getInstance(context).getIntLimit(RemoteConfigKey.TRANSCRIPTION_QUERY_INTERVAL, 5)
  while (transcriptionEnabled && ongoing.value && highPrecision.value) {
    noteDetail.completeTodo(noteId)
    // Seconds become milliseconds: 5 waits 5000 ms.
    delay(queryTodoDetailInterval * 1000L)
  }
}
