/*
 * Records voice input under a claimed recording session and transcribes audio files through the
 * recognition API. The claim from startRecording is held in pendingSession until releaseAfterStop
 * returns it after the recording job ends; transcribe throws ApiException unless a success
 * response yields a result.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import java.util.UUID
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R
import androidx.compose.runtime.mutableStateOf
import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.first

class VoiceInputManager(
  private val context: Context,
  private val recorder: MediaSelector,
  private val sessionManager: RecordingSourceController,
  private val permissionState: () -> Boolean,
) {
  val database =
    VoiceRecordingSession2(context = context, prefName = "voice_input", trackCount = 1) {
      this.isRecording.value = it
    }
  private val isRecording = mutableStateOf(false)
  private var pendingSession: RecordingSourceController.Claim? = null

  /** Stops the pending session once the recording job has finished. */
  fun releaseAfterStop() {
    val session = pendingSession ?: return
    // Cleared first, so a repeated call cannot release the same claim twice.
    pendingSession = null
    database.launch {
      // Waits for recording to end before releasing the claim.
      database.joinRecordingJob()
      sessionManager.release(session)
    }
  }

  @SuppressLint("MissingPermission")
  suspend fun startRecording() {
    recorder.openAudioRecorder(context as ComponentActivity)
    // Stops if the recorder's first event is false.
    if (!recorder.eventFlow.first()) return

    // A UUID without dashes, 32 hex characters.
    val sessionId = UUID.randomUUID().toString().replace("-", "")
    val session = sessionManager.claim(sessionId)
    // Null means the pipeline is already claimed; the user is notified.
    if (session == null) {
      ToastHelper.show(context, R.string.recording_pipeline_in_use)
      return
    }
    pendingSession = session
    try {
      recordToDirectory(
        outputDir = ExternalStorageDirs.getExternalSubdir(context, "Cache"),
        audioFormat = database.config.audioFormat,
        audioChunk = database::startChunk,
        saveRecordingTask = database::keepRecording,
      )
      // Without a saved recording the claim is released right away.
      if (!database.hasRecording()) releaseAfterStop()
    } catch (e: Exception) {
      // Releases the claim, then rethrows.
      releaseAfterStop()
      throw e
    }
  }

  @Throws(ApiException::class)
  suspend fun transcribe(audioPath: String): String {
    val response: ErrorResponse
    val tracks = emptyList<Int>()
    val taskId = UUID.randomUUID().toString().replace("-", "")

    val client = ApiClientHolder2.factory.getInstance(context)
    val clientInfoVO = client.getClientInfo()

    val request =
      RecognitionRequest(
        clientInfo = clientInfoVO,
        sessionId = taskId,
        language = null,
      )

    response =
      ApiUtils.runWithRecognition(r = client.configStore, request = request, path = audioPath)
        .getOrThrow() as ErrorResponse

    var result: VoiceTransResult? = null
    // Only a success code is parsed; other codes fall through to the exception.
    if (response.code == StatusCode.CODE_0.code) {
      result = ApiRequests.callWithDefaults(response, VoiceTransResult::class.java, client.cachedId)
    }
    if (result == null) {
      throw ApiException(
        response.code,
        IndexedStrings.concatWithIndex(response.code, "audio2Text response error: "),
      )
    }

    // Null text becomes an empty string.
    return result.text.orEmpty()
  }
}
