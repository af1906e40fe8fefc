/*
 * Builds a multipart request from a sentence and its settings, sends it to the polish endpoint,
 * and wraps either the response or the caught exception in a Result.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

class SentencePolishUpload(
    private val sentence: String,
    private val options: SessionSettingsRequest,
    private val apiService: PrireLiaService,
) {
    suspend operator fun invoke(): Result<SentencePolishAcceptedDto> = try {
        val (metaDataPart, filePart) = buildDefaultMultipart(sentence, options)
        Result.success(apiService.polishSentence(metaDataPart, filePart))
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Exception) {
        Log.e("ApiUtils", "sentence polish upload error", throwable)
        Result.failure(throwable)
    }
}
