package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import com.lorleto.prirelia.common.R
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import unnamed.AskAttachmentItem
import unnamed.AskAttachmentState
import unnamed.ContentFormat
import unnamed.AttachmentHint
import unnamed.CardHistoryBaseActivity
import unnamed.CardRepository
import unnamed.DebugLog
import unnamed.LoadOutcome
import unnamed.MediaKind
import unnamed.ShareIntentFactory
import unnamed.StateSignals
import unnamed.ToastHelper
import unnamed.queryFileInfo

class AskActivity : CardHistoryBaseActivity() {
    /**
     * Used only for the delayed clear posted in onStop; removeCallbacksAndMessages(null) in
     * onResume and onDestroy drops every pending post on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val viewModel by viewModels<AskChatViewModel>()
    /**
     * Restored from saved state when present; otherwise true only when the launch command was
     * "smart_todo".
     */
    private var smartTodoMode = false // 标记，用于智能待办建议模式
    private val webpageClipEntry = MutableStateFlow(false)
    private val placeholder = MutableStateFlow<String?>(null)
    /**
     * Counters rather than booleans: setting a MutableStateFlow to an equal value emits nothing,
     * while each increment is a new value even when the flag was already set.
     */
    private val webpageClipCount = MutableStateFlow(0)
    private val focusInputCount = MutableStateFlow(0)
    /**
     * Holds one of two values, persisted as the strings "scheduled_task" and "normal".
     */
    private val entryMode = MutableStateFlow<AskTaskType>(AskTaskType.NormalTask.INSTANCE)
    /**
     * Incremented only for an auto-send request with a non-blank query, and only after any pending
     * topic selection has finished.
     */
    private val initialTopicCount = MutableStateFlow(0)

    companion object ActivityLauncher {
        // Null strings are not written, while the three booleans and the entry mode are always
        // written. FLAG_ACTIVITY_SINGLE_TOP means that if this activity is already on top, it
        // receives onNewIntent instead of a new instance being created.
        fun start(
            context: Context,
            defaultCommand: String? = null,
            initialQuery: String? = null,
            initialSessionId: String? = null,
            initialTopicId: String? = null,
            startVoiceInput: Boolean = false,
            autoSendInitialQuery: Boolean = false,
            focusInputOnStart: Boolean = false,
            entryMode: AskTaskType = AskTaskType.NormalTask.INSTANCE,
            initialPlaceholder: String? = null
        ) {
            val starter = Intent(context, AskActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                if (defaultCommand != null) putExtra("extra_default_command", defaultCommand)
                if (initialQuery != null) putExtra("extra_initial_query", initialQuery)
                if (initialSessionId != null) putExtra("extra_initial_session_id", initialSessionId)
                if (initialTopicId != null) putExtra("extra_initial_topic_id", initialTopicId)
                putExtra("extra_start_voice_input", startVoiceInput)
                putExtra("extra_auto_send_initial_query", autoSendInitialQuery)
                putExtra("extra_focus_input_on_start", focusInputOnStart)
                // Any AskTaskType other than ScheduledTask is sent as "normal".
                putExtra("extra_entry_mode", if (entryMode == AskTaskType.ScheduledTask.INSTANCE) "scheduled_task" else "normal")
                if (initialPlaceholder != null) putExtra("extra_initial_placeholder", initialPlaceholder)
            }
            context.startActivity(starter)
        }
    }

    /**
     * Returns null and leaves the other extras in place when the id extra is missing. Otherwise it
     * consumes all three extras. The title fills both title and name, and a missing title or data
     * stays null.
     */
    private fun parseEventAttachment(intent: Intent): AskAttachmentItem? {
        val attachmentId = intent.getStringExtra("extra_event_attachment_id") ?: return null
        intent.removeExtra("extra_event_attachment_id")
        val title = intent.getStringExtra("extra_event_attachment_title")
        if (title != null) {
            intent.removeExtra("extra_event_attachment_title")
        }
        val dataJson = intent.getStringExtra("extra_event_attachment_data")
        if (dataJson != null) {
            intent.removeExtra("extra_event_attachment_data")
        }
        return AskAttachmentItem(
            title = title,
            type = "event",
            name = title,
            id = attachmentId,
            data = dataJson,
        )
    }

