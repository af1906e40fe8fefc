/*
 * Hosts a note's detail screen in Compose and keeps a process-wide deque of the note ids whose
 * detail screens are open. NoteStarter packs the navigation arguments into an intent. onCreate
 * parses that intent with DocumentOpener.parseTarget, then takes one of two paths: it hands the
 * session to an already open screen through PendingSessionCache and finishes, or it registers the
 * id, fills the view model, wires the MediaSelector callbacks and sets the content. onNewIntent
 * and onResume route later sessions into hydrateAskSession, and onResume drains any cache entry
 * left by a duplicate launch that finished. onDestroy removes one matching id from the deque, and
 * only for an instance that registered it.
 */
package com.lorleto.prirelia.common.ui.note.detail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.lorleto.prirelia.common.R
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.ui.voice.VoiceInputManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
//wimport unnamed.AlertDialogHelper
import unnamed.Analytics2
import unnamed.BaseActivity
import unnamed.DocumentOpener
import unnamed.MediaSelector
import unnamed.NoteDetailNavigationTarget
import unnamed.NoteDetailRoute
import unnamed.NoteDetailSessionHydration
import unnamed.NoteDetailViewModel
import unnamed.PendingSessionCache
//wimport unnamed.PushState
import unnamed.ShowVoiceChatTask
import unnamed.StartupTrace
import unnamed.ToastHelper
import unnamed.UserSessionManager
//wimport unnamed.copyToCacheFile
import unnamed.getDataStore2
import unnamed.isOppoChannel
import unnamed.log
//wimport unnamed.openAppSettings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
//wimport unnamed.selectedLanguage
import unnamed.sheetExpandedState
import unnamed.showSmartCardDialog

// Compose-based note detail activity.
class NoteDetailComposeActivity : BaseActivity() {
    /**
     * Builds and starts the detail intent. Each optional string is put only when it is non-null
     * and not blank, so the receiving side reads null rather than an empty value.
     */
    object NoteStarter {
        fun start(
            context: Context,
            noteId: String,
            sessionId: String? = null,
            fromPush: Boolean = false,
            reveal: String? = null,
            openDocumentId: String? = null,
            newTask: Boolean = true,
            keyword: String? = null,
            source: String? = null,
            noteTitle: String? = null,
            openAtTop: Boolean = false,
        ) {
            val intent =
                Intent(
                    context,
                    NoteDetailComposeActivity::class.java,
                )
            // Flags are added only when newTask is true. onNewIntent passes false, so its relaunch
            // carries neither flag.
            if (newTask) {
                // With SINGLE_TOP, a detail screen already at the top of the stack receives the
                // intent in onNewIntent instead of a new instance being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Bring an already open detail screen for this note to the front.
                if (noteId in openNoteIds) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
            }
            intent
                .putExtra("id", noteId)
                .putExtra("openAtTop", openAtTop)
            sessionId?.takeIf { it.isNotBlank() }?.let {
                intent.putExtra("extra_initial_session_id", it)
            }
            // The reveal value travels only with push launches. A reveal passed with fromPush
            // false is dropped.
            if (fromPush) {
                intent.putExtra("extra_push_navigation", true)
                reveal?.takeIf { it.isNotBlank() }?.let {
                    intent.putExtra("extra_initial_reveal", it)
                }
            }
            openDocumentId
                ?.takeIf { it.isNotBlank() }
                ?.let { intent.putExtra("openDocumentId", it) }
            keyword
                ?.takeIf { it.isNotBlank() }
                ?.let { intent.putExtra("searchKeyword", it) }
            source
                ?.takeIf { it.isNotBlank() }
                ?.let { intent.putExtra("searchSource", it) }
            // The title is stored under the "searchRecordId" key. onCreate reads it back into
            // viewModel.searchRecordId, which NoteDetailRoute receives as noteTitle.
            noteTitle
                ?.takeIf { it.isNotBlank() }
                ?.let { intent.putExtra("searchRecordId", it) }
            context.startActivity(intent)
        }
    }

