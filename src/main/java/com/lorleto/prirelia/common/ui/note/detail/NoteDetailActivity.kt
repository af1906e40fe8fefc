/*
 * Shows one note as a scrollable list of content, audio, images, tags, templates, chat turns and
 * AI answers, with an input box for sending messages. onCreate reads the note id from the intent,
 * stores ids on the shared NoteDetailViewModel, registers a delegate for each list item class on
 * NoteDetailAdapter, wires listeners, and launches collector tasks. Sending text or a template
 * clears pending items and may append a user turn. It then appends either a no-token item or a
 * loading row followed by an AI request, tied together by one fresh trace id. Every coroutine runs
 * in the activity's MainScope and is cancelled in onDestroy.
 */
package com.lorleto.prirelia.common.ui.note.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.detail.audio.NoteLongAudioComposeActivity
import com.lorleto.prirelia.common.ui.note.image.ImageManagerActivity
import com.lorleto.prirelia.common.ui.settings.SettingsFeedbackActivity
import chatmenu.ChatFeedback
import chatmenu.ChatMenuDialog
import chatmenu.ChatMenuItem
import chatmenu.ChatMenuItems
import chatmenu.MenuAlignment
import databinding.NoteDetailBinding
import decoration.SpaceItemDecoration
import delegates.AiMessageCallbacks
import delegates.AiMessageDelegate
import delegates.AttachmentDelegate
import delegates.AudioDelegate
import delegates.ChatDelegate
import delegates.DividerDelegate
import delegates.ErrorDelegate
import delegates.HeaderDelegate
import delegates.ImageDelegate
import delegates.LoadingDelegate
import delegates.MediaCancelCallback
import delegates.NoteContentDelegate
import delegates.PlaybackDelegate
import delegates.TagDelegate
import delegates.TemplateDelegate
import delegates.TemplateViewHolder
import dialogs.TextEditDialog
import extensions.copyToClipboard
import extensions.dataStore
import extensions.setCursorColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mainui.AiCopyCallback
import mainui.AiLikeCallback
import mainui.PlaybackSeekCallback
import model.AiTemplate
import model.ChatRole
import navigation.AiShareCallback
import navigation.ContentLinkCallback
import noteactions.AttachmentClickCallback
import noteactions.DeleteConfirmCallback
import notedetail.ActivityResultHandler
import notedetail.AddLoadingItem
import notedetail.AddUserMessage
import notedetail.AiDislikeCallback
import notedetail.AiItemLongClickCallback
import notedetail.AiLearnMoreCallback
import notedetail.AiMenuCallback
import notedetail.AiRetryCallback
import notedetail.AiStopCallback
import notedetail.AiTemplateCallback
import notedetail.AudioClickCallback
import notedetail.BackLongClickListener
import notedetail.ChatLongClickCallback
import notedetail.CollectChatTask
import notedetail.CollectNoteTask
import notedetail.CollectPlaybackTask
import notedetail.CollectSessionTask
import notedetail.CollectTemplatesTask
import notedetail.ConfirmDeleteChatTask
import notedetail.ContentClickCallback
import notedetail.ContentFavoriteCallback
import notedetail.ContentImageCallback
import notedetail.ContentMoreCallback
import notedetail.ContentReminderCallback
import notedetail.ContentTagCallback
import notedetail.DismissListener
import notedetail.ErrorRetryCallback
import notedetail.FavoriteTask
import notedetail.ImageClickCallback
import notedetail.KeyboardVisibilityCallback
import notedetail.LeftButtonTask
import notedetail.ListTouchListener
import notedetail.MediaCaptureCallback
import notedetail.MediaUploadCallback
import notedetail.NoteDetailAdapter
import notedetail.NoteDetailBaseActivity
import notedetail.NoteDetailViewModel
import notedetail.ShareCallback
import notedetail.TagClickCallback
import notedetail.TemplateSelectCallback
import notedetail.UploadTask
import noteitems.AiMessageItem
import noteitems.AttachmentItem
import noteitems.AudioItem
import noteitems.ChatItem
import noteitems.DividerItem
import noteitems.ErrorItem
import noteitems.HeaderItem
import noteitems.ImageItem
import noteitems.LoadingItem
import noteitems.MemoItem
import noteitems.NoteContentItem
import noteitems.PlaybackItem
import noteitems.TagItem
import noteitems.TemplateItem
import notelist.AddNoTokenItem
import notelist.ChatClickCallback
import notelist.MediaPickCallback
import notelist.TemplateManageCallback
import notemodel.Note
import notemodel.NoteRecord
import notetasks.AiItemClickCallback
import noteupdates.AiContinueCallback
import noteupdates.ClearPendingItems
import options.ExportConfirmCallback
import playback.AudioPlayer
import quickactions.AttachmentDeleteCallback
import reminder.ReminderResult
import session.AppSession
import session.AppSessionHolder
import theme.AppTheme
import utils.DialogUtils
import utils.KeyboardLayoutListener
import utils.Logger
import utils.MediaSelector
import utils.UserPrefs
import utils.hideKeyboard
import utils.hideSoftInput
import utils.showToast
import widgets.AudioLongClickCallback
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The activity is its own click, toolbar-menu and text listener, and it delegates CoroutineScope
 * to MainScope. Each launch here therefore runs on the main dispatcher unless another dispatcher
 * is passed, and a single cancel() stops them all.
 */
