/*
 * Builds one ResultDispatcher2 lazily on the application context and submits card ask-AI
 * completion notices to it. Both paths run on a single main-immediate scope. The first getCenter
 * call also starts a collector that refreshes the center with the session uid each time
 * ForegroundState reports foreground. post passes the foreground flag as read at submission.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.launch

/**
 * 卡片 AI 通知单例。
 *
 * App 级持有 [ResultDispatcher2]。业务代码只调
 * `CardAskAiNotices.post(context, job, question, error)`，本文件内部负责：取单例中心、提交到中心。
 */
object CardAskAiNotices {
    private val scope =
        ScopeFactory.create(JobFactory.create() + MainDispatcher.dispatcher.immediate())

    private var center: ResultDispatcher2? = null

    fun getCenter(context: Context): ResultDispatcher2 {
        val existing = center
        // Returning here stops a second foreground collector from being launched for the existing
        // center.
        if (existing != null) return existing
        val applicationContext = context.applicationContext
        val created =
            ResultDispatcher2(
                 NoticeStore(applicationContext),
            )
        center = created
        // 回到前台时按当前用户刷新通知中心。
        scope.launch {
            ForegroundState.inForeground.collect { inForeground ->
                if (inForeground) {
                    val uid =
                        AppContainer2
                            .UserSessionManagerCompanion.getInstance(
                                applicationContext,
                            ).uid()
                    created.refresh(uid)
                }
            }
        }
        return created
    }

    /**
     * 提交一条"卡片问 AI"完成通知。
     */
    fun post(
        context: Context,
        job: AskAiSession,
        question: String,
        errorSummary: ErrorReason,
    ) {
        scope.launch {
            val container =
                AppContainer.of(context)
            TranscriptionErrorUtils.commitRequest(
                dispatcher = getCenter(context),
                settings = job.settings,
                question = question,
                errorSummary = errorSummary,
                uidProvider = { container.uid() },
                accessTokenProvider = { container.getAccessToken() },
                isForeground = ForegroundState.inForeground.value,
            )
        }
    }
}
