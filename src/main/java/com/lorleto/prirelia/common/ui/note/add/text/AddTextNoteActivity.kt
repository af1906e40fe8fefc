/*
 * Lets the user write a new text note, or edit an existing one, with hashtags and attached images,
 * and keeps an unsaved draft in DataStore. onCreate sets things up in order: images from the
 * intent and the media selector go into the view model's image list, a debounced collector saves
 * the editor text as a draft, and the stored draft is read back before any text listener is
 * attached. Each edit emits a tick into textChangeFlow, updates the tag suggestion panel in
 * onTextChanged and bolds hashtags in afterTextChanged. Pressing back removes the draft, then
 * creates or updates the note; a failed create writes the draft back and restarts saving.
 */
package com.lorleto.prirelia.common.ui.note.add.text

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.recyclerview.widget.LinearLayoutManager

import unnamed.ClickDebouncer

import com.lorleto.prirelia.common.R
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity

import unnamed.NoteDraft

import unnamed.NoteType

import unnamed.KeyboardUtils
import unnamed.LoadingDialog
import unnamed.MediaSelector
import unnamed.TagTextUtils

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import unnamed.AppTheme

/**
 * The activity serves as the click listener for the toolbar views and as a second TextWatcher on
 * the editor, alongside the anonymous watcher that feeds textChangeFlow.
 */
