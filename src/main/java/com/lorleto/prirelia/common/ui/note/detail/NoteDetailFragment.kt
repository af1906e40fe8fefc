/*
 * Shows one note as a scrolling list of note text, images, audio players, memos and chat messages,
 * plus a text field and buttons for sending text or opening SmartCardDialog. onCreateView binds
 * the layout by hand. onViewCreated registers one binder per item type on NoteDetailAdapter and
 * wires the buttons, the toolbar menu and a Compose overlay, while a collector keeps noteRecord in
 * step with the view model's record flow. Most binder callbacks and menu actions call into
 * AddNoteViewModel and then setCurrentImage, and paid actions pass through checkSubscription
 * first. noteRecord is null until the first emission, and most callbacks that read it do nothing
 * until then.
 */
package com.lorleto.prirelia.common.ui.note.detail

import account.UserRepository
import account.UserSession
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binders.ActionCardsBinder
import binders.AssistantMessageBinder
import binders.AudioBinder
import binders.ChatBinder
import binders.DividerItem
import binders.FooterBinder
import binders.LoadingBinder
import binders.NoteContentBinder
import binders.NoteImagesBinder
import binders.NoteTextBinder
import binders.PlayerItemBinder
import binders.UserMessageBinder
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorleto.prirelia.common.ui.billing.InAppBillingActivity
import com.lorleto.prirelia.common.ui.note.detail.audio.NoteLongAudioComposeActivity
import com.lorleto.prirelia.common.ui.note.image.ImageManagerActivity
import com.lorleto.prirelia.common.ui.settings.SettingsFeedbackActivity
import databinding.DialogEditTitleBinding
import databinding.FragmentNoteDetailBinding
import decoration.SpaceItemDecoration
import entity.ActionCard
import entity.MessageRole
import extensions.changeStatusBarColorMode
import extensions.dataStore
import extensions.isDarkMode
import extensions.setCursorHandleColor
import extensions.shareText
import items.ActionCardsItem
import items.AssistantMessageItem
import items.AudioItem
import items.ChatItem
import items.Divider
import items.FooterItem
import items.ImageItem
import items.LoadingItem
import items.NoteContentItem
import items.NoteImages
import items.NoteTextItem
import items.PlayerItem
import items.UserMessageItem
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import menu.ActionCardStore
import menu.MenuAlignment
import menu.MenuOption
import menu.MessageMenu
import menu.setMessageFeedback
import model.NoteRecord
import pager.PageController
import smartcard.SmartCardDialog
import subscription.showNoTokenDialog
import theme.AppTheme
import tools.imageSource
import tools.processText
import utils.MediaSelector
import utils.cancelNoteDetailNotification
import utils.copyToInternalAppFiles
import utils.hideKeyboard
import utils.hideSoftInput
import utils.showDeleteSimpleDialog
import utils.showToast
import viewmodel.AddNoteViewModel
import viewmodel.SharedNoteViewModel