class NoteDetailActivity : NoteDetailBaseActivity(), View.OnClickListener,
    Toolbar.OnMenuItemClickListener, TextWatcher, CoroutineScope by MainScope() {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Assigned in onCreate only after the id check passes. If it is read earlier, or after the
     * early finish, lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var binding: NoteDetailBinding

    /**
     * Built in onCreate with every delegate registered. The send methods add rows to it through
     * submitMore.
     */
    lateinit var noteDetailAdapter: NoteDetailAdapter
    /**
     * Registered in onCreate with the saved state. Its captureImageUri is written back out in
     * onSaveInstanceState.
     */
    lateinit var mediaSelector: MediaSelector

    var alertDialog: AlertDialog? = null
    var audioPlayer: AudioPlayer? = null
    /**
     * Holds the task started by the left button. A new press cancels the previous job before
     * launching the next, so presses replace each other instead of stacking.
     */
    var commandJob: Job? = null

    val viewModel by viewModels<NoteDetailViewModel>()

    /**
     * Starts at 0L and is handed to PlaybackDelegate at registration, so playback rows read this
     * same flow instance.
     */
    val progressFlow = MutableStateFlow(0L)

    /**
     * Each lazy property forwards to a member of the view model and caches that reference on first
     * access.
     */
    val chatMenu: ChatMenuDialog by lazy { viewModel.chatMenu }
    val reminderPicker by lazy { viewModel.reminderPicker }
    val menuController by lazy { viewModel.menuController }
    val sheetController by lazy { viewModel.sheetController }
    val reminderSheetController by lazy { viewModel.reminderSheetController }
    val panelVisible by lazy { viewModel.panelVisible }
    val sheetVisible by lazy { viewModel.sheetVisible }
    /**
     * Compose state that starts as null. Composables that read it recompose when it changes.
     */
    val dialogState = mutableStateOf<Any?>(null)

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Results go to ActivityResultHandler, which is bound to this
     * activity.
     */
    val chatAudioLauncher: ActivityResultLauncher<*> =
        registerForActivityResult(f.h_2(), ActivityResultHandler(this))

    /**
     * A timestamp is emitted here just before each chat or template request. With no replay or
     * buffer, emit suspends until current subscribers take the value, and it returns at once if
     * there are none.
     */
    val sessionFlow = MutableSharedFlow<Long>()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val id = intent.getStringExtra("id")
        // A null or empty id means there is nothing to show. The activity finishes before any view
        // is inflated, so none of the lateinit fields are ever set on this path.
        if (id.isNullOrEmpty()) {
            finish()
            return
        }

        // Both ids are set before any coroutine below is launched. chatId may be null when the
        // intent carries none.
        viewModel.noteId = id
        viewModel.chatId = intent.getStringExtra("chatId")
        Logger.d("noteDetailActivity onCreate -------> $id")

        // The note is loaded on Dispatchers.IO so that onCreate can continue on the main thread
        // meanwhile.
        launch(Dispatchers.IO) {
            viewModel.getNote()
        }

        mediaSelector = MediaSelector()
        // Capture, pick, cancel and upload results each go to their own callback bound to this
        // activity, and the upload callback also receives the note id.
        mediaSelector.register(
            this,
            savedInstanceState,
            onCaptured = MediaCaptureCallback(0, this),
            onPicked = MediaPickCallback(3, this),
            onCanceled = MediaCancelCallback(2, this),
            onUploaded = MediaUploadCallback(this, id, 0)
        )
        // Runs on the main dispatcher of this scope, unlike the note load above.
        launch {
            viewModel.getAllTemplates()
        }

        binding = NoteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.apply {
            // Touches on the list go to ListTouchListener, which receives both the activity and
            // the binding.
            setOnTouchListener(ListTouchListener(this@NoteDetailActivity, binding))

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the start of a drag hides the soft keyboard. Settling and idle states
                    // are ignored.
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            hideSoftInput(this@NoteDetailActivity, binding.root)
                        }
                    }
                }
            })

            // Each register call pairs an item class with the delegate that draws it. It also
            // gives that delegate callbacks bound to this activity.
            noteDetailAdapter = NoteDetailAdapter(this@NoteDetailActivity).apply {
                register(HeaderItem::class.java, HeaderDelegate())
                register(
                    PlaybackItem::class.java,
                    PlaybackDelegate(progressFlow, PlaybackSeekCallback(2, this@NoteDetailActivity))
                )
                register(
                    AudioItem::class.java,
                    AudioDelegate(
                        AudioClickCallback(this@NoteDetailActivity),
                        AudioLongClickCallback(2, this@NoteDetailActivity)
                    )
                )
                register(DividerItem::class.java, DividerDelegate())
                // AI answers receive eight action callbacks grouped in AiMessageCallbacks, plus
                // separate click, long-click, template and stop callbacks.
                register(
                    AiMessageItem::class.java,
                    AiMessageDelegate(
                        AiMessageCallbacks(
                            AiCopyCallback(1, this@NoteDetailActivity),
                            AiShareCallback(3, this@NoteDetailActivity),
                            AiRetryCallback(0, this@NoteDetailActivity),
                            AiContinueCallback(1, this@NoteDetailActivity),
                            AiLikeCallback(2, this@NoteDetailActivity),
                            AiDislikeCallback(this@NoteDetailActivity),
                            AiMenuCallback(this@NoteDetailActivity),
                            AiLearnMoreCallback(this@NoteDetailActivity)
                        ),
                        AiItemClickCallback(1, this@NoteDetailActivity),
                        AiItemLongClickCallback(this@NoteDetailActivity),
                        AiTemplateCallback(this@NoteDetailActivity),
                        AiStopCallback(this@NoteDetailActivity)
                    )
                )
                // Note content receives seven callbacks plus a trailing lambda. The lambda opens
                // TextEditDialog on the given content string through the support fragment manager.
                register(
                    NoteContentItem::class.java,
                    NoteContentDelegate(
                        ContentClickCallback(0, this@NoteDetailActivity),
                        ContentLinkCallback(1, this@NoteDetailActivity),
                        ContentImageCallback(this@NoteDetailActivity),
                        ContentTagCallback(0, this@NoteDetailActivity),
                        ContentReminderCallback(this@NoteDetailActivity),
                        ContentFavoriteCallback(this@NoteDetailActivity),
                        ContentMoreCallback(this@NoteDetailActivity)
                    ) { content: String ->
                        TextEditDialog.show(content, true, false, supportFragmentManager)
                    }
                )
                // Template selection is given the note id and the binding, and template management
                // is given the note id.
                register(
                    TemplateItem::class.java,
                    TemplateDelegate(
                        TemplateSelectCallback(this@NoteDetailActivity, id, binding, 0),
                        TemplateManageCallback(this@NoteDetailActivity, 1, id)
                    )
                )
                register(ImageItem::class.java, ImageDelegate(ImageClickCallback(0, this@NoteDetailActivity)))
                register(TagItem::class.java, TagDelegate(TagClickCallback(this@NoteDetailActivity)))
                register(
                    ChatItem::class.java,
                    ChatDelegate(
                        ChatClickCallback(1, this@NoteDetailActivity),
                        ChatLongClickCallback(this@NoteDetailActivity)
                    )
                )
                register(LoadingItem::class.java, LoadingDelegate())
                register(ErrorItem::class.java, ErrorDelegate(ErrorRetryCallback(0, this@NoteDetailActivity)))
                register(
                    AttachmentItem::class.java,
                    AttachmentDelegate(
                        AttachmentClickCallback(1, this@NoteDetailActivity),
                        AttachmentDeleteCallback(2, this@NoteDetailActivity)
                    )
                )
            }

            // Send starts disabled and tinted with the nothing color because the input begins
            // empty. onTextChanged flips both as text is entered.
            binding.sendBtn.isEnabled = false
            binding.sendBtn.imageTintList = ColorStateList.valueOf(getColor(R.color.nothing))
            binding.searchInput.setCursorColor(getColor(2131100674))

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Values 1 and 2 match RecyclerView.SCROLL_STATE_DRAGGING and
                    // SCROLL_STATE_SETTLING, so this branch runs while the list moves but not when
                    // it is idle.
                    if (newState == 1 || newState == 2) {
                        // Finds the first template row. A result of -1 means there is none, and
                        // nothing further happens.
                        val index = noteDetailAdapter.items.indexOfFirst { it is TemplateItem }
                        if (index > -1) {
                            if ((recyclerView.J(index) as? TemplateViewHolder) != null) {
                                throw NullPointerException()
                            }
                        }
                    }
                }
            })

            // The size8 dimension is converted to whole pixels and passed to SpaceItemDecoration
            // with a second argument of 0.
            val spaceInPixels = resources.getDimensionPixelOffset(R.dimen.size8)
            addItemDecoration(SpaceItemDecoration(spaceInPixels, 0))

            // The adapter is attached last, after the delegates, listeners and decoration are in
            // place.
            adapter = noteDetailAdapter
        }

        // findItem returns null if the menu has no edit entry, and the safe calls then skip it.
        // Otherwise clearHeader removes the submenu's header.
        val editItem = binding.topAppBar.menu.findItem(R.id.edit)
        editItem?.subMenu?.clearHeader()

        // The activity itself watches the input text, so onTextChanged below drives the send
        // button state.
        binding.searchInput.addTextChangedListener(this)
        binding.topAppBar.setOnMenuItemClickListener(this)
        binding.backBtn.setOnClickListener(this)
        binding.leftBtn.setOnClickListener(this)
        binding.sendBtn.setOnClickListener(this)
        binding.backBtn.setOnLongClickListener(BackLongClickListener(this))

        // Every global layout pass of the content root goes to KeyboardLayoutListener, which was
        // given this callback bound to the binding and the activity.
        val keyboardCallback = KeyboardVisibilityCallback(binding, 0, this)
        val rootView: View = window.decorView.findViewById(android.R.id.content)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(rootView, keyboardCallback)
        )

        // The Compose overlay is drawn inside AppTheme and receives the activity.
        binding.composeView.setContent {
            AppTheme {
                NoteDetailOverlay(this@NoteDetailActivity)
            }
        }

        // These five collectors start only after binding and noteDetailAdapter are assigned, so
        // tasks that touch either will find them initialized.
        launch(block = CollectNoteTask(this, null))
        launch(block = CollectChatTask(this, null))
        launch(block = CollectTemplatesTask(this, null))
        launch(block = CollectSessionTask(this, null))
        launch(block = CollectPlaybackTask(this, null))

        launch {
            // The preference check comes first, and showAiNoticeIfFirstEnter applies its own
            // further conditions.
            if (UserPrefs.shouldShowAiNotice(this@NoteDetailActivity)) {
                showAiNoticeIfFirstEnter()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the activity resumes, including the first time right after onCreate, and
        // runs off the main thread.
        launch(Dispatchers.IO) {
            viewModel.noteSyncer.sync(viewModel.noteRepository)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, which stops every coroutine launched from this activity,
        // including collectors and pending sends.
        cancel()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_btn -> {
                finish()
            }

            R.id.left_btn -> {
                commandJob?.cancel()
                commandJob = launch(block = LeftButtonTask(this, null))
            }

            R.id.send_btn -> {
                // The keyboard is hidden before the note check, so it closes even when nothing
                // gets sent.
                hideKeyboard(window, binding.searchInput)

                // While the note is not yet loaded the tap is ignored, and the typed text stays in
                // the box.
                val note = viewModel.noteFlow.value ?: return
                if (binding.searchInput.text != null) {
                    // The text is read inside the coroutine. The box is cleared only after
                    // sendBtnOnClick1 returns, which happens after either the chat request call or
                    // the no-token item.
                    launch {
                        val content = binding.searchInput.text!!.toString()
                        sendBtnOnClick1(
                            record = note,
                            content = content
                        )
                        binding.searchInput.setText("")
                    }
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> {
                // With no record the share dialog still opens, with empty content.
                val content = noteDetailAdapter.noteRecord?.shareContent ?: ""
                DialogUtils.showShareDialog(this, content, ShareCallback(content, this))
            }

            R.id.image_search -> {
                mediaSelector.pickFromGallery(this, window.decorView)
            }

            R.id.cloud_vision -> {
                mediaSelector.takePhoto(this, window.decorView)
            }

            R.id.img_management -> {
                // The image manager gets the same note id that onCreate stored on the view model.
                Intent(this, ImageManagerActivity::class.java).apply {
                    putExtra("noteId", viewModel.noteId)
                    startActivity(this)
                }
            }

            R.id.export -> {
                // Upper-casing with Locale.ROOT keeps the title independent of the device locale's
                // casing rules, such as Turkish dotted and dotless i.
                val title = getString(2132017617).uppercase(Locale.ROOT)
                val content = getString(2132017335)
                val confirm = getString(2132017559)
                val cancel = getString(2132017319)
                DialogUtils.showConfirmDialog(
                    this, title, content, confirm, cancel,
                    ExportConfirmCallback(3, this)
                )
            }

            R.id.favorite -> {
                // Favorite and upload tasks run on Dispatchers.IO. The favorite task also receives
                // the tapped MenuItem.
                launch(Dispatchers.IO, block = FavoriteTask(this, item, null))
            }

            R.id.upload -> {
                launch(Dispatchers.IO, block = UploadTask(this, null))
            }

            R.id.delete -> {
                // The title and confirm button use the same string resource. Deletion happens only
                // through DeleteConfirmCallback after the user confirms.
                val title = getString(2132017389)
                val content = getString(2132017251)
                val confirm = getString(2132017389)
                val cancel = getString(2132017319)
                DialogUtils.showConfirmDialog(
                    this, title, content, confirm, cancel,
                    DeleteConfirmCallback(1, this)
                )
            }

            R.id.send_bug_id -> {
                // Feedback opens only once the note has loaded, and it carries that note's id.
                val id = viewModel.noteFlow.value?.id
                if (id != null) {
                    Intent(this, SettingsFeedbackActivity::class.java).apply {
                        putExtra("noteRecordId", id)
                        startActivity(this)
                    }
                }
            }
        }
        // Every item, including ids not listed above, is reported as handled.
        return true
    }

    override fun afterTextChanged(aEditable: Editable?) {}
    override fun beforeTextChanged(aCharSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(aText: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // TextUtils.isEmpty treats null and zero length alike. Typing "a" enables send and tints
        // it primary, and deleting back to "" disables it and restores the nothing color.
        val isEmpty = TextUtils.isEmpty(aText)
        binding.sendBtn.isEnabled = !isEmpty

        val colorId = if (isEmpty.not()) R.color.primary else R.color.nothing
        val color = ColorStateList.valueOf(getColor(colorId))
        binding.sendBtn.imageTintList = color
    }

    /** Shows the AI usage notice once per user, when the user's first note is opened. */
    suspend fun showAiNoticeIfFirstEnter() {
        // Each early return leaves the stored flag unset, so the check repeats on a later visit.
        // This happens when there is no uid, when the note is not loaded, or when this note is not
        // the user's first note.
        val uid = AppSessionHolder.get(this).uid ?: return
        val firstNoteId = UserPrefs.firstNoteIdFlow(this, uid).first()
        val noteRecord = viewModel.noteFlow.value ?: return
        if (noteRecord.id != firstNoteId) return

        // The key is per user, so each uid sees the notice once.
        val key = uid + "_user_first_enter_note"
        val entered = dataStore.data.map { it[stringPreferencesKey(key)] }.first()
        // Any stored value counts as already shown. Only its presence is checked.
        if (entered != null) return

        // The flag is written before the dialog is built, so the notice counts as shown even if
        // the dialog is never dismissed. The value stored is the first note id.
        dataStore.edit { it[stringPreferencesKey(key)] = firstNoteId }

        // Not cancelable, so back presses and outside taps do nothing. Only the positive button,
        // handled by DismissListener, closes it.
        MaterialAlertDialogBuilder(this)
            .setMessage("\u4f60\u6b63\u5728\u4f7f\u7528\u7684\u529f\u80fd\u7531 AI \u5927\u6a21\u578b\u63d0\u4f9b\u652f\u6301\uff0c\u5c06\u4e3a\u4f60\u5e26\u6765\u66f4\u667a\u80fd\u3001\u9ad8\u6548\u7684\u4ea7\u54c1\u4f53\u9a8c\u3002\u8bf7\u5728\u4f7f\u7528\u8fc7\u7a0b\u4e2d\u81ea\u89c9\u9075\u5b88\u76f8\u5173\u6cd5\u5f8b\u6cd5\u89c4\uff0c\u4e25\u7981\u5229\u7528\u672c\u529f\u80fd\u4ece\u4e8b\u4efb\u4f55\u8fdd\u6cd5\u6216\u4e0d\u5f53\u884c\u4e3a\u3002")
            .setPositiveButton(getString(2132017371), DismissListener())
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Sends free text as a chat turn. One random trace id is passed to sendMessage, AddLoadingItem
     * and requestChat. Pending items are cleared before the user turn is added, so stale loading
     * or error rows do not remain above it.
     */
    suspend fun sendBtnOnClick1(
        record: NoteRecord,
        content: String
    ) {
        val noteId = viewModel.noteId
        val traceId = UUID.randomUUID().toString()

        noteDetailAdapter.submitMore(ClearPendingItems(1, noteDetailAdapter))
        noteDetailAdapter.submitMore(AddUserMessage(noteDetailAdapter, noteId, content, false))
        // The message is recorded through viewModel.prompt before the token check, so it is sent
        // even when the warning follows.
        viewModel.prompt.sendMessage(record, content, traceId, false, false)

        // Missing user info counts as 0. For example, a balance of 0 or -3 ends here with the
        // warning, while 1 goes on to the request.
        val leftToken = AppSession.getInstance(application).userInfo?.leftToken ?: 0L

        if (leftToken <= 0L) {
            // no tokens left: show the warning item instead of requesting an answer
            noteDetailAdapter.submitMore(AddNoTokenItem(noteDetailAdapter, 2, noteId))
            return
        }

        noteDetailAdapter.submitMore(AddLoadingItem(noteDetailAdapter, noteId, traceId, 0))
        // The timestamp is emitted after the loading row is added and before the request starts.
        sessionFlow.emit(System.currentTimeMillis())
        viewModel.aiRequestHandler.requestChat(this, traceId, record)
    }

    /**
     * Template variant of the send. When isPrompt is false, no user turn is added and nothing goes
     * through viewModel.prompt. The token check, loading row and requestTemplate still run in that
     * case.
     */
    suspend fun sendBtnOnClick(
        record: NoteRecord,
        template: AiTemplate,
        isPrompt: Boolean
    ) {
        val noteId = viewModel.noteId
        val traceId = UUID.randomUUID().toString()

        noteDetailAdapter.submitMore(ClearPendingItems(1, noteDetailAdapter))
        if (isPrompt) {
            // When promptDisplay is null, the text shown falls back to displayName().
            val content = template.promptDisplay ?: template.displayName()
            noteDetailAdapter.submitMore(AddUserMessage(noteDetailAdapter, noteId, content, true))
            viewModel.prompt.sendTemplate(record, template, traceId)
        }

        val leftToken = AppSession.getInstance(application).userInfo?.leftToken ?: 0L

        if (leftToken <= 0L) {
            // no tokens left: show the warning item instead of requesting an answer
            noteDetailAdapter.submitMore(AddNoTokenItem(noteDetailAdapter, 2, noteId))
            return
        }

        noteDetailAdapter.submitMore(AddLoadingItem(noteDetailAdapter, noteId, traceId, 0))
        sessionFlow.emit(System.currentTimeMillis())
        viewModel.aiRequestHandler.requestTemplate(this, traceId, record, template)
    }

    /**
     * Opens the long-press menu for one chat turn and acts on the choice. It returns quietly if
     * the note is not loaded or if chatRecordId is not found in chatList.
     */
    suspend fun showChatItemMenuDialog(anchor: q0.e_2, chatRecordId: String) {
        Logger.d("noteDetail showChatItemMenuDialog noteRecordFlow " + viewModel.noteFlow.value)
        val noteRecord = viewModel.noteFlow.value ?: return
        Logger.d("noteDetail showChatItemMenuDialog chatRecordId $chatRecordId")
        Logger.d("noteDetail showChatItemMenuDialog noteRecord.chatList " + noteRecord.chatList?.map { it.id })

        val chat = noteRecord.chatList?.firstOrNull { it.id == chatRecordId } ?: return
        // Assistant turns anchor the menu at the start and other roles at the end.
        val isAssistant = chat.role == ChatRole.ASSISTANT.value
        val alignment = if (isAssistant) MenuAlignment.Start else MenuAlignment.End
        // The liked state has three values: true, false, or null for no feedback.
        val liked = ChatFeedback.likedFlow(this, chatRecordId).first()

        // Delete and Copy are offered for every turn. Feedback, carrying the current liked state,
        // is added only for assistant turns.
        val menuItems = listOf(ChatMenuItems.DELETE, ChatMenuItems.COPY) +
                if (isAssistant) listOf(ChatMenuItem.Feedback(liked)) else emptyList()
        val selected = chatMenu.show(anchor, alignment, menuItems)

        when {
            selected == ChatMenuItems.LIKE -> {
                // Like toggles: on a turn already liked it clears the state to null. Otherwise it
                // sets true and shows a toast.
                if (liked == true) {
                    ChatFeedback.setLiked(this, chatRecordId, null)
                } else {
                    ChatFeedback.setLiked(this, chatRecordId, true)
                    showToast(this, getString(2132018180))
                }
            }

            selected == ChatMenuItems.DISLIKE -> {
                // Dislike mirrors Like. Setting false also opens the feedback screen for this
                // note, and it shows no toast.
                if (liked == false) {
                    ChatFeedback.setLiked(this, chatRecordId, null)
                } else {
                    ChatFeedback.setLiked(this, chatRecordId, false)
                    Intent(this, SettingsFeedbackActivity::class.java).apply {
                        putExtra("noteRecordId", noteRecord.id)
                        startActivity(this)
                    }
                }
            }

            selected == ChatMenuItems.DELETE.id -> {
                // The confirmation runs on the main dispatcher and suspends until it returns a
                // Boolean. Only true deletes the turn.
                val confirmed = withContext(Dispatchers.Main, ConfirmDeleteChatTask(this, null))
                if (confirmed) {
                    viewModel.deleteChat(noteRecord, chat)
                }
            }

            selected == ChatMenuItems.COPY.id -> {
                // Copies this turn's content, with one string used as the label and another as the
                // message.
                copyToClipboard(getString(2132017239), chat.content, getString(2132017375))
            }
        }
    }

    fun onLongPressPlayBtn(item: MemoItem.Audio) {
        val id = item.noteId
        val memoId = item.memoId
        // Defaults to not editable when no note is loaded yet.
        val editable = viewModel.noteFlow.value?.isEditable ?: false
        Intent(this, NoteLongAudioComposeActivity::class.java).let {
            it.putExtra("noteId", id)
            it.putExtra("memoId", memoId)
            it.putExtra("editable", editable)
            startActivity(it)
        }
    }

    /**
     * Returns while no note is loaded. Otherwise the update and reload always follow the picker,
     * even when it returns neither Cleared nor Selected and the remind time stays as it was.
     */
    suspend fun markDateBtnClick(note: Note) {
        viewModel.noteFlow.value ?: return

        // The current reminder is passed as epoch milliseconds, or as null when none is set.
        // Selected converts its time back into a Date.
        when (val result = reminderPicker.pick(note.remindTime?.time)) {
            is ReminderResult.Cleared -> note.remindTime = null
            is ReminderResult.Selected -> note.remindTime = Date(result.time)
            else -> {}
        }
        viewModel.updateNote(listOf(note))

        // The note is reloaded after the update so the view model holds the saved state.
        viewModel.getNote()
    }

    override fun onSaveInstanceState(aOutState: Bundle) {
        super.onSaveInstanceState(aOutState)

        // The key is written only when a capture URI exists, so the bundle omits it otherwise.
        mediaSelector.captureImageUri?.also { aOutState.putParcelable("capture_image_uri", it) }
    }
}
