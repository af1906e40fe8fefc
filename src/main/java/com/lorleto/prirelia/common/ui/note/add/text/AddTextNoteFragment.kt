/*
 * Provides the screen for writing a text note. It builds the view binding by hand, restores a
 * stored draft into the editor, and saves the draft again one second after typing stops. Each text
 * change is checked for a hashtag being typed, which shows or hides the tag panel and queries
 * suggestions, and every hashtag match is made bold again. The activity-scoped view models hold
 * the selected media and the suggestions. The done button passes the trimmed text to an update
 * helper or a create helper, depending on whether the nav args carry a note id, while a second
 * coroutine removes the draft.
 */
package com.lorleto.prirelia.common.ui.note.add.text

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.hendraanggrian.appcompat.socialview.widget.SocialEditText
import com.lorleto.prirelia.common.R
import base.AddTextNoteNavArgs
import base.BaseNoteFragment
import base.TagAdapter
import databinding.FragmentAddTextNoteBinding
import extensions.addItemSpacing
import extensions.dataStore
import extensions.fetchV2
import extensions.isDarkMode
import extensions.setLightSystemBars
import extensions.setupTagLayout
import extensions.storeV2
import extensions.tintSelectionHandles
import helper.ClickGuard
import helper.HashtagHighlighter
import helper.MediaSelector
import helper.SoftKeyboardHelper
import model.DraftSaveTarget
import viewmodel.AddNoteViewModel
import viewmodel.HashtagViewModel
import viewmodel.SharedNoteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Fragment handling the creation and editing of text-based notes.
 */