    private fun parseTodoAttachment(intent: Intent): AskAttachmentItem? {
        val attachmentId = intent.getStringExtra("extra_todo_attachment_id") ?: return null
        intent.removeExtra("extra_todo_attachment_id")
        val title = intent.getStringExtra("extra_todo_attachment_title")
        if (title != null) {
            intent.removeExtra("extra_todo_attachment_title")
        }
        val dataJson = intent.getStringExtra("extra_todo_attachment_data")
        if (dataJson != null) {
            intent.removeExtra("extra_todo_attachment_data")
        }
        return AskAttachmentItem(
            title = title,
            type = "todo",
            name = title,
            id = attachmentId,
            data = dataJson,
        )
    }

    // 图片直接附加；其他文件仅文档类可附加，不支持的类型只提示一次。
    private fun addSharedAttachments(defaultMimeType: String?, uris: List<Uri>) {
        // Nothing is added, uploaded or hinted for an empty list.
        if (uris.isEmpty()) return
        val items = mutableListOf<AskAttachment>()
        // Stops several unsupported files in one call from showing the hint more than once.
        var hintShown = false
        uris.forEach { uri ->
            val fileInfo = queryFileInfo(this, uri)
            // Falls back from the queried file info, to the content resolver, to the Intent's own
            // type; the result can still be null.
            val mimeType = fileInfo.mimeType ?: contentResolver.getType(uri) ?: defaultMimeType
            // For example, a URI whose last segment is "report.pdf" gives "report.pdf". A missing
            // or blank segment gives "attachment".
            val filename = fileInfo.fileName ?: uri.lastPathSegment?.substringAfterLast('/').takeUnless { it.isNullOrBlank() } ?: "attachment"
            val limitInfo = attachmentLimitInfo(context = this, name = filename, declaredMimeType = mimeType, detectedSizeBytes = fileInfo.size)
            // Images are accepted on the MIME prefix alone, such as "image/png", without the rule
            // lookup that other files go through.
            val item = if (mimeType != null && mimeType.startsWith("image/")) {
                AskAttachment.Image(uri = uri, limitInfo = limitInfo)
            } else {
                // A file with no matching rule gives a null media kind, so it falls to the else
                // branch: it shows the hint and is skipped.
                val mediaKind = resolveAttachmentRule(this, filename, mimeType)?.let { typeOf(it) }
                when (mediaKind) {
                    MediaKind.Document, MediaKind.TextDocument -> AskAttachment.Document(
                        AskAttachmentState.from(fileInfo, limitInfo)
                    )
                    else -> {
                        if (!hintShown) {
                            AttachmentHint.showHint(this)
                            hintShown = true
                        }
                        null
                    }
                }
            }
            if (item != null) {
                items += item
            }
        }
        if (items.isEmpty()) return
        // Inserted at the front in their own order: existing [A] plus shared [X, Y] gives [X, Y,
        // A].
        viewModel.chatState.pageContent.addAll(0, items)
        // Each upload runs in its own lifecycleScope coroutine, so uploads proceed independently
        // and are cancelled when the activity is destroyed.
        items.forEach { item ->
            lifecycleScope.launch {
                when (item) {
                    is AskAttachment.Image -> item.upload(this@AskActivity)
                    is AskAttachment.Document -> item.upload(this@AskActivity)
                    else -> Unit
                }
            }
        }
    }

    internal fun getViewModel(): AskChatViewModel = viewModel

    /**
     * Null or blank text is ignored. With commit it replaces any draft; without commit it fills
     * only a blank draft, so draft "hi" plus text "x" stays "hi". The cursor goes to the end of
     * the new text.
     */
    internal fun setQueryText(text: String?, commit: Boolean) {
        val queryText = text.orEmpty()
        if (queryText.isBlank()) return
        val field = viewModel.chatState.draftText
        if (commit || field.value.text.isBlank()) {
            field.value = TextFieldValue(
                text = queryText,
                selection = TextRange(queryText.length, queryText.length),
                composition = null,
            )
        }
    }

