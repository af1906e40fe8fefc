/*
 * Turns a recorded audio file into polished text through a server round trip. polishSentence
 * checks the file and uploads it with session settings built from fresh client info plus the given
 * ip and port. It parses the reply into a SentencePolishResponse. It then polls the status
 * endpoint every 1.5 seconds until the status is complete or failed, or until 90 seconds pass.
 * Coroutine cancellation is rethrown at every catch, so it never becomes a retry or a null.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class VoicePolisher(context: Context) {
    private val appContext = context.applicationContext

    suspend fun polishSentence(audioFile: File, ip: String, port: String): String? {
        // A missing path or a directory yields null rather than an exception.
        if (!audioFile.isFile) {
            Log.w("VoicePolisher", "Voice input audio file is missing")
            return null
        }
        val client = ApiClientHolder2.getInstance(appContext)
        val sessionSettings = SessionSettingsRequest(client.getUpdatedClientInfo(), ip, port)
        // Retry the upload once after a short pause; if the retry fails too, the first failure is reported.
        val complete = try {
            uploadAudio(client, sessionSettings, audioFile)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            delay(1500L)
            try {
                uploadAudio(client, sessionSettings, audioFile)
            } catch (retryException: CancellationException) {
                throw retryException
            } catch (retryException: Exception) {
                throw exception
            }
        }
        // A null initial parse throws here; a null from a later status parse leaves no matching
        // status, so polling continues.
        var result: SentencePolishResponse? = ApiRequests.callWithDefaults(
            complete,
            SentencePolishResponse::class.java,
            client.cachedId
        ) ?: throw ApiException(-1, "sentence polish response is empty")

        // The 90-second window starts only after the upload succeeds, so the total time can exceed
        // it by the upload and the retry.
        val deadline = System.currentTimeMillis() + 90000L
        while (System.currentTimeMillis() < deadline) {
            // A complete status with null text returns an empty string.
            when (result?.status) {
                "complete" -> return result?.polishedText ?: ""
                "failed" -> throw ApiException(-1, "sentence polish failed")
            }
            delay(1500L)
            // A failed status query keeps the previous result and polls again.
            val statusRequest = try {
                client.configApi.getPolishStatus(
                    SessionBoundRequest(client.getUpdatedClientInfo(), ip)
                )
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                null
            }
            if (statusRequest != null && statusRequest.code == StatusCode.CODE_0.code) {
                result = ApiRequests.callWithDefaults(
                    statusRequest,
                    SentencePolishResponse::class.java,
                    client.cachedId
                )
            }
        }
        throw ApiException(-1, "sentence polish timeout")
    }

    private suspend fun uploadAudio(
        client: ApiClientHolder2,
        sessionSettings: SessionSettingsRequest,
        audioFile: File
    ): ErrorResponse = ApiRequests.buildDefaultMultipart(audioFile.path, sessionSettings)
        .let { (filePart, dataMap) -> client.configApi.polishSentence(filePart, dataMap) }
        .also { response ->
            if (response.code != StatusCode.CODE_0.code) {
                // The exception carries the server's own code; for example, code 3 gives the
                // message "sentence polish upload error: 3".
                throw ApiException(
                    response.code,
                    "sentence polish upload error: ${response.code}"
                )
            }
        }
}