class AddTextNoteFragment :
    BaseNoteFragment(),
    View.OnClickListener,
    TextWatcher,
    CoroutineScope {

    /**
     * Built by hand in onCreateView and lateinit, so reading it before that throws; the save
     * helpers also read the editor and its hashtags through it.
     */
    lateinit var binding: FragmentAddTextNoteBinding
    /**
     * Registered in onCreate with the saved state, and its state is written back in
     * onSaveInstanceState, so the two calls must stay in step.
     */
    private lateinit var mediaSelector: MediaSelector

    // ---- Adapters ----

    private lateinit var tagCollapsingAdapter: TagAdapter
    private lateinit var tagExpandAdapter: TagAdapter

    // ---- State ----

    private var hasUnsavedChanges = false
    private var savedNoteVersion: Int = 0

    private val coroutineScope = MainScope()
    /**
     * The fragment acts as a CoroutineScope backed by MainScope, so a bare launch (as in onClick)
     * runs on the main thread and lives until cancel() in onDestroy, not just as long as the view.
     */
    override val coroutineContext get() = coroutineScope.coroutineContext

    /**
     * The draft saver, restoreDraft and DraftSaveCoroutine all use this key, so renaming it
     * orphans drafts already stored.
     */
    val storageKey = "AddTextNoteFragmentStorage"
    /**
     * One spare slot with DROP_OLDEST lets tryEmit from the text watcher succeed without
     * suspending; only the newest edit matters because debounce waits for a quiet second.
     */
    private val editTimestamps = MutableSharedFlow<Long>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // ---- ViewModels ----

    internal val tagViewModel by activityViewModels<SharedNoteViewModel>()

    /**
     * These activity-scoped view models are shared with other screens of the same activity and
     * outlive this fragment.
     */
    internal val hashtagViewModel by activityViewModels<HashtagViewModel>()

    internal val noteEditorViewModel by activityViewModels<AddNoteViewModel>()

    /**
     * A non-null noteId here makes the done button update that note instead of creating a new one.
     */
    val navArgs by navArgs<AddTextNoteNavArgs>()

    // ---- Back Press Callback ----

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Sends system back through navigateUp, so selected media is cleared just as with the back
        // button; it is registered with the fragment as owner, so it is active only while the
        // fragment is started.
        override fun handleOnBackPressed() {
            navigateUp()
        }
    }

    // ---- Lifecycle Methods ----

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        mediaSelector = MediaSelector()
        mediaSelector.register(
            this,
            savedInstanceState,
            onImagesSelected = { images -> tagViewModel.updateMedia(images) },
            onPhotoTaken = { photo -> tagViewModel.updateMedia(listOf(photo)) },
        )

        // Saves the typed text as a draft once edits have settled
        coroutineScope.launch(Dispatchers.IO) {
            // Example: edits at 0, 400 and 900 ms give a single save near 1900 ms; the collector
            // runs on IO, so reading the text hops to the main thread.
            editTimestamps
                .debounce(1_000L)
                .collect {
                    // Reads the current text at save time, on the main thread that edits it; the
                    // emitted timestamp is not used.
                    val text = withContext(Dispatchers.Main) { binding.contentEditText.text.toString() }

                    // The collector ends when the scope is cancelled in onDestroy, so edits made
                    // after that are not stored.
                    requireContext().dataStore.storeV2(
                        storageKey,
                        DraftSaveTarget(text),
                    )
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_add_text_note,
            container,
            false,
        )

        // Every view is looked up before the binding is built; a missing id fails at once with its
        // resource name rather than as a later null.
        fun <T : View> bindView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id)),
                )

        val backButton: AppCompatImageView = bindView(R.id.back_button)
        val bookmarkButton: AppCompatImageView = bindView(R.id.bookmark_button)
        val doneButton: AppCompatImageView = bindView(R.id.done_button)
        val textLengthLabel: AppCompatTextView = bindView(R.id.text_length_label)
        val cameraButton: AppCompatImageView = bindView(R.id.camera_button)
        val imageButton: AppCompatImageView = bindView(R.id.image_button)
        val imageButtonFrameLayout: FrameLayout = bindView(R.id.image_frame)
        val contentEditText: SocialEditText = bindView(R.id.content_edittext)
        val tagButton: AppCompatImageView = bindView(R.id.tag_button)
        val addTagGroup: Group = bindView(R.id.add_tags_group)
        val addTagLabel: AppCompatTextView = bindView(R.id.add_tags_label)
        bindView<View>(2131231409)
        bindView<View>(2131231412)
        val tagIconGroup: Group = bindView(R.id.tag_icon_group)
        val divider1: View = bindView(R.id.divider_1)
        val tagComponent: RecyclerView = bindView(R.id.tag_component)
        val tagIconSpace: RecyclerView = bindView(R.id.tag_icon_space)
        val divider2: AppCompatImageView = bindView(R.id.divider_2)

        // The layout root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding = FragmentAddTextNoteBinding(
            root,
            backButton,
            bookmarkButton,
            doneButton,
            textLengthLabel,
            cameraButton,
            imageButton,
            imageButtonFrameLayout,
            contentEditText,
            tagButton,
            addTagGroup,
            addTagLabel,
            tagIconGroup,
            divider1,
            tagComponent,
            tagIconSpace,
            divider2,
        )

        // Waits for the stored draft so the text is in place before onViewCreated attaches the
        // text watchers; the append therefore neither schedules a draft save nor runs the hashtag
        // scan.
        runBlocking {
            restoreDraft()
        }

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the fragment's MainScope, which stops the draft collector and any save
        // coroutines started from onClick.
        cancel()
    }

    override fun onDestroyView() {
        // Cleared only while this screen's listener stands: the next screen sets its own before
        // an exit transition ends and this runs.
        val decorView = requireActivity().window.decorView
        if (decorView.tag === this) {
            ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
            decorView.tag = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Applied on every resume: the bar icons are dark unless dark mode is on.
        val darkMode = isDarkMode(requireActivity())
        val window = requireActivity().window
        val lightBars = !darkMode
        setLightSystemBars(window, lightBars, lightBars)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mediaSelector.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.contentEditText.textCursorDrawable?.setTint(requireContext().getColor(R.color.bright_violet))

        val hashLeftPadding = resources.getDimensionPixelOffset(R.dimen.hash_content_padding_left)
        val labelLeftPadding =
            resources.getDimensionPixelOffset(R.dimen.add_tag_content_padding_left)

        // Set up collapsed tag adapter
        tagCollapsingAdapter = TagAdapter { tag -> highlightHashtags(tag) }
        binding.tagComponent.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        binding.tagComponent.adapter = tagCollapsingAdapter

        // Set up expanded tag adapter
        tagExpandAdapter = TagAdapter { tag -> highlightHashtags(tag) }
        // The expanded list uses the shared tag layout with item spacing equal to the hash
        // padding; both adapters get the same suggestion lists from the collector below.
        binding.tagIconSpace.run {
            setupTagLayout(this)
            addItemSpacing(this, hashLeftPadding)
            adapter = tagExpandAdapter
        }

        binding.contentEditText.run {
            tintSelectionHandles(this, requireContext().getColor(R.color.brownish_grey))
            requestFocus()
            // A separate watcher whose only job is to stamp each edit for the debounced draft
            // save.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                // The emitted time itself is never read, and the result of tryEmit is discarded.
                override fun afterTextChanged(s: Editable?) = editTimestamps.tryEmit(System.currentTimeMillis()).run { Unit }
            })
        }

        // Show soft keyboard
        requireActivity().window.apply { SoftKeyboardHelper.show(this, binding.contentEditText) }

        // Set keyboard visibility change listener
        ViewCompat.setOnApplyWindowInsetsListener(
            requireActivity().window.decorView,
        ) { _, insets ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // The tag strip uses the hash padding while the keyboard is visible and the label
            // padding otherwise; the insets are returned untouched, so other handlers still see
            // them.
            binding.tagComponent.updatePadding(
                left = if (imeVisible) hashLeftPadding else labelLeftPadding,
            )
            insets
        }
        // Marks this fragment as the owner of the decor view's insets listener; onDestroyView
        // checks this mark before clearing the listener.
        requireActivity().window.decorView.tag = this

        // Set content edit text content listener
        binding.contentEditText.addTextChangedListener(this)

        // Set click listeners
        binding.doneButton.setOnClickListener(this)
        binding.textLengthLabel.setOnClickListener(this)
        binding.bookmarkButton.setOnClickListener(this)
        binding.cameraButton.setOnClickListener(this)
        binding.imageButton.setOnClickListener(this)
        binding.divider2.setOnClickListener(this)
        binding.imageFrame.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)

        // Clears suggestions left from an earlier visit before collection starts.
        noteEditorViewModel.resetHashtags()
        // Observe hashtag suggestions
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed.
            noteEditorViewModel.hashtagSuggestions.collect { tags ->
                tagCollapsingAdapter.submitList(tags)
                tagExpandAdapter.submitList(tags)
            }
        }
    }

    // ---- TextWatcher Implementation ----

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) return

        val currentCursorPosition = binding.contentEditText.selectionStart

        if (!TextUtils.isEmpty(s)) {

            // The check against zero keeps the index of the character before the cursor in range;
            // a '#' just typed opens the panel with cleared suggestions before any letters follow
            // it.
            if (currentCursorPosition > 0 &&
                s[binding.contentEditText.selectionStart - 1] == '#'
            ) {
                setTagPanelVisible(true)
                noteEditorViewModel.resetHashtags()
            } else {
                // Only the first '#' in the whole text is used, and matches() needs everything
                // from there to the end to fit hashtagPattern. For example, in "hi #foo" the rest
                // is "#foo", and if it matches, "foo" is searched.
                val matchedStartIndex = s.indexOf('#', 0)

                if (matchedStartIndex > -1) {
                    val matchedString = s.subSequence(matchedStartIndex, s.length)

                    if (binding.contentEditText.hashtagPattern
                            .matcher(s.subSequence(matchedStartIndex, s.length))
                            .matches()
                    ) {
                        setTagPanelVisible(true)
                        val hashtagInputString = matchedString.subSequence(1, matchedString.length).toString()
                        noteEditorViewModel.search(hashtagInputString)
                    } else {
                        setTagPanelVisible(false)
                        noteEditorViewModel.resetHashtags()
                    }
                } else {
                    setTagPanelVisible(false)
                    noteEditorViewModel.resetHashtags()
                }
            }
        } else {
            // Empty text
            setTagPanelVisible(false)
            noteEditorViewModel.resetHashtags()
        }
    }

    /**
     * Bold styling is rebuilt on every edit: removing every bold StyleSpan first drops styling
     * from text that no longer matches, then each pattern match is bolded again.
     */
    override fun afterTextChanged(s: Editable) {
        var endIndex: Int
        var startIndex = 0
        val spannable = binding.contentEditText.text

        spannable?.run {
            getSpans(0, length, StyleSpan::class.java)
                .filter { it.style == Typeface.BOLD }
                .forEach { removeSpan(it) }
            val matcher = binding.contentEditText.hashtagPattern.matcher(spannable)
            while (matcher.find()) {
                startIndex = matcher.start()
                endIndex = matcher.end()
                // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of a match from taking the
                // bold until the next pass matches it again.
                setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    // ---- Public Methods ----

    internal suspend fun restoreDraft() {
        // Reads only the first value of the stored flow; when no draft is stored, the editor is
        // left untouched. A null text counts as empty, and empty text is not appended.
        val targetV2 = requireContext()
            .dataStore.fetchV2<DraftSaveTarget>(storageKey)
            .firstOrNull() ?: return
        val restoredText = targetV2.text ?: ""

        if (restoredText.isNotEmpty()) {
            binding.contentEditText.append(restoredText)
        }
    }

    // ---- Internal Methods ----

    /**
     * Hands the text to [HashtagHighlighter] together with the content edit text
     * and its hashtag pattern.
     *
     * @param rawText The text to pass on
     */
    internal fun highlightHashtags(rawText: String) = HashtagHighlighter.highlight(
        rawText,
        binding.contentEditText,
        binding.contentEditText.hashtagPattern,
    )

    /**
     * Clears the selected media and pops the back stack.
     */
    internal fun navigateUp() {
        // Media is cleared before the pop, so the next note screen starts with nothing selected.
        lifecycleScope.launch(Dispatchers.Main) {
            tagViewModel.updateMedia(emptyList())
            findNavController().popBackStack()
        }
    }

    /**
     * @param visible Boolean to determine whether the tag panel should be visible on the screen.
     */
    internal fun setTagPanelVisible(visible: Boolean) {
        // Showing the panel hides the tag icon group with INVISIBLE, which keeps its layout space,
        // while the strip and both dividers switch between VISIBLE and GONE.
        binding.tagIconGroup.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        binding.tagComponent.visibility = if (visible) View.VISIBLE else View.GONE
        binding.divider1.visibility = if (visible) View.VISIBLE else View.GONE
        binding.divider2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // ---- View.OnClickListener Implementation ----

    override fun onClick(v: View) {
        ClickGuard.throttle {
            when (v.id) {
                R.id.back_button ->
                    navigateUp()

                R.id.done_button -> {
                    // Trimmed, so whitespace-only text reaches the helpers as empty and counts as
                    // nothing to save.
                    val bodyText = binding.contentEditText.text.toString().trim()

                    // Saving and removing the draft run as two separate coroutines in the
                    // fragment's scope, with no order between them.
                    launch {
                        when (true) {
                            (navArgs.noteId != null) ->
                                HashtagSaveCoroutine(
                                    fragment = this@AddTextNoteFragment,
                                    text = bodyText,
                                ).invoke()
                            else ->
                                NoteSaveCoroutine(
                                    fragment = this@AddTextNoteFragment,
                                    text = bodyText,
                                ).invoke()
                        }
                    }
                    launch {
                        DraftSaveCoroutine(this@AddTextNoteFragment).invoke()
                    }
                }
            }
        }
    }
}