    internal fun loadInitialSession(sessionId: String?, topicCountBeforeLoad: Int?) {
        // Both arguments are needed. Callers pass a topic count only when the session id is
        // non-blank, so a null count also means there is nothing to load.
        if (sessionId.isNullOrBlank() || topicCountBeforeLoad == null) return
        lifecycleScope.launch {
            // Captured before loading so that a failed load can fall back to the session shown
            // before.
            val previousSessionId = viewModel.chatState.lastSessionId.value
            try {
                val selectResult = viewModel.chatState.loadSession(sessionId, isInitial = true)
                if (selectResult == LoadOutcome.Failed) {
                    DebugLog.logMessage("AskActivity initial session load failed, sessionId=$sessionId", "OnPrireLia")
                    ToastHelper.showToastResource(this@AskActivity, R.string.common_ui_widget_failed)
                    // Reloads only when a different earlier session existed; when there was none,
                    // or it was the same id, the failure only logs and toasts.
                    if (!previousSessionId.isNullOrBlank() && previousSessionId != sessionId) {
                        viewModel.chatState.reloadSession()
                    }
                }
            } finally {
                // Runs even on failure or cancellation, resetting the topic index to the count
                // taken before the load.
                viewModel.chatState.setTopicIndex(topicCountBeforeLoad)
                viewModel.refreshSession()
            }
        }
    }

    // ==========================
    // 生命周期管理
    // ==========================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the voice session id from saved state before the rest of setup.
        VoiceSessionManager.restoreSessionId(this, savedInstanceState)
        // 不需要系统 autofill 识别当前输入上下文。
        window.decorView.importantForAutofill = 0x00000008

        // 读取字段
        val defaultCommand = intent.getStringExtra("extra_default_command")
        // Each extra is removed after reading so that later reads of this Intent do not apply it
        // again.
        intent.removeExtra("extra_default_command")
        // A saved value wins; only on first creation is the flag derived from the command.
        smartTodoMode = savedInstanceState?.getBoolean("state_smart_todo_mode")
            ?: (defaultCommand == "smart_todo")
        // A missing saved mode means there is no saved value, so the mode comes from the launch
        // extra.
        entryMode.value = when (savedInstanceState?.getString("state_entry_mode")) {
            null -> {
                val mode = intent.getStringExtra("extra_entry_mode")
                intent.removeExtra("extra_entry_mode")
                if (mode == "scheduled_task") AskTaskType.ScheduledTask.INSTANCE else AskTaskType.NormalTask.INSTANCE
            }
            "scheduled_task" -> AskTaskType.ScheduledTask.INSTANCE
            else -> AskTaskType.NormalTask.INSTANCE
        }
        val initialSessionId = intent.getStringExtra("extra_initial_session_id")
        intent.removeExtra("extra_initial_session_id")
        val initialTopicId = intent.getStringExtra("extra_initial_topic_id")
        intent.removeExtra("extra_initial_topic_id")
        val startVoiceInput = intent.getBooleanExtra("extra_start_voice_input", false)
        intent.removeExtra("extra_start_voice_input")
        // The Elvis right side, including the removal, runs only when saved state has no value.
        webpageClipEntry.value = savedInstanceState?.getBoolean("state_webpage_clip_entry")
            ?: intent.getBooleanExtra("extra_webpage_clip", false)
                .also { intent.removeExtra("extra_webpage_clip") }
        placeholder.value = savedInstanceState?.getString("state_entry_placeholder")
            ?: intent.getStringExtra("extra_initial_placeholder")
                .also { intent.removeExtra("extra_initial_placeholder") }
        val focusInputOnStart = intent.getBooleanExtra("extra_focus_input_on_start", false)
        intent.removeExtra("extra_focus_input_on_start")
        val eventAttachment = parseEventAttachment(intent)
        val todoAttachment = parseTodoAttachment(intent)

