/*
 * Screen for writing a text note that offers hashtag tags as the user types and starts image
 * capture or picking. onViewCreated restores any saved capture Uri, fills two tag lists from
 * tagViewModel flows, installs a window-insets listener on the decor view and routes clicks and
 * text edits back into this fragment. A '#' just before the cursor swaps the tools row for the tag
 * rows, and each edit re-bolds every hashtag match. Back first closes open panels; only then does
 * navigateBack emit to noteViewModel and pop the back stack.
 */
package com.lorleto.prirelia.content.ui.note.add.text

import addtext.AddTextNoteArgs
import addtext.BaseFragment
import addtext.CaptureImageCallback
import addtext.ClickRunnable
import addtext.PickImageCallback
import addtext.TagAdapter
import addtext.TagItemClickListener
import addtext.WindowInsetsListener

import android.graphics.Typeface
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.b_2
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import common.TagExpandListener

import databinding.FragmentAddTextNoteBinding

import helper.ClickDebouncer
import helper.StatusBarHelper

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import ui.WindowHelper

import utils.ThemeUtils
import utils.ViewUtils

import viewmodel.AppViewModel
import viewmodel.ImagePreviewViewModel
import viewmodel.NoteViewModel
import com.google.android.material.transition.MaterialFadeThrough

/**
 * Acts as its own click listener and text watcher, so every wired view ends up in onClick and
 * every edit in the three TextWatcher callbacks.
 */
class AddTextNoteFragment : BaseFragment(), View.OnClickListener, TextWatcher {

    /**
     * Assigned in onCreateView; being lateinit, any read before that throws.
     */
    lateinit var binding: FragmentAddTextNoteBinding
    lateinit var captureImageLauncher: ActivityResultLauncher<Uri>
    /**
     * Kept across recreation through KEY_IMAGE_URI; it is written only when non-null, so a restore
     * without the key leaves it null.
     */
    var captureImageUri: Uri? = null
    lateinit var imagePickerLauncher: ActivityResultLauncher<String>

    lateinit var tagCollapsingAdapter: TagAdapter
    lateinit var tagExpandAdapter: TagAdapter

    /**
     * All three are activity-scoped, so other fragments of the same activity get the same
     * instances.
     */
    val noteViewModel: ImagePreviewViewModel by activityViewModels()
    val sharedViewModel: AppViewModel by activityViewModels()
    val tagViewModel: NoteViewModel by activityViewModels()

    val navArgs: AddTextNoteArgs by navArgs()

    var dialog: b_2? = null

    var isFirstTime = true