class AddTextNoteActivity :
    AddTextNoteBaseActivity(),
    View.OnClickListener,
    TextWatcher {

    // DataStore key under which the unsaved draft is kept
    val draftStorageKey = "AddTextNoteFragmentStorage"

    // Ticks on every text change; collected with a debounce to persist the draft
    val textChangeFlow = MutableSharedFlow<Long>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val viewModel: AddTextNoteViewModel by viewModels()

    /**
     * Comes from the "noteId" extra; null means back creates a new note instead of updating one.
     */
    var noteId: String? = null

    lateinit var binding: ActivityAddTextNoteBinding
    lateinit var tagCollapsingAdapter: TagAdapter
    lateinit var tagExpandAdapter: TagAdapter
    lateinit var mediaSelector: MediaSelector

    var keyboardVisible = false
    var keyboardHeight = 0

    /**
     * This collector is cancelled on back and replaced through startDraftSaving when a create
     * returns null.
     */
    var saveJob: Job? = null

    // Attached images, wrapped in the app theme
    val imagesContent: @Composable () -> Unit = {
        AppTheme {
            AttachedImages(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        noteId = intent.getStringExtra("noteId")

        // Images handed over as uri strings are attached with fresh ids, on the first creation only:
        // after recreation the view model holds them already.
        intent.getStringArrayExtra("imageUris")?.let { imageUris ->
            if (savedInstanceState == null && imageUris.isNotEmpty()) {
                // Each uri gets a random UUID as its id, so two equal uri strings still become two
                // pairs with distinct ids.
                val uris = imageUris.map { uriString ->
                    UUID.randomUUID().toString() to Uri.parse(uriString)
                }
                viewModel.images.addAll(uris)
            }
        }

        mediaSelector = MediaSelector()
        // Picked and captured images join the same list as the intent's images, each with a fresh
        // UUID; savedInstanceState is passed along with the capture uri stored in
        // onSaveInstanceState.
        mediaSelector.register(
            activity = this,
            savedInstanceState = savedInstanceState,
            onImagesPicked = { uris: List<Uri> ->
                viewModel.images.addAll(uris.map { uri -> UUID.randomUUID().toString() to uri })
            },
            onImageCaptured = { uri: Uri ->
                viewModel.images.add(UUID.randomUUID().toString() to uri)
            },
        )

        // Persist the draft once typing has paused
        saveJob = startDraftSaving()

        binding = ActivityAddTextNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Restore the draft before the editor is used
        runBlocking {
            // runBlocking waits for the first DataStore read, so the draft is in the editor before
            // any TextWatcher is added; appending it neither emits a save tick nor opens the tag
            // panel.
            restoreDraft()
        }

        binding.text.textCursorDrawable?.setTint(getColor(R.color.blue_500))

        // The tag item height serves as item spacing for the expanded list and also goes to the
        // insets listener along with gap.
        val allMedia = resources.getDimensionPixelOffset(R.dimen.tag_expand_item_height)
        val gap = resources.getDimensionPixelOffset(R.dimen.gap_14)

        // The horizontal strip routes taps through CollapsingTagClickListener, while the expanded
        // flex list inserts the tapped tag into the text directly.
        tagCollapsingAdapter = TagAdapter(CollapsingTagClickListener(this))
        binding.tagsRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.tagsRecycler.adapter = tagCollapsingAdapter

        tagExpandAdapter = TagAdapter { tag -> insertTag(tag) }
        binding.tagsExpandRecycler.applyFlexLayout()
        binding.tagsExpandRecycler.addItemSpacing(allMedia)
        binding.tagsExpandRecycler.adapter = tagExpandAdapter

        binding.text.setHandleColor(getColor(R.color.zinc_100))
        binding.text.requestFocus()
        binding.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // tryEmit cannot fail here, because with one extra slot and DROP_OLDEST a new tick
                // replaces an unconsumed one; only the timing matters, not the value.
                textChangeFlow.tryEmit(System.currentTimeMillis())
            }
        })

        KeyboardUtils.showSoftInput(window, binding.text)
        ViewCompat.setOnApplyWindowInsetsListener(
            window.decorView,
            KeyboardInsetsListener(this, allMedia, gap),
        )

        binding.text.addTextChangedListener(this)

        binding.back.setOnClickListener(this)
        binding.takeMedia.setOnClickListener(this)
        binding.image.setOnClickListener(this)
        binding.setPin.setOnClickListener(this)
        binding.remind.setOnClickListener(this)
        binding.tagsExpandGroup.setOnClickListener(this)
        binding.more.setOnClickListener(this)
        binding.mediaPreview.setOnClickListener(this)

        // Each collector receives the activity and runs in its own coroutine.
        launch(block = TagSuggestionCollector(this))
        launch(block = TagExpandCollector(this))
        launch(block = NoteContentLoader(this))
        launch(block = ImageChangeCollector(this))
        launch(block = KeyboardStateCollector(this))
    }

    private suspend fun restoreDraft() {
        // Only the first preferences snapshot is used; a missing key returns without touching the
        // editor.
        val draftNote = dataStore.data
            .map { preferences ->
                preferences[stringPreferencesKey(draftStorageKey)]?.let { Json.decodeFromString<NoteDraft>(it) }
            }
            .firstOrNull() ?: return
        // A draft with null or empty text leaves the editor as it is.
        val restoredText = draftNote.text.orEmpty()
        if (restoredText.isNotEmpty()) {
            binding.text.append(restoredText)
        }
    }

    /**
     * debounce(500) saves only after 500 ms without a new tick; for example, ticks at 0, 200 and
     * 400 ms give one save at about 900 ms.
     */
    private fun startDraftSaving(): Job = launch {
        textChangeFlow
            .debounce(500)
            .collect {
                // The text is read from the editor at save time, so the latest content is stored.
                val draft = NoteDraft(binding.text.text.toString())
                dataStore.edit { preferences ->
                    preferences[stringPreferencesKey(draftStorageKey)] = Json.encodeToString(draft)
                }
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This keeps a pending camera capture uri across recreation; nothing is written when there
        // is none.
        mediaSelector.captureImageUri?.let { outState.putParcelable("capture_image_uri", it) }
    }

    override fun onClick(v: View) {
        // Only back has an action; the other registered views fall through to Unit.
        ClickDebouncer.debounce {
            when (v) {
                binding.back -> {
                    // Stop saving the draft and drop the stored one
                    val clearJob = launch {
                        // Saving stops and the stored draft is removed on back; if creating a new
                        // note returns null, the draft is written back and saving resumes.
                        saveJob?.cancel()
                        dataStore.edit { preferences ->
                            preferences.remove(stringPreferencesKey(draftStorageKey))
                        }
                    }
                    // The text is captured once here, so both branches save this snapshot.
                    val text = binding.text.text?.toString()
                    if (noteId == null) {
                        launch {
                            // Only the uris are passed on, and createNote receives newly generated
                            // ids for them.
                            val imageUris = viewModel.images.map { it.second }
                            // With no text and no images, the activity closes without creating a
                            // note.
                            if (text.isNullOrEmpty() && imageUris.isEmpty()) {
                                finish()
                                return@launch
                            }
                            val note = LoadingDialog.runWithLoading(
                                this@AddTextNoteActivity,
                                getString(R.string.saving_note_message),
                            ) {
                                // Tags are the "tags" extra plus hashtags from the text,
                                // deduplicated in order; for example, [a, b] and [b, c] give [a,
                                // b, c].
                                viewModel.noteRepository.createNote(
                                    text ?: "",
                                    NoteType.NOTE,
                                    (intent.getStringArrayListExtra("tags").orEmpty() + binding.text.hashtags).distinct(),
                                    imageUris.map { uri -> UUID.randomUUID().toString() to uri },
                                    null,
                                    null,
                                    intent.getStringExtra("parentId"),
                                    true,
                                    true,
                                )
                            }
                            if (note != null) {
                                // The note's detail page (NoteDetailActivity is its older rendering, out of the build).
                                val intent = Intent(this@AddTextNoteActivity, NoteDetailComposeActivity::class.java)
                                intent.putExtra("id", note.id)
                                startActivity(intent)
                                finish()
                            } else {
                                // Waiting for clearJob keeps its removal from running after the
                                // draft is written back.
                                clearJob.join()
                                dataStore.edit { preferences ->
                                    preferences[stringPreferencesKey(draftStorageKey)] = Json.encodeToString(NoteDraft(text ?: ""))
                                }
                                // clearJob cancelled the old collector, so a new one resumes
                                // saving.
                                saveJob = startDraftSaving()
                            }
                        }
                    } else {
                        launch {
                            // Emptied text closes without updating the stored note.
                            if (text.isNullOrEmpty()) {
                                finish()
                            } else {
                                // noteId is non-null in this branch; the note gets the new text
                                // and its hashtags.
                                viewModel.noteRepository.updateNote(
                                    noteId!!,
                                    text,
                                    binding.text.hashtags,
                                    null,
                                    null,
                                    null,
                                    true,
                                )
                                finish()
                            }
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * This decides the tag panel's state. A '#' just before the cursor opens it with an empty
     * query. Otherwise the text from the first '#' to the end must match hashtagPattern; for
     * example, "hi #wor" yields the candidate "#wor" and a search for "wor".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) return
        val selection = binding.text.selectionStart
        if (!TextUtils.isEmpty(s)) {
            // A '#' was just typed in front of the cursor
            if (selection > 0 && s[binding.text.selectionStart - 1] == '#') {
                setTagPanelVisible(true)
                launch { viewModel.clearTagQuery() }
                return
            }
            // Only the first '#' counts, wherever the cursor is.
            val hashtagStart = s.indexOf('#')
            if (hashtagStart > -1) {
                val tryToCompleteHashtag = s.subSequence(hashtagStart, s.length)
                if (binding.text.hashtagPattern.matcher(s.subSequence(hashtagStart, s.length)).matches()) {
                    setTagPanelVisible(true)
                    launch {
                        // The leading '#' is dropped before searching.
                        viewModel.searchTags(
                            tryToCompleteHashtag.subSequence(1, tryToCompleteHashtag.length).toString()
                        )
                    }
                } else {
                    setTagPanelVisible(false)
                    launch { viewModel.clearTagQuery() }
                }
            } else {
                setTagPanelVisible(false)
                launch { viewModel.clearTagQuery() }
            }
        } else {
            setTagPanelVisible(false)
            launch { viewModel.clearTagQuery() }
        }
    }

    /**
     * This bolds every hashtagPattern match in the whole text after each edit; exclusive spans
     * don't grow when typing at their edges.
     */
    override fun afterTextChanged(s: Editable) {
        binding.text.text?.let { editable ->
            val matcher = binding.text.hashtagPattern.matcher(editable)
            while (matcher.find()) {
                editable.setSpan(StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    fun insertTag(tag: String) {
        TagTextUtils.insertTag(tag, binding.text, binding.text.hashtagPattern)
    }

    /**
     * Showing the panel makes the main group INVISIBLE, so it keeps its space, and reveals the tag
     * strip, its background and the expand group; hiding reverses this with GONE.
     */
    fun setTagPanelVisible(visible: Boolean) {
        binding.group.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        binding.tagsRecycler.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tagsBackground.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tagsExpandGroup.isGone = !visible
    }
}