        // 智能待办建议模式：预选待办卡片
        if (defaultCommand == "smart_todo") {
            val todoCard = CardRepository.getInstance(this).cards().firstOrNull { it.type == ContentFormat.TODO }
            viewModel.chatState.selectedCard.value = todoCard
            viewModel.chatState.selectedItem.value = null
        }

        // Share 过来带入输入框
        val initialQuery = intent.getStringExtra("extra_initial_query")
        intent.removeExtra("extra_initial_query")
        val autoSendInitialQuery = intent.getBooleanExtra("extra_auto_send_initial_query", false)
        intent.removeExtra("extra_auto_send_initial_query")
        val share = ShareIntentFactory.fromIntent(intent)
        // An explicit initial query takes precedence over shared text; auto-send acts as commit,
        // so it overwrites an existing draft.
        setQueryText(initialQuery ?: share.text, autoSendInitialQuery)
        // Shared files are added only on the first creation; after recreation they are already present.
        if (savedInstanceState == null) addSharedAttachments(intent.type, share.uris)
        // Counts topics before any session load, so loadInitialSession can restore that index
        // afterwards.
        val topicCountBeforeLoad = initialSessionId
            ?.takeIf { it.isNotBlank() }
            ?.let { viewModel.chatState.topicCount() }

        // 界面
        setContent {
            AskChatInputWrap(
                startVoiceInput = startVoiceInput,
                focusInputOnStart = focusInputOnStart,
            )
        }
        // Runs after setContent, so the session loads into an already attached UI.
        loadInitialSession(initialSessionId, topicCountBeforeLoad)

