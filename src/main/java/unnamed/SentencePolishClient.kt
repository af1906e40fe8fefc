/*
 * Turns a sentence-polish API reply into a SentencePolishTask, then polls by session id until that
 * task reaches a final status. The task that requestPolish returns is what awaitPolishResult
 * takes.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class SentencePolishClient(context: Context) {
    private val appContext = context.applicationContext

    suspend fun requestPolish(code: Int, message: String, data: ErrorResponse, text: String): SentencePolishTask {
        // Any code other than CODE_0 fails at once, with a default message when the server's
        // message is blank.
        if (code != StatusCode.CODE_0.code) {
            throw ApiException(code, if (message.isBlank()) "Sentence polish request failed" else message)
        }
        val task = ApiRequests.call(data, SentencePolishTask::class.java, text)
            ?: throw ApiException(code, "Unable to decrypt sentence polish response")
        return task
    }

    suspend fun awaitPolishResult(task: SentencePolishTask): SentencePolishTask {
        if (task.status == "complete" || task.status == "failed") {
            return task
        }
        var resolvedTask = task
        // Poll up to 120 times, 1.5 s apart
        repeat(120) {
            coroutineContext.ensureActive()
            kotlinx.coroutines.delay(1500)
            resolvedTask = withContext(Dispatchers.IO) {
                // Each poll runs on the IO dispatcher and uses the session id from the newest
                // result.
                queryTask(appContext, resolvedTask.sessionId)
            }
            // The wait lasts at most about 180 seconds. A "failed" status returns normally rather
            // than throwing, so callers must check status.
            if (resolvedTask.status == "complete" || resolvedTask.status == "failed") {
                return resolvedTask
            }
        }
        throw ApiException(StatusCode.CODE_NEG1.code, "Sentence polish task timed out")
    }
}