    /**
     * Obtained through the viewModels() delegate, so the same instance survives configuration
     * changes of this activity.
     */
    val viewModel: NoteDetailViewModel by viewModels()
    /**
     * Carries the ShowVoiceChatTask that onStop posts. onResume and a non-finishing onDestroy
     * clear it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set only once this instance has added its id to openNoteIds. Instances that finish early
     * leave it false, so their onDestroy does not remove another screen's entry.
     */
    private var isNoteRegistered = false
    /**
     * Keeps the smart card dialog coroutine so that the next resume can cancel it before launching
     * another.
     */
    private var pendingDialogJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Startup is traced before and after super.onCreate, each time with a flag saying whether
        // saved state is being restored.
        StartupTrace.record(
            StartupTrace.Screen.NOTE_DETAIL,
            StartupTrace.Phase.BEFORE_SUPER,
            savedInstanceState != null,
        )
        super.onCreate(savedInstanceState)
        StartupTrace.record(
            StartupTrace.Screen.NOTE_DETAIL,
            StartupTrace.Phase.AFTER_SUPER,
            savedInstanceState != null,
        )
        // Restores the voice session id saved in onSaveInstanceState before the intent is handled.
        VoiceInputManager.restoreSessionId(this, savedInstanceState)

        val incomingNoteId = intent.getStringExtra("id")
        val initialSessionId = intent.getStringExtra("extra_initial_session_id")
        val fromPush = intent.getBooleanExtra("extra_push_navigation", false)
        val reveal = intent.getStringExtra("extra_initial_reveal")
        // When parseTarget yields null, the activity finishes with no content. The return is
        // needed because finish() does not stop the rest of onCreate from running.
        val navigationTarget =
            DocumentOpener.parseTarget(
                incomingNoteId = incomingNoteId,
                initialSessionId = initialSessionId,
                reveal = reveal,
                fromPush = fromPush,
            ) ?: run {
                finish()
                return
            }
        val keyword = intent.getStringExtra("searchKeyword")
        val source = intent.getStringExtra("searchSource")
        val noteTitle = intent.getStringExtra("searchRecordId")
        val openAtTop = intent.getBooleanExtra("openAtTop", false)

        // Example: note "a" is already in openNoteIds, keyword is null and openAtTop is false, so
        // this launch reuses the open screen and finishes. With keyword "x", a second instance is
        // created instead, and "a" then appears twice in the deque.
        val shouldReuseExistingInstance =
            navigationTarget.noteId in openNoteIds &&
                keyword.isNullOrBlank() &&
                !openAtTop
        if (shouldReuseExistingInstance) {
            val minimalHydration =
                navigationTarget.initialSessionId?.let {
                    // Same mapping as in hydrateAskSession: a push session is not applied directly
                    // and prefers local data first, while any other session is applied.
                    NoteDetailSessionHydration(
                        sessionId = it,
                        apply = !navigationTarget.pushOrigin,
                        preferLocalFirst = navigationTarget.pushOrigin,
                        reveal = navigationTarget.reveal,
                    )
                }
            // Hand the session over to the detail screen already open for this note.
            if (minimalHydration != null) {
                // The write is done while holding the cache's lock. The reads in onResume and
                // onNewIntent call remove outside this block.
                synchronized(PendingSessionCache) {
                    // A blank note id caches nothing, but this instance still finishes below.
                    navigationTarget.noteId.takeIf { it.isNotBlank() }?.let {
                        PendingSessionCache.sessions[it] = minimalHydration
                    }
                }
            }
            // Finishes without registering the id, so isNoteRegistered stays false.
            finish()
            return
        }
        // Appended at the end because onDestroy removes the last matching occurrence.
        openNoteIds.addLast(navigationTarget.noteId)
        isNoteRegistered = true

        viewModel.noteId = navigationTarget.noteId
        viewModel.searchKeyword = keyword
        viewModel.searchSource = source
        viewModel.searchRecordId = noteTitle
        viewModel.isFocusSearchContent = openAtTop
        // Syncing starts true only for openAtTop launches. onNewIntent clears it, and so does a
        // cached session consumed in onResume.
        viewModel.isSyncing.value = openAtTop
        viewModel.chatId = intent.getStringExtra("chatId")
        viewModel.isAskContentPriority.value = intent.getBooleanExtra("noToken", false)
        val openDocumentId = intent.getStringExtra("openDocumentId")?.takeIf { it.isNotBlank() }
        // The consumed extras are removed so that later reads of this activity's intent no longer
        // see them.
        intent.removeExtra("openDocumentId")
        intent.removeExtra("extra_initial_session_id")
        intent.removeExtra("extra_push_navigation")
        intent.removeExtra("extra_initial_reveal")

        log("noteDetailActivity onCreate -------> ", navigationTarget.noteId, "OnPrireLia")

        Analytics2.logEvent(this, "note_detail_view")