        eventAttachment?.let { viewModel.chatState.pageContent.add(AskAttachment.Event(it)) }
        todoAttachment?.let { viewModel.chatState.pageContent.add(AskAttachment.Todo(it)) }
        // Non-null only when a non-blank topic id was given; the job lets the auto-send signal
        // wait for the selection.
        val topicJob = initialTopicId?.takeIf { it.isNotBlank() }?.let { topicId ->
            lifecycleScope.launch { viewModel.selectTopic(topicId) }
        }
        // When a topic is being selected, the increment waits for that job, so it follows
        // selectTopic's completion.
        if (autoSendInitialQuery && !initialQuery.isNullOrBlank()) {
            if (topicJob == null) {
                initialTopicCount.value = initialTopicCount.value + 1
            } else {
                lifecycleScope.launch {
                    topicJob.join()
                    initialTopicCount.value = initialTopicCount.value + 1
                }
            }
        }
    }

    override fun onPause() {
        // Marks the chat hidden before the superclass pause runs.
        viewModel.chatState.setVisible(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 取消 onStop 中延迟投递的清理任务
        handler.removeCallbacksAndMessages(null)
        viewModel.chatState.setVisible(true)
        // Refreshes the session on every resume, including the first.
        viewModel.refreshSession()
        // In scheduled task mode the request is reset on each resume.
        if (entryMode.value == AskTaskType.ScheduledTask.INSTANCE) {
            getViewModel().resetRequest()
        }
        // A pending retry is consumed only while the chat state reports busy.
        if (!viewModel.chatState.isBusy) return
        lifecycleScope.launch {
            viewModel.consumePendingRetry()
        }
    }

    override fun onStop() {
        super.onStop()
        // A configuration change skips the clear, so rotation keeps the session.
        if (isChangingConfigurations) return
        // 离开页面后延迟清理，onResume 时会取消
        handler.postDelayed(
            { viewModel.clearSession() },
            900L,
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Returns before setIntent, so getIntent keeps the previous Intent and none of its extras
        // are applied again.
        if (intent.action == "com.lorleto.prirelia.voice.RESUME") {
            return
        }

        // From here on, getIntent returns the new Intent.
        setIntent(intent)

        val initialSessionId = intent.getStringExtra("extra_initial_session_id")
        intent.removeExtra("extra_initial_session_id")
        val initialQuery = intent.getStringExtra("extra_initial_query")
        intent.removeExtra("extra_initial_query")
        val autoSendInitialQuery = intent.getBooleanExtra("extra_auto_send_initial_query", false)
        intent.removeExtra("extra_auto_send_initial_query")
        val initialTopicId = intent.getStringExtra("extra_initial_topic_id")
        intent.removeExtra("extra_initial_topic_id")
        val share = ShareIntentFactory.fromIntent(intent)
        setQueryText(initialQuery ?: share.text, autoSendInitialQuery)
        // Unlike onCreate, shared files are added on every new Intent, because there is no
        // saved-state check here.
        addSharedAttachments(intent.type, share.uris)
        // Always recomputed: a missing extra resets the mode to NormalTask instead of keeping the
        // current mode.
        entryMode.value = when (intent.getStringExtra("extra_entry_mode")) {
            "scheduled_task" -> AskTaskType.ScheduledTask.INSTANCE
            else -> AskTaskType.NormalTask.INSTANCE
        }.also { intent.removeExtra("extra_entry_mode") }
        if (entryMode.value == AskTaskType.ScheduledTask.INSTANCE) {
            getViewModel().resetRequest()
        }
        loadInitialSession(
            sessionId = initialSessionId,
            topicCountBeforeLoad = initialSessionId
                ?.takeIf { it.isNotBlank() }
                ?.let { viewModel.chatState.topicCount() }
        )
        val topicJob = initialTopicId?.takeIf { it.isNotBlank() }?.let { topicId ->
            lifecycleScope.launch { viewModel.selectTopic(topicId) }
        }
        if (autoSendInitialQuery && !initialQuery.isNullOrBlank()) {
            if (topicJob == null) {
                initialTopicCount.value = initialTopicCount.value + 1
            } else {
                lifecycleScope.launch {
                    topicJob.join()
                    initialTopicCount.value = initialTopicCount.value + 1
                }
            }
        }
        // Overwritten from the new Intent with no saved-state fallback, so a missing extra sets
        // false.
        webpageClipEntry.value = intent.getBooleanExtra("extra_webpage_clip", false)
            .also { intent.removeExtra("extra_webpage_clip") }
        // A missing extra sets the placeholder to null, clearing any earlier one.
        placeholder.value = intent.getStringExtra("extra_initial_placeholder")
            .also { intent.removeExtra("extra_initial_placeholder") }
        // The counter changes even when the clip flag was already true.
        if (webpageClipEntry.value) webpageClipCount.value += 1
        val focusInputOnStart = intent.getBooleanExtra("extra_focus_input_on_start", false)
        intent.removeExtra("extra_focus_input_on_start")
        if (focusInputOnStart) focusInputCount.value += 1

        val eventAttachment = parseEventAttachment(intent)
        if (eventAttachment != null) {
            // Awaits resolveAttachments before adding the event, then triggers skillsRefresh once
            // it is in pageContent.
            lifecycleScope.launch {
                viewModel.chatState.resolveAttachments()
                viewModel.chatState.pageContent.add(AskAttachment.Event(eventAttachment))
                StateSignals.trigger(viewModel.chatState.skillsRefresh)
            }
        }

        val todoAttachment = parseTodoAttachment(intent)
        if (todoAttachment != null) {
            // Same sequence as the event attachment, but in its own coroutine.
            lifecycleScope.launch {
                viewModel.chatState.resolveAttachments()
                viewModel.chatState.pageContent.add(AskAttachment.Todo(todoAttachment))
                StateSignals.trigger(viewModel.chatState.skillsRefresh)
            }
        }
    }

    override fun onDestroy() {
        // While the activity is not finishing, such as during recreation, pending posts are
        // dropped; when it is finishing, they are left in the queue.
        if (!isFinishing) {
            handler.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the voice session id that onCreate restores.
        VoiceSessionManager.saveSessionId(this, outState)
        outState.putBoolean("state_smart_todo_mode", smartTodoMode)
        outState.putBoolean("state_webpage_clip_entry", webpageClipEntry.value)
        outState.putString("state_entry_mode", if (entryMode.value == AskTaskType.ScheduledTask.INSTANCE) "scheduled_task" else "normal")
        // The placeholder may be null; onCreate then falls back to the launch extra.
        outState.putString("state_entry_placeholder", placeholder.value)
    }
}
