package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.lorleto.prirelia.common.data.protocols.StreamEventType
import com.lorleto.prirelia.common.data.protocols.parseAskAgentStreamEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The assistant's summary call (the first commit lacks it; written from its caller, the link DAO
 * base's summary step): the prompt of the given type as the system message and the content as the
 * user's, sent to the server's completion stream (prirelia/ai/completions at the manifest's APP_URL
 * setting); the streamed reply is the summary. AiUtils.generateSummaryText is its fuller form, which
 * waits on the network client.
 */
object ListParser {

    suspend fun generateSummaryText(
        context: Context,
        noteContent: String,
        asrData: Any?,
        noteId: String,
        promptType: PromptType,
    ): kotlin.Result<NoteSummary> = withContext(Dispatchers.IO) {
        runCatching {
            val prompt = ConfigManager.getInstance(context).getPrompt(promptType)
            val messages = listOfNotNull(
                prompt?.content?.let { mapOf("role" to "system", "content" to it) },
                mapOf("role" to "user", "content" to noteContent),
            )
            val body = Gson().toJson(mapOf("model" to prompt?.model, "messages" to messages))
            val appUrl = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData.getString("APP_URL").orEmpty().trimEnd('/')
            val request = Request.Builder().url("$appUrl/prirelia/ai/completions")
                .post(body.toRequestBody("application/json".toMediaType())).build()
            val stream = OkHttpClient().newCall(request).execute().use { response ->
                check(response.isSuccessful) { "summary request failed: ${response.code}" }
                response.body!!.string()
            }
            // The stream's data lines, each a completion chunk; an error event fails the call.
            val summary = StringBuilder()
            for (line in stream.lineSequence().filter { it.startsWith("data:") }) {
                val event = parseAskAgentStreamEvent(line.removePrefix("data:").trim()) ?: continue
                check(event.eventType != StreamEventType.Error) { event.errorMessage ?: "summary failed" }
                if (event.eventType == StreamEventType.Delta) summary.append(event.content.orEmpty())
            }
            NoteSummary(summary = summary.toString())
        }
    }
}
