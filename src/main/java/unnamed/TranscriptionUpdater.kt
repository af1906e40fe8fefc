/*
 * Normalizes a transcription result to one Chinese script, then saves and publishes it. The target
 * script comes from the result's language or, when that is null or automatic, from the client's
 * language tag and region. The full text and each sentence are then transliterated with ICU. The
 * converted result is serialized into the record before the status check, and the record is
 * emitted on transcriptionFlow on every call.
 */
package unnamed

import android.icu.text.Transliterator
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow

class TranscriptionUpdater(private val transcriptionStore: TranscriptionDao) {

    /**
     * A default MutableSharedFlow has no replay or buffer, so emit waits for every current
     * collector, and a record emitted while there are none is lost.
     */
    val transcriptionFlow = MutableSharedFlow<TranscriptionDBModel>()

    suspend fun updateTranscription(
        context: AppContext, transcription: TranscriptionDBModel, result: TranscriptionResult
    ) {
        DebugLog.log("updateTranscription -> $transcription $result", "OnPrireLia")
        val lang = result.language
        var simplifiedChinese = false
        var traditionalChinese = false
        if (lang == null || lang == LanguageOption.AUTO.getValue()) {
            // Not specified: derive from the client's language and region
            val header = ApiClient.getClient(context).getClientInfo()
            // The script subtag wins over the region: zh-Hant with region CN still selects
            // traditional.
            if (header.language.startsWith("zh-Hans")) {
                simplifiedChinese = true
            } else if (header.language.startsWith("zh-Hant")) {
                traditionalChinese = true
            } else {
                when (header.region.uppercase(Locale.ROOT)) {
                    "CN" -> simplifiedChinese = true
                    "HK", "MO", "TW" -> traditionalChinese = true
                }
            }
        } else if (lang == LanguageOption.SIMPLIFIED_CHINESE.getValue()) {
            simplifiedChinese = true
        } else if (lang == LanguageOption.TRADITIONAL_CHINESE.getValue()) {
            traditionalChinese = true
        }

        // A null text ends up stored as an empty string only when a conversion runs.
        val text = result.text ?: ""
        if (simplifiedChinese) {
            result.text = Transliterator.getInstance("Traditional-Simplified").transliterate(text)
            result.sentences?.forEach { sentence ->
                sentence.text = Transliterator.getInstance("Traditional-Simplified").transliterate(sentence.text)
            }
        } else if (traditionalChinese) {
            result.text = Transliterator.getInstance("Simplified-Traditional").transliterate(text)
            result.sentences?.forEach { sentence ->
                sentence.text = Transliterator.getInstance("Simplified-Traditional").transliterate(sentence.text)
            }
        }

        transcription.result = ApiRequests.gson.toJson(result)

        // An incomplete transcription takes the result's status and is stored again.
        if (transcription.status != ResultCode.COMPLETE.getValue()) {
            transcription.status = result.status
            TranscriptionTasks.markSelectedAndRun(transcriptionStore, transcription)
        }
        transcriptionFlow.emit(transcription)
    }

}