class NoteDetailFragment :
    Fragment(),
    View.OnClickListener,
    Toolbar.OnMenuItemClickListener,
    TextWatcher,
    CoroutineScope {
    /**
     * Backs the CoroutineScope this fragment implements; onDestroy cancels it through cancel(),
     * which does not touch lifecycleScope.
     */
    private val coroutineScopeContext = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScopeContext.coroutineContext

    /**
     * Assigned only in onCreateView; as a lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentNoteDetailBinding
    lateinit var imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Created in onViewCreated; onMenuItemClick reads its noteRecord for the current title, and
     * the second scroll listener scans its items for a PlayerItem.
     */
    lateinit var noteDetailAdapter: NoteDetailAdapter
    lateinit var mediaSelector: MediaSelector

    var alertDialog: AlertDialog? = null
    /**
     * Last value of noteViewModel.noteRecordFlow, set by the collector in onViewCreated; null
     * until the first emission, and it keeps its value after the view is destroyed.
     */
    var noteRecord: NoteRecord? = null
    /**
     * Filled in by the permission callback passed to mediaSelector.register.
     */
    var permissions: Array<String>? = null
    /**
     * Nullable; while null, tapping a note image only stores the image list and scrolls nothing.
     */
    var pageController: PageController? = null

    /**
     * Both view models come from activityViewModels, so every fragment of the same host activity
     * shares these instances.
     */
    val noteViewModel by activityViewModels<AddNoteViewModel>()
    val audioViewModel by activityViewModels<SharedNoteViewModel>()

    val navArgs by navArgs<NoteDetailFragmentArgs>()

    /**
     * Handed to NoteTextBinder; nothing in this file changes its value.
     */
    val refreshSignal = MutableStateFlow(0L)

    /**
     * Suffix of the per-user DataStore key built in loadImageStep, giving
     * "<userId>_LONG_AUDIO_SHOW_TIME".
     */
    val longAudioShowTimeKeyValue = "LONG_AUDIO_SHOW_TIME"
    /**
     * Cap on that counter: with 2, loadImageStep shows the tip on at most two openings per user in
     * which the note has an image.
     */
    val maxRetryCount = 2

    /**
     * Popup for chat messages; handleActionCardClick acts on the option its show call returns.
     */
    val actionCardStore = ActionCardStore()

    /**
     * Compose state written by loadImageStep; any composable reading these values recomposes when
     * they change.
     */
    val isRecordingVisible = mutableStateOf(false)
    val currentImage = mutableStateOf<ImageItem.Image?>(null)
    /**
     * Set when a note image is tapped, right before pageController scrolls to it.
     */
    val imageListState = mutableStateOf<NoteImages?>(null)

    /**
     * Enabled from the start, so it takes every system back press while registered and routes it
     * through handleBackPressed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPressed()
        }
    }

    /**
     * Receives the current time after a chat edit and from the sendText and sendActionCard
     * callbacks; a MutableSharedFlow with no replay or buffer drops an emission when nothing is
     * collecting.
     */
    val timestampFlow = MutableSharedFlow<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With the fragment as lifecycle owner, the dispatcher drops this callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        mediaSelector = MediaSelector()
        // The lambdas are positional: store granted permissions, gate an action on the
        // subscription, and handle a picked image's uri.
        mediaSelector.register(
            this,
            savedInstanceState,
            0,
            { permissions -> this.permissions = permissions },
            { block -> checkSubscription(block) },
            { uri ->
                lifecycleScope.launch {
                    // A picked image is discarded if noteRecordFlow has not emitted yet or the
                    // record id is empty.
                    val noteId = noteRecord?.id
                    if (noteId.isNullOrEmpty()) return@launch

                    // The uri is copied into app storage first; when copyToInternalAppFiles
                    // returns null, nothing is added.
                    val file = requireContext().copyToInternalAppFiles(uri)
                    if (file != null) {
                        noteViewModel.addImage(noteId, path = file.path, thumbnail = imageSource().value)
                        noteViewModel.setCurrentImage(null)
                        noteViewModel.setNoteId(noteId)
                    }
                }
            }
        )

        // Runs once per fragment creation, not once per view, so recreating only the view does not
        // show the tip again.
        lifecycleScope.launch {
            loadImageStep()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131427695, container, false)
        // Binds the layout's views one by one; the first missing one is reported by its resource name.
        var id = 2131230873
        val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (backButton != null) {
            id = 2131230885
            val inputLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (inputLayout != null) {
                id = 2131231022
                val composeView = ViewBindings.findChildViewById<ComposeView>(view, id)
                if (composeView != null) {
                    id = 2131231398
                    val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (recycler != null) {
                        id = 2131231580
                        val sendButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                        if (sendButton != null) {
                            id = 2131231632
                            val micButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                            if (micButton != null) {
                                id = 2131231717
                                val editText = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
                                if (editText != null) {
                                    id = 2131231718
                                    // This view is only checked for presence; it is not passed to
                                    // FragmentNoteDetailBinding.
                                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                                        id = 2131231750
                                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
                                        if (toolbar != null) {
                                            // The layout root must be a FrameLayout; any other
                                            // root type makes this cast throw ClassCastException.
                                            val root = view as FrameLayout
                                            binding = FragmentNoteDetailBinding(
                                                root, backButton, inputLayout, composeView, recycler,
                                                sendButton, micButton, editText, toolbar
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, which is the first one that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // playProgress is reached through the AudioBinder class rather than an instance, so it is
        // shared; resetting it here makes the next view's players start at 0.
        AudioBinder.playProgress.value = 0f
    }

    override fun onResume() {
        super.onResume()

        // StatusBar theme
        val isDarkMode = requireActivity().isDarkMode()
        val window = requireActivity().window
        // The same flag goes to both arguments: true in light mode, false in dark mode. It is
        // re-applied on every resume, so a theme change made elsewhere is picked up on return.
        window.changeStatusBarColorMode(!isDarkMode, !isDarkMode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets MediaSelector store its state; onCreate passes savedInstanceState back into
        // register.
        mediaSelector.save(outState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // Returning false consumes nothing, so the recycler's own touch handling still runs.
            val onTouchListener = View.OnTouchListener { _, _ -> false }
            recycler.setOnTouchListener(onTouchListener)
            // Hides the keyboard as soon as the user starts dragging the list, not when a fling
            // settles.
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            requireContext().hideKeyboard(view)
                        }
                    }
                }
            })

            imagePickerLauncher = registerForActivityResult(
                ActivityResultContracts.PickVisualMedia()
            ) { }

            // Each register call maps an item class to the binder that draws rows of that class.
            noteDetailAdapter = NoteDetailAdapter(requireContext()).apply {
                register(Divider::class.java, DividerItem())
                // Text edits are saved under navArgs.noteId rather than noteRecord's id;
                // setCurrentImage is then called with the same id, as the memo-edit callback also
                // does.
                register(NoteTextItem::class.java, NoteTextBinder(refreshSignal) { text ->
                    lifecycleScope.launch {
                        val noteId = navArgs.noteId
                        noteViewModel.updateNoteText(noteId, text)
                        noteViewModel.setCurrentImage(noteId)
                    }
                })
                // Stores the whole list for Compose, then scrolls to the tapped image's index
                // among the photos only, so non-photo entries do not shift it. Example: list
                // [Image, Photo A, Photo B] and tap on Photo B gives photos [A, B] and index 1.
                register(NoteImages::class.java, NoteImagesBinder(
                    { noteImages, image ->
                        lifecycleScope.launch {
                            imageListState.value = noteImages
                            val photos = noteImages.images.filterIsInstance<ImageItem.Photo>()
                            val index = photos.indexOf(image)
                            pageController?.scrollTo(index, null)
                        }
                    },
                    { image -> openLongAudio(image) }
                ))
                // Positional callbacks: two subscription gates, sending text through noteRecord, a
                // refresh, opening long audio, memo edit, memo delete and text processing.
                register(NoteContentItem::class.java, NoteContentBinder(
                    { block -> checkSubscription(block) },
                    { text -> noteRecord?.let { sendText(it, text) } },
                    { noteViewModel.setCurrentImage(navArgs.noteId) },
                    { image -> openLongAudio(image) },
                    { block -> checkSubscription(block) },
                    { noteId, memoId, text ->
                        lifecycleScope.launch {
                            // Memo edits without a memo id are ignored; with one, setCurrentImage
                            // runs even when the record or memo is not found.
                            if (memoId != null) {
                                val repository = noteViewModel.repository
                                val record = repository.getNoteRecord(noteId, true)
                                if (record != null) {
                                    val memo = record.memos?.find { it.id == memoId }
                                    if (memo != null) {
                                        repository.updateMemoText(memo, text)
                                    }
                                }
                                noteViewModel.setCurrentImage(noteId)
                            }
                        }
                    },
                    { noteId, memoId ->
                        lifecycleScope.launch {
                            // For deletion, setCurrentImage(null) runs only after a matching memo
                            // was actually deleted.
                            val record = noteViewModel.repository.getNoteRecord(noteId, false)
                            if (record != null) {
                                val memo = record.memos?.find { it.id == memoId }
                                if (memo != null) {
                                    noteViewModel.deleteMemo(record, memo)
                                    noteViewModel.setCurrentImage(null)
                                }
                            }
                        }
                    },
                    { text -> processText(text, true, false, childFragmentManager) }
                ))
                register(PlayerItem::class.java, PlayerItemBinder(
                    { image -> openLongAudio(image) },
                    { block -> checkSubscription(block) }
                ))
                // Action cards need a loaded record; before noteRecord is set, a card tap does
                // nothing.
                register(ActionCardsItem::class.java, ActionCardsBinder { actionCard ->
                    noteRecord?.let { sendActionCard(it, actionCard) }
                })
                // The two message binders, like ChatBinder below, pass the row view and message id
                // to handleActionCardClick, a suspend function, hence the launch.
                register(UserMessageItem::class.java, UserMessageBinder { itemView, messageId ->
                    lifecycleScope.launch {
                        handleActionCardClick(itemView, messageId)
                    }
                })
                register(AssistantMessageItem::class.java, AssistantMessageBinder { itemView, messageId ->
                    lifecycleScope.launch {
                        handleActionCardClick(itemView, messageId)
                    }
                })
                register(ChatItem::class.java, ChatBinder(
                    { chat, text ->
                        lifecycleScope.launch {
                            // The bound chat is updated first; if noteRecord has no message with
                            // that chatId, only the on-screen chat changes and nothing is saved.
                            chat.setContent(text)
                            val message = noteRecord?.messages?.find { it.id == chat.chatId }
                            if (message != null) {
                                // Changes the message object held in noteRecord's list in place,
                                // then hands it to updateMessage.
                                message.text = text
                                if (noteRecord != null) {
                                    noteViewModel.updateMessage(noteRecord!!, message)
                                }
                            }
                        }
                    },
                    {
                        lifecycleScope.launch {
                            timestampFlow.emit(System.currentTimeMillis())
                        }
                    },
                    { itemView, messageId ->
                        lifecycleScope.launch {
                            handleActionCardClick(itemView, messageId)
                        }
                    }
                ))
                register(FooterItem::class.java, FooterBinder())
                register(LoadingItem::class.java, LoadingBinder {
                    // Calls setCurrentImage with navArgs.noteId each time this binder invokes its
                    // callback.
                    noteViewModel.setCurrentImage(navArgs.noteId)
                })
                register(AudioItem::class.java, AudioBinder(
                    { image -> openLongAudio(image) },
                    { block -> checkSubscription(block) }
                ))
            }

            sendButton.run {
                // Starts disabled, with the same tint onTextChanged uses for empty text, because
                // the watcher fires only on later changes.
                isEnabled = false
                imageTintList = ColorStateList.valueOf(
                    requireContext().getColor(2131035006)
                )
            }

            editText.setCursorHandleColor(requireContext().getColor(2131035117))

            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING,
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            // Only the first PlayerItem is checked, and
                            // findViewHolderForAdapterPosition returns null for a row that is not
                            // laid out, so an off-screen player is not paused here.
                            val index = noteDetailAdapter.items.indexOfFirst { it is PlayerItem }
                            if (index > -1) {
                                val holder = recyclerView.findViewHolderForAdapterPosition(index)
                                if (holder is PlayerItemBinder.ViewHolder) {
                                    holder.pause()
                                }
                            }
                        }
                    }
                }
            })

            recycler.run {
                addItemDecoration(
                    SpaceItemDecoration(
                        resources.getDimensionPixelOffset(2131100463),
                        0
                    )
                )
                adapter = noteDetailAdapter
            }

            toolbar.run {
                // Clear the sub menu's header
                menu.findItem(2131231303)?.subMenu?.clearHeader()

                // The watcher is attached after the send button's initial state is set, so it only
                // reacts to edits the user makes.
                editText.addTextChangedListener(this@NoteDetailFragment)

                setOnMenuItemClickListener(this@NoteDetailFragment)
            }

            backButton.setOnClickListener(this@NoteDetailFragment)
            micButton.setOnClickListener(this@NoteDetailFragment)
            sendButton.setOnClickListener(this@NoteDetailFragment)

            // Returning true consumes long presses on the back button, so a long press does
            // nothing.
            backButton.setOnLongClickListener { true }

            composeView.setContent {
                AppTheme {
                    // The overlay receives the fragment itself, which gives it access to the
                    // Compose state fields and methods above.
                    NoteDetailOverlay(this@NoteDetailFragment)
                }
            }
        }

        // Collected in the view's lifecycle scope, so it stops when the view is destroyed while
        // noteRecord keeps its last value.
        viewLifecycleOwner.lifecycleScope.launch {
            noteViewModel.noteRecordFlow.collect { noteRecord = it }
        }

        lifecycleScope.launch {
            // Cancels the note-detail notification each time a view is created.
            requireContext().cancelNoteDetailNotification()
        }
    }

    /**
     * TextUtils.isEmpty only tests for null or zero length, so text made of spaces still enables
     * sending. Example: "" disables the button with tint 2131035006, while " " enables it with
     * tint 2131035005.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val isEmpty = TextUtils.isEmpty(s)
        binding.sendButton.isEnabled = !isEmpty
        binding.sendButton.imageTintList = ColorStateList.valueOf(
            requireContext().getColor(
                when (isEmpty) {
                    true -> 2131035006
                    else -> 2131035005
                }
            )
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    /**
     * Three outcomes: subscribed with tokens runs block, subscribed without tokens shows the
     * no-token dialog, and not subscribed opens billing. A missing subscription counts as not
     * subscribed and a missing leftToken as 0; for example, leftToken 0 shows the dialog and 5
     * runs block.
     */
    fun checkSubscription(block: () -> Unit) {
        val context = requireContext()

        val subscription = UserRepository.getInstance(context).subscription
        val isSubscribed = subscription?.isSubscribed() ?: false
        val leftToken = subscription?.leftToken ?: 0L

        if (isSubscribed) {
            if (leftToken <= 0L) {
                showNoTokenDialog(
                    requireActivity(),
                    hasLogin = true,
                )

            } else {
                block.invoke()
            }

        } else {
            val activity = requireActivity()
            // The billing screen is told the request came from this screen through the
            // "fromNoteDetail" extra.
            Intent(activity, InAppBillingActivity::class.java).apply {
                putExtra("fromNoteDetail", true)
            }.run {
                activity.startActivity(this)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Same id that onCreateView binds as backButton.
            2131230873 -> handleBackPressed()

            // Same id that onCreateView binds as micButton.
            2131231632 -> {
                requireContext()

                val rootView = requireView()
                val r = Rect()
                rootView.getWindowVisibleDisplayFrame(r)
                val height = rootView.height
                // A gap between the visible frame's bottom and the root height of more than 15% is
                // read as an open keyboard. Example: height 2000 and r.bottom 1100 give 900 > 300,
                // so the keyboard is hidden and the dialog waits 200 ms; r.bottom 1900 gives 100,
                // and it shows at once.
                if (height - r.bottom > height * 0.15) {
                    val window = requireActivity().window
                    hideSoftInput(window, binding.editText)
                    binding.editText.postDelayed({
                        SmartCardDialog().show(childFragmentManager, "SmartCardDialog")
                    }, 200L)

                } else {
                    SmartCardDialog().show(childFragmentManager, "SmartCardDialog")
                }
            }

            // Same id that onCreateView binds as sendButton.
            2131231580 -> {
                val window = requireActivity().window
                hideSoftInput(window, binding.editText)

                if (noteRecord != null &&
                    binding.editText.text != null
                ) {
                    // Sending goes through noteRecord, so before it loads the text stays in the
                    // field; clearing the field fires onTextChanged, which disables the button
                    // again.
                    sendText(noteRecord!!, binding.editText.text!!.toString())
                    binding.editText.setText("")
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            2131231304 -> {
                // The current title comes from the adapter's noteRecord, not from this fragment's
                // field; a missing title becomes "".
                val currentTitle = noteDetailAdapter.noteRecord?.getTitle() ?: ""
                val context = requireContext()
                val onConfirm: (String) -> Unit = { title ->
                    if (title != currentTitle) {
                        noteViewModel.updateTitle(navArgs.noteId, title)
                    }
                }

                // Inflated without a parent and checked the same way as in onCreateView, throwing
                // with the resource name if the field is missing.
                val dialogView = LayoutInflater.from(context).inflate(2131427668, null, false)
                val titleEditText = ViewBindings.findChildViewById<AppCompatEditText>(dialogView, 2131231746)
                if (titleEditText == null) {
                    val resourceName = dialogView.resources.getResourceName(2131231746)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val titleBinding = DialogEditTitleBinding(dialogView as FrameLayout, titleEditText)
                // isEmpty picks the dialog's title resource and whether the field is prefilled;
                // when it is prefilled, the cursor goes to the end of the text.
                val isEmpty = TextUtils.isEmpty(currentTitle)
                titleEditText.setCursorHandleColor(titleEditText.highlightColor)
                titleEditText.textCursorDrawable?.setTint(titleEditText.highlightColor)
                if (!isEmpty) {
                    titleEditText.setText(currentTitle)
                    titleEditText.setSelection(currentTitle.length)
                }

                val builder = MaterialAlertDialogBuilder(context, 2131952185)
                builder.setTitle(if (isEmpty) 2131886128 else 2131886305)
                builder.setView(titleBinding.root)
                builder.setPositiveButton(2131886298) { _, _ ->
                    onConfirm(titleBinding.editText.text.toString())
                }
                builder.setNegativeButton(2131886225) { dialog, _ ->
                    dialog.dismiss()
                }
                val dialog = builder.create()
                // Focus and the visible-keyboard mode are applied once the dialog shows, because
                // the field is not on screen before then.
                dialog.setOnShowListener {
                    titleBinding.editText.requestFocus()
                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                }
                dialog.show()
            }

            2131231318 -> {
                mediaSelector.takePhoto(requireContext(), requireView())
            }

            2131231307 -> {
                mediaSelector.pickImage(requireContext(), requireView())
            }

            2131231314 -> {
                val noteId = navArgs.noteId
                Intent(requireActivity(), ImageManagerActivity::class.java).apply {
                    putExtra("noteId", noteId)
                }.run {
                    startActivity(this)
                }
            }

            2131231308 -> {
                val context = requireContext()
                val content = getString(2131886385).uppercase(Locale.ROOT)
                val confirmText = getString(2131886240)
                val abort = getString(2131886349)
                val cancel = getString(2131886225)

                context.showDeleteSimpleDialog(
                    content,
                    confirmText,
                    abort,
                    cancel,
                    onConfirm = {
                        noteViewModel.deleteNote(navArgs.noteId)
                    }
                )
            }

            2131231305 -> {
                // Copying and sharing run on the IO dispatcher, and requireContext is called
                // inside that coroutine.
                lifecycleScope.launch(Dispatchers.IO) {
                    noteViewModel.copyNoteText(requireContext(), navArgs.noteId)
                }
            }

            2131231321 -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    noteViewModel.shareNoteText(requireContext(), navArgs.noteId)
                }
            }

            2131231310 -> {
                val context = requireContext()
                val title = getString(2131886283)
                val message = getString(2131886172)
                // The same string resource serves as both this dialog's title and its confirm
                // label.
                val confirmText = getString(2131886283)
                val cancelText = getString(2131886225)

                context.showDeleteSimpleDialog(
                    title,
                    message,
                    confirmText,
                    cancelText,
                    onConfirm = {
                        noteViewModel.saveNote(navArgs.noteId)
                    }
                )
            }

            2131231320 -> {
                // The feedback screen opens only once a record is loaded; before that, this item
                // does nothing.
                val noteRecordId = noteRecord?.id
                if (noteRecordId != null) {
                    Intent(requireActivity(), SettingsFeedbackActivity::class.java).apply {
                        putExtra("noteRecordId", noteRecordId)
                    }.run {
                        startActivity(this)
                    }
                }
            }
        }
        // Every item, including ids not matched above, is reported as handled.
        return true
    }

    fun openLongAudio(image: ImageItem.Image) {
        val noteId = image.noteId
        val memoId = image.memoId
        // editable is false until a record is loaded.
        val editable = noteRecord?.isEditable() ?: false

        Intent(requireActivity(), NoteLongAudioComposeActivity::class.java)
            .apply {
                putExtra("noteId", noteId)
                putExtra("memoId", memoId)
                putExtra("editable", editable)
            }.run {
                startActivity(this)
            }
    }

    fun handleBackPressed() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Exceptions from stopping audio or popping are caught and printed, so a back press
            // does not crash here; findNavController, for one, throws IllegalStateException when
            // no NavController is found.
            try {
                audioViewModel.stop(emptyList())
                findNavController().popBackStack()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun sendActionCard(noteRecord: NoteRecord, actionCard: ActionCard) {
        // The adapter's items are cleared before the request is made.
        noteDetailAdapter.clearItems { noteDetailAdapter.notifyDataSetChanged() }
        // Positional callbacks: refresh on navArgs.noteId; refresh on the record's id plus a
        // timestampFlow emission; toast a message; subscription gate; clear the current image.
        noteViewModel.sendActionCard(
            noteRecord,
            actionCard,
            { noteViewModel.setCurrentImage(navArgs.noteId) },
            {
                noteViewModel.setCurrentImage(noteRecord.id)
                lifecycleScope.launch {
                    timestampFlow.emit(System.currentTimeMillis())
                }
            },
            { message -> requireContext().showToast(message) },
            { block -> checkSubscription(block) },
            { noteViewModel.setCurrentImage(null) }
        )
    }

    fun sendText(noteRecord: NoteRecord, text: String) {
        // Same pattern as sendActionCard, but the subscription gate comes first and the list is
        // not cleared beforehand.
        noteViewModel.sendText(
            noteRecord,
            text,
            { block -> checkSubscription(block) },
            { noteViewModel.setCurrentImage(navArgs.noteId) },
            {
                noteViewModel.setCurrentImage(noteRecord.id)
                lifecycleScope.launch {
                    timestampFlow.emit(System.currentTimeMillis())
                }
            },
            { message -> requireContext().showToast(message) }
        )
    }

    // Shows the long audio tip a limited number of times per user.
    private suspend fun loadImageStep() {
        val context = requireContext()
        // Keyed by user id, so each account on the device has its own counter.
        val key = "${UserSession.get(requireContext()).userId}_$longAudioShowTimeKeyValue"

        // A missing key counts as 0. Example: 0 shows the tip and stores 1, 1 shows it and stores
        // 2, and 2 returns here.
        val retryCount = context.dataStore.data
            .map { preferences -> preferences[intPreferencesKey(key)] }
            .first() ?: 0

        if (retryCount >= maxRetryCount) return

        // Uses the first emission only; if this note has no entry or no ImageItem.Image, the
        // method returns before the counter is raised.
        val noteImages = noteViewModel.noteImagesFlow
            .map { list -> list.find { it.noteId == navArgs.noteId } }
            .first()
        val image = noteImages?.images
            ?.filterIsInstance<ImageItem.Image>()
            ?.firstOrNull()
            ?: return

        currentImage.value = image
        isRecordingVisible.value = true
        context.dataStore.edit { preferences ->
            preferences[intPreferencesKey(key)] = retryCount + 1
        }
    }

    // Shows the message's popup menu and handles the chosen option.
    private suspend fun handleActionCardClick(view: View, messageId: String) {
        val context = requireContext()

        // Returns when the message is not in noteRecord or the record is not loaded yet.
        val message = noteRecord?.messages?.find { it.id == messageId } ?: return
        val isAssistant = message.role == MessageRole.ASSISTANT.value
        val alignment = if (isAssistant) MenuAlignment.Start else MenuAlignment.End
        // null when no feedback was stored; the key is the message id alone.
        val feedback = context.dataStore.data
            .map { preferences -> preferences[booleanPreferencesKey(messageId)] }
            .first()

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The anchor is the row's on-screen position and size, so the popup is placed relative to
        // where the row is drawn.
        val anchor = IntRect(IntOffset(location[0], location[1]), IntSize(view.width, view.height))
        // Only assistant messages get the feedback option, built from the stored value.
        val options = listOf(MessageMenu.DELETE, MessageMenu.SHARE) +
            if (isAssistant) listOf(MenuOption.Feedback(feedback)) else emptyList()

        when (actionCardStore.show(anchor, alignment, options)) {
            // Like toggles: a stored true is cleared to null; otherwise true is stored and a toast
            // shown. Example: stored false becomes true.
            MessageMenu.LIKE -> {
                if (feedback == true) {
                    setMessageFeedback(context, messageId, null)
                    return
                }
                setMessageFeedback(context, messageId, true)
                context.showToast(context.getString(2131886706))
            }

            // Dislike toggles the same way; setting it to false also opens the feedback screen
            // with the note's id.
            MessageMenu.DISLIKE -> {
                if (feedback == false) {
                    setMessageFeedback(context, messageId, null)
                    return
                }
                setMessageFeedback(context, messageId, false)
                val intent = Intent(requireActivity(), SettingsFeedbackActivity::class.java)
                intent.putExtra("noteRecordId", noteRecord!!.id)
                context.startActivity(intent)
            }

            MessageMenu.DELETE.id -> {
                // isAdded is read on the main thread; if the fragment is no longer added, nothing
                // is deleted.
                val confirmed = withContext(Dispatchers.Main) { isAdded }
                if (!confirmed) return
                val record = noteRecord ?: return
                noteViewModel.repository.deleteMessages(record, listOf(message), true, true)
                // After deletion, setCurrentImage is called with the record's id.
                noteViewModel.setCurrentImage(record.id)
            }

            MessageMenu.SHARE.id -> {
                // Shares the message's raw text, with the two string resources passed around it.
                context.shareText(
                    context.getString(2131886160),
                    message.text,
                    context.getString(2131886271)
                )
            }
        }
    }
}