    /**
     * Enabled from construction; registered with the fragment as owner, so it only intercepts back
     * while the fragment is at least STARTED.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Close the tool and tag panels first; leave only when none of them is shown.
            if (binding.noteToolsGroup.isVisible || binding.tagCollapsingRecyclerView.isVisible || binding.tagExpandRecyclerView.isVisible) {
                // isInvisible hides these views but keeps their layout space, unlike GONE.
                binding.noteToolsGroup.isInvisible = true
                binding.tagExpandRecyclerView.isInvisible = true
                binding.tagBgView.isInvisible = true
                binding.expandTagImageView.isInvisible = true
                binding.tagCollapsingRecyclerView.isInvisible = true
                activity?.let { WindowHelper.hideKeyboard(it.window, binding.noteEditText) }
            } else {
                navigateBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = MaterialFadeThrough().apply {
            c = 300L
        }

        // Tied to the fragment's lifecycle rather than the view's, so it is registered once and
        // outlives view recreation.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentAddTextNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, so returning to this screen restores light system-bar icons
        // on a light theme and dark ones on a dark theme.
        val isDarkTheme = ThemeUtils.isDarkMode(requireActivity())
        StatusBarHelper.setLightSystemBars(requireActivity().window, !isDarkTheme, !isDarkTheme)
    }

    override fun onDestroyView() {
        // Cleared only while this screen's listener stands: the next screen sets its own before
        // an exit transition ends and this runs.
        val decorView = requireActivity().window.decorView
        // Identity check against the marker set in onViewCreated.
        if (decorView.tag === this) {
            ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
            decorView.tag = null
        }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        captureImageUri?.let { outState.putParcelable(KEY_IMAGE_URI, it) }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // API 33 and up uses the typed getParcelable; older versions need the deprecated one,
            // which is why the method carries @Suppress.
            captureImageUri = when {
                SDK_INT >= TIRAMISU -> it.getParcelable(
                    KEY_IMAGE_URI, Uri::class.java
                )

                else -> it.getParcelable<Uri>(KEY_IMAGE_URI)
            }
        }

        binding.noteEditText.textCursorDrawable?.setTint(
            ContextCompat.getColor(requireContext(), 2131034270)
        )

        // This spacing feeds both the expanded list's item spacing and the insets listener.
        val tagItemSpacing = resources.getDimensionPixelOffset(2131099840)
        tagCollapsingAdapter = TagAdapter(
            tagItemClickListener = TagItemClickListener(0, this),
        )
        binding.tagCollapsingRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.tagCollapsingRecyclerView.adapter = tagCollapsingAdapter

        tagExpandAdapter = TagAdapter(
            tagItemClickListener = TagExpandListener(1, this)
        )
        ViewUtils.removeItemAnimator(binding.tagExpandRecyclerView)
        ViewUtils.setItemSpacing(binding.tagExpandRecyclerView, tagItemSpacing)
        binding.tagExpandRecyclerView.adapter = tagExpandAdapter

        ViewUtils.setCursorColor(binding.noteEditText, ContextCompat.getColor(requireContext(), 2131034376))
        // Focus comes first because the keyboard is shown for the focused view.
        binding.noteEditText.requestFocus()
        WindowHelper.showKeyboard(requireActivity().window, binding.noteEditText)

        val tabletPadding =
            resources.getDimensionPixelOffset(2131099842)
        // The decor view's tag marks this fragment as owner of the listener, which is what
        // onDestroyView checks before clearing it.
        ViewCompat.setOnApplyWindowInsetsListener(
            requireActivity().window.decorView,
            WindowInsetsListener(this, tagItemSpacing, tabletPadding)
        )
        requireActivity().window.decorView.tag = this

        binding.noteEditText.addTextChangedListener(this)
        binding.saveImageView.setOnClickListener(this)
        binding.hashtagTextView.setOnClickListener(this)
        binding.tagImageView.setOnClickListener(this)
        binding.captureImageView.setOnClickListener(this)
        binding.pickImageView.setOnClickListener(this)
        binding.expandTagImageView.setOnClickListener(this)
        binding.imageContainer.setOnClickListener(this)
        binding.backImageView.setOnClickListener(this)

        // Both launchers are registered again each time the view is created, replacing the
        // previous instances.
        imagePickerLauncher =
            registerForActivityResult(e.d_2(), PickImageCallback(this))

        captureImageLauncher = registerForActivityResult(e.h(), CaptureImageCallback(this))

        // Requested before collection starts, so the flows below can deliver fresh tag lists.
        tagViewModel.refreshTags()

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run while the view lifecycle is at least CREATED; they are cancelled
            // below that and restarted if it comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest drops work on an older list once a newer one arrives; the
                    // scroll runs in the submit callback, after the diff is applied.
                    tagViewModel.allCollapsingTagsWithNoteCount.collectLatest { tagItems ->
                        tagCollapsingAdapter.submitList(tagItems) {
                            binding.tagCollapsingRecyclerView.scrollToPosition(0)
                        }
                        // An empty list hides the row, but a non-empty one does not show it again;
                        // showing it is left to updateToolsVisibility.
                        if (tagItems.isEmpty()) {
                            binding.tagCollapsingRecyclerView.isVisible = false
                        }
                    }
                }

                launch {
                    tagViewModel.allExpandTagsWithNoteCount.collectLatest { tagItems ->
                        tagExpandAdapter.submitList(tagItems)
                    }
                }
            }
        }
    }

    fun navigateBack() {
        // The emit happens before the pop, while this fragment is still on the back stack.
        noteViewModel.emit(Unit)
        findNavController().popBackStack()
    }

    override fun onClick(v: View) {
        // Clicks are not handled here; each is wrapped with its view and passed to the debouncer,
        // and ClickRunnable does the per-view dispatch.
        ClickDebouncer.debounce(ClickRunnable(v, this))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Uses the edit text's cursor rather than start/count. Example: text "hi #" with the cursor at
     * 4 gives s[3] == '#', so tags show; with the cursor at 0 the check short-circuits to false.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Tags are offered while the character just before the cursor is '#'.
        val isHashtag = !TextUtils.isEmpty(s) && binding.noteEditText.selectionStart > 0 &&
                s[binding.noteEditText.selectionStart - 1] == '#'
        updateToolsVisibility(isHashtag)
    }

    /**
     * All bold StyleSpans are removed first, so text that no longer matches loses its bold; this
     * also strips bold that did not come from hashtags. EXCLUSIVE_EXCLUSIVE keeps characters typed
     * at a match's edges unbolded until the next pass checks them.
     */
    override fun afterTextChanged(s: Editable) {
        binding.noteEditText.text?.let { text ->
            text.getSpans(0, text.length, StyleSpan::class.java)
                .filter { it.style == Typeface.BOLD }
                .forEach { text.removeSpan(it) }
            val matcher = binding.noteEditText.hashtagPattern.matcher(text)
            while (matcher.find()) {
                text.setSpan(
                    StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * The tools group only becomes invisible and keeps its space; the other three go GONE when
     * hidden. The expanded tag list is not changed here.
     */
    fun updateToolsVisibility(isTagShowing: Boolean) {
        binding.noteToolsGroup.isInvisible = isTagShowing
        binding.tagCollapsingRecyclerView.isVisible = isTagShowing
        binding.tagBgView.isVisible = isTagShowing
        binding.expandTagImageView.isVisible = isTagShowing
    }

    /**
     * A non-empty selection is replaced by text. Otherwise text is inserted at the cursor; for
     * example, selection 3..7 becomes text, while cursor 5 inserts at 5.
     */
    fun insertTextAtCursor(text: String) {
        val startSelection = binding.noteEditText.selectionStart
        val endSelection = binding.noteEditText.selectionEnd

        binding.noteEditText.editableText.apply {
            if (endSelection - startSelection > 0) {
                replace(startSelection, endSelection, text)
            } else {
                insert(startSelection, text)
            }
        }
    }

    companion object {
        private const val KEY_IMAGE_URI = "capture_image_uri"
    }

}