        // The note is requested on the IO dispatcher, so noteState may still be empty while the
        // coroutines below run.
        launch(Dispatchers.IO) {
            viewModel.requestNoteById()
        }
        // Hydration runs only on a fresh start, with loadLatestIfMissing true. A restored instance
        // does not hydrate here.
        if (savedInstanceState == null) {
            hydrateAskSession(navigationTarget, loadLatestIfMissing = true)
        }

        if (!openDocumentId.isNullOrEmpty()) {
            // The PDF viewer is started 80 ms later from a coroutine, after onCreate has returned,
            // with both the document id and the note id.
            launch {
                delay(80)
                val pdfIntent = Intent(this@NoteDetailComposeActivity, PdfViewerActivity::class.java)
                pdfIntent.putExtra("documentId", openDocumentId)
                pdfIntent.putExtra("noteId", navigationTarget.noteId)
                this@NoteDetailComposeActivity.startActivity(pdfIntent)
            }
        }
        launch {
            // Every emission of detailState triggers another requestNoteById call.
            viewModel.detailState.collect { detail ->
                viewModel.requestNoteById()
                // The timestamp forces a distinct value on every detail emission.
//w                viewModel.askViewModel.draftState.value = System.currentTimeMillis()
            }
        }
//w        launch {
//w            viewModel.sessionList.collect { list ->
//w                if (list.any { it.noteId == viewModel.noteId }) {
//w                    viewModel.requestNoteById()
//w                }
//w            }
//w        }
        viewModel.mediaSelector = MediaSelector()
        // Receives savedInstanceState so the selector can restore its own state. Image picks and
        // captures go through viewModel.insertImages, while non-audio imports and canvas saves go
        // straight to noteRepository under the current noteId.
        viewModel.mediaSelector.configure(
            activity = this,
            savedInstanceState = savedInstanceState,
            imagePickHandler = { uris ->
                launch {
                    viewModel.insertImages(uris)
                }
            },
            imageTakeHandler = { uri ->
                launch {
                    viewModel.insertImages(listOf(uri))
                }
            },
            audioPickHandler = { uri ->
//w                launch {
//w                    val file = copyToCacheFile(this@NoteDetailComposeActivity, uri)
//w                    if (file != null) {
//w                        val result = viewModel.insertAudio(file.path, selectedLanguage().value)
//w                    }
//w                }
            },
            fileImportPickHandler = { uri, isAudio ->
                if (isAudio) {
//w                    launch {
//w                        val file = copyToCacheFile(this@NoteDetailComposeActivity, uri)
//w                        if (file != null) {
//w                            viewModel.insertAudio(file.path, selectedLanguage().value)
//w                        }
//w                    }
                } else {
                    launch {
                        viewModel.noteRepository.importFile(viewModel.noteId, uri)
                    }
                }
            },
            canvasSaveHandler = { uri ->
                launch {
                    viewModel.noteRepository.saveMedia(viewModel.noteId, "canvas", listOf(uri))
                }
            },
        )

        launch {
            // The AI disclaimer check runs only when isOppoChannel is true for this activity.
            if (isOppoChannel(this@NoteDetailComposeActivity)) {
                showAiDisclaimerIfNeeded(this@NoteDetailComposeActivity)
            }
        }

        setContent {
            // viewModel.noteId was assigned above from the parsed target before the content is
            // set.
            NoteDetailRoute(
                noteId = viewModel.noteId!!,
                noteTitle = viewModel.searchRecordId,
                onClose = { finish() },
                onAddAudioNote = {
                    launch {
                        // The add-audio action runs the permission flow in a coroutine because it
                        // suspends until the selector reports a result.
                        checkAudioPermission(this@NoteDetailComposeActivity)
                    }
                },
            )
        }
    }

    override fun onDestroy() {
        if (!isFinishing) {
            mainHandler.removeCallbacksAndMessages(null)
        }
//w        if (isFinishing) {
//w            viewModel.askViewModel.onSelectedChatChanged(viewModel.askViewModel.currentChatId.value)
//w        }
        super.onDestroy()
        // Only the last occurrence is removed. If two instances registered the same id, one entry
        // stays behind for the instance that is still open.
        if (isNoteRegistered) {
            val targetNoteId = viewModel.noteId
            val index = openNoteIds.indexOfLast { it == targetNoteId }
            if (index >= 0) openNoteIds.removeAt(index)
        }
    }

    /**
     * A different note id is relaunched through NoteStarter and this instance finishes. For the
     * same note, the new intent is adopted and its session is hydrated without loading the latest
     * session.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val newNoteId = intent.getStringExtra("id")
        val initialSessionId = intent.getStringExtra("extra_initial_session_id")
        val fromPush = intent.getBooleanExtra("extra_push_navigation", false)
        val reveal = intent.getStringExtra("extra_initial_reveal")
        val navigationTarget =
            DocumentOpener.parseTarget(
                incomingNoteId = newNoteId,
                initialSessionId = initialSessionId,
                reveal = reveal,
                fromPush = fromPush,
            ) ?: return
        val currentNoteId = viewModel.noteId
        // A null current id falls through and is treated as the same note.
        if (currentNoteId != null && currentNoteId != navigationTarget.noteId) {
            // Only the session, push flag, reveal and document id are forwarded. Search keyword,
            // source, title and openAtTop are not passed on.
            NoteStarter.start(
                context = this,
                noteId = navigationTarget.noteId,
                sessionId = navigationTarget.initialSessionId,
                fromPush = navigationTarget.pushOrigin,
                reveal = navigationTarget.reveal,
                openDocumentId = intent.getStringExtra("openDocumentId"),
                newTask = false,
            )
            finish()
            return
        }
        setIntent(intent)
        viewModel.isSyncing.value = false
        intent.removeExtra("extra_initial_session_id")
        intent.removeExtra("extra_push_navigation")
        intent.removeExtra("extra_initial_reveal")

        // Drops any cached session for this note before hydrating, so the onResume that follows
        // does not replace the intent's session with an older cached one.
        PendingSessionCache.remove(navigationTarget.noteId)
        hydrateAskSession(navigationTarget, loadLatestIfMissing = false)
    }

    override fun onPause() {
//w        viewModel.askViewModel.setNoTokenFlag(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 清除之前可能存在的重复触发任务
        mainHandler.removeCallbacksAndMessages(null)

        // Consumes the entry written by a duplicate launch that finished in onCreate. pushOrigin
        // is rebuilt from preferLocalFirst, which was set equal to pushOrigin, so the value
        // survives the round trip.
        PendingSessionCache.remove(viewModel.noteId)?.let { hydration ->
            viewModel.isSyncing.value = false
            hydrateAskSession(
                target =
                    NoteDetailNavigationTarget(
                        noteId = viewModel.noteId,
                        initialSessionId = hydration.sessionId,
                        reveal = hydration.reveal,
                        pushOrigin = hydration.preferLocalFirst,
                    ),
                loadLatestIfMissing = false,
            )
        }

        // The no-token flag is true only while resumed; onPause clears it.
//w        viewModel.askViewModel.setNoTokenFlag(true)
//w        if (viewModel.askViewModel.isEligibleToAsk()) {
//w            launch {
//w                viewModel.runInitialSync()
//w            }
//w        }
//w        // A timestamp is written so every resume yields a new value and observers react even when
//w        // nothing else changed.
//w        viewModel.askViewModel.loadState.value = System.currentTimeMillis()

        if (sheetExpandedState.value) {
            // Any earlier dialog coroutine is cancelled first, so at most one pending smart card
            // dialog job exists.
            pendingDialogJob?.cancel()
            pendingDialogJob =
                launch {
                    showSmartCardDialog(this@NoteDetailComposeActivity)
                }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        VoiceInputManager.saveSessionId(this, outState)
    }

    override fun onStop() {
        super.onStop()
        // isChangingConfigurations 避免屏幕旋转错误进入该分支下面代码
        if (isChangingConfigurations) return
        // Posted 900 ms after a stop that is not caused by a configuration change. Returning
        // within that time runs onResume, which removes the task before it fires.
        mainHandler.postDelayed(
            ShowVoiceChatTask(this),
            900,
        )
    }

    /**
     * Shows the disclaimer at most once per user: only when the current note is the note id stored
     * as the user's first created note, and no first-enter value is stored yet. It returns early
     * when there is no uid or when noteState is still empty.
     */
    private suspend fun showAiDisclaimerIfNeeded(activity: NoteDetailComposeActivity) {
        val uid = UserSessionManager.getInstance(activity).uid ?: return
        val dataStore2 = activity.getDataStore2

        // Both keys are prefixed with the uid, so each signed-in user has separate flags.
        val userFirstCreateNoteDataKey = "${uid}_user_first_create_note"
        val userFirstCreateNoteIdKey =
            stringPreferencesKey(userFirstCreateNoteDataKey)
        val userFirstCreateNoteId =
            dataStore2.data
                .map {
                    it[userFirstCreateNoteIdKey]
                }.first()

        val currentNote = activity.viewModel.noteState.value ?: return
        val currentNoteId = currentNote.id
        // If no first-create id is stored, the stored value is null and differs from any non-null
        // note id, so nothing is shown.
        if (currentNoteId != userFirstCreateNoteId) return

        val userFirstEnterNoteDataKey = "${uid}_user_first_enter_note"
        val userFirstEnterNoteIdKey = stringPreferencesKey(userFirstEnterNoteDataKey)
        val userFirstEnterNoteId =
            dataStore2.data
                .map {
                    it[userFirstEnterNoteIdKey]
                }.first()

        if (userFirstEnterNoteId != null) return

        // The first-enter key is written before the dialog is shown, so later visits return at the
        // null check above even if this dialog is never dismissed.
        dataStore2.edit {
            it[stringPreferencesKey(userFirstEnterNoteDataKey)] = userFirstCreateNoteId
        }

        // The dialog cannot be cancelled by back or an outside tap. Only the positive button
        // dismisses it.
        MaterialAlertDialogBuilder(activity, R.style.DialogTheme)
            .setMessage(
                "你正在使用的功能由 AI 大模型提供支持，将为你带来更智能、高效的产品体验。" +
                    "请在使用过程中自觉遵守相关法律法规，严禁利用本功能从事任何违法或不当行为。",
            ).setPositiveButton(activity.getString(R.string.button_title_ok)) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Asks the selector to open the audio recorder, then suspends for the first Boolean on
     * eventFlow. True opens AddAudioNoteActivity for this note. False shows a toast only when the
     * rationale should be shown.
     */
    private suspend fun checkAudioPermission(activity: NoteDetailComposeActivity) {
        val viewModel = activity.viewModel
        val mediaSelector = viewModel.mediaSelector

        mediaSelector.openAudioRecorder(activity)
        val eventFlow = mediaSelector.eventFlow
        val result = eventFlow.first()
        if (result) {
            // fromNoteDetail marks the audio screen as opened from this detail screen, alongside
            // the note id.
            val intent = Intent(activity, AddAudioNoteActivity::class.java)
                .apply {
                    putExtra("noteId", viewModel.noteId)
                    putExtra("fromNoteDetail", true)
                }
            activity.startActivity(intent)
            return
        }

        // 如果权限已被拒绝或者系统判断不应再自动请求（用户勾选"不再提醒"）
        val shouldShow = activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
        if (shouldShow) {
            ToastHelper.showCustomToast(
                activity,
                activity.getString(R.string.permission_microphone_rationale),
            )
            return
        }
        // Reached when the rationale should not be shown, which sends the user to app settings to
        // grant the microphone.
//w        AlertDialogHelper.showConfirmDialogWithDefaults(
//w            context = activity,
//w            title = activity.getString(R.string.permission_required),
//w            message = activity.getString(R.string.permission_microphone_rationale),
//w            positiveText = activity.getString(R.string.open_settings),
//w            negativeText = activity.getString(R.string.cancel),
//w            onPositiveClick = {
//w                activity.openAppSettings()
//w            },
//w            onNegativeClick = null,
//w        )
    }

    /**
     * Builds a hydration only when the target carries a session id. A push target gets apply false
     * and preferLocalFirst true, and every other target gets the reverse, with reveal carried
     * unchanged.
     */
    private fun hydrateAskSession(
        target: NoteDetailNavigationTarget,
        loadLatestIfMissing: Boolean,
    ) {
        val hydration =
            target.initialSessionId?.let {
                NoteDetailSessionHydration(
                    sessionId = it,
                    apply = !target.pushOrigin,
                    preferLocalFirst = target.pushOrigin,
                    reveal = target.reveal,
                )
            }
//w        launch {
//w            when {
//w                hydration != null -> {
//w                    viewModel.askViewModel.applySession(
//w                        sessionId = hydration.sessionId,
//w                        apply = hydration.apply,
//w                        pushState =
//w                            when {
//w                                !hydration.preferLocalFirst -> PushState.Manual
//w                                hydration.reveal == "ask-user-input" -> PushState.PushAwaiting
//w                                else -> PushState.PushCompleted
//w                            },
//w                    )
//w                }
//w                loadLatestIfMissing -> {
//w                    viewModel.askViewModel.loadLatestSession(target.noteId)
//w                }
//w            }
//w        }
    }

    companion object {
        /**
         * Shared by every instance in the process and changed from lifecycle callbacks. Duplicates
         * are allowed, since a search launch for an open note adds the same id again.
         */
        val openNoteIds = ArrayDeque<String>()
    }
}
