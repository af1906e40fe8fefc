/*
 * Runs a note search screen: a text field drives either a keyword search or, for input shaped like
 * #word, a tag search on an activity-scoped view model, and that model's searchResults flow fills
 * a two-column staggered result grid. While the field is empty, a tag list is shown in place of
 * results and the grid is cleared. onCreateView builds the binding that every later callback
 * reads, so nothing may touch binding before it runs. onViewCreated installs a window-insets
 * listener on the decor view and marks the decor with this fragment, so onDestroyView removes only
 * its own listener. Back press and the cancel button both end in exitSearch, which may copy the
 * selected tag before navigating up.
 */
package com.lorleto.prirelia.content.ui.note.search

import adapter.NoteAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import animator.ItemAnimator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialSharedAxis
import common.ClickDebouncer
import common.StatusBarHelper
import common.ViewBinder
import databinding.FragmentSearchBinding
import keyboard.showSoftInput
import kotlinx.coroutines.launch
import search.BaseFragment
import search.InputTouchListener
import search.InsetsListener
import search.ResultLayoutConfig
import search.ResultStateHolder
import search.SearchItemListener
import search.SearchNoteLongListener
import search.SearchTouchListener
import search.TagAdapter
import search.TagClickListener
import utils.disableOverScroll
import utils.isDarkTheme
import utils.setCursorTint
import viewmodel.ImagePreviewViewModel
import viewmodel.NoteViewModel
import java.util.regex.Pattern

/**
 * Acts as its own click, text-change and app-bar offset listener; all three are registered in
 * onViewCreated, so none fire before the binding and adapters exist.
 */
class SearchFragment :
    BaseFragment(),
    View.OnClickListener, TextWatcher, AppBarLayout.OnOffsetChangedListener {

    /**
     * Both view models are scoped to the activity, so a value written here, such as selectedTag in
     * exitSearch, is still held after this fragment is popped.
     */
    val searchViewModel: NoteViewModel by activityViewModels()
    val tagViewModel: ImagePreviewViewModel by activityViewModels()

    lateinit var binding: FragmentSearchBinding

    lateinit var tagAdapter: TagAdapter
    lateinit var searchAdapter: NoteAdapter

    /**
     * Read only by exitSearch: when true, the tag held by tagViewModel is copied onto
     * searchViewModel before leaving.
     */
    var tagSelected = false
    var keyboardShown = false

    /**
     * performSearch uses matches(), so the whole input must be a '#' followed by one or more word
     * characters: "#work_1" matches, while "#", "#two words" and "#café" do not, since \w here
     * covers only ASCII letters, digits and underscore.
     */
    val tagPattern: Pattern = Pattern.compile("#\\w+")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared-axis transitions along Z, 250 ms each: forward when another screen opens over
        // this one, backward when this screen comes back.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = 250L
        }

        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = 250L
        }

        // Tied to this fragment's lifecycle, so the callback is only registered while the fragment
        // is started and is removed when it is destroyed; backCallback is a property set during
        // construction, so it already exists here.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131427405, container, false)
        // Id of the first required child view that is missing
        var missingId = 2131230856
        // Each step sets missingId before the lookup it guards, so reaching the throw below names
        // the first absent view; the image button and linear layout lookups only check presence,
        // and those views are not kept in the binding.
        val appBar = ViewBinder.findChildViewById(view, 2131230856) as AppBarLayout?
        if (appBar != null) {
            missingId = 2131230898
            val cancelButton = ViewBinder.findChildViewById(view, 2131230898) as AppCompatTextView?
            if (cancelButton != null) {
                missingId = 2131231438
                if ((ViewBinder.findChildViewById(view, 2131231438) as AppCompatImageButton?) != null) {
                    missingId = 2131231441
                    val searchInput = ViewBinder.findChildViewById(view, 2131231441) as AppCompatEditText?
                    if (searchInput != null) {
                        missingId = 2131231443
                        if ((ViewBinder.findChildViewById(view, 2131231443) as LinearLayout?) != null) {
                            missingId = 2131231446
                            val resultRecycler = ViewBinder.findChildViewById(view, 2131231446) as RecyclerView?
                            if (resultRecycler != null) {
                                missingId = 2131231447
                                val tagTitle = ViewBinder.findChildViewById(view, 2131231447) as AppCompatTextView?
                                if (tagTitle != null) {
                                    missingId = 2131231570
                                    val tagRecycler = ViewBinder.findChildViewById(view, 2131231570) as RecyclerView?
                                    if (tagRecycler != null) {
                                        // Reached only when all nine lookups succeed; the root is
                                        // cast to CoordinatorLayout without a check, so a layout
                                        // with another root type throws ClassCastException here.
                                        binding = FragmentSearchBinding(
                                            view as CoordinatorLayout,
                                            appBar,
                                            cancelButton,
                                            searchInput,
                                            resultRecycler,
                                            tagTitle,
                                            tagRecycler,
                                        )

                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so the status bar setting follows the current theme again
        // whenever this screen returns; both flags passed are the inverse of darkTheme.
        val darkTheme = isDarkTheme(requireActivity())

        StatusBarHelper.setLightStatusBars(
            requireActivity().window,
            !darkTheme,
            !darkTheme,
        )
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

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set on the decor view rather than this fragment's root, so it covers the whole window;
        // the tag set next records which fragment owns the listener, for the check in
        // onDestroyView.
        ViewCompat.setOnApplyWindowInsetsListener(
            requireActivity().window.decorView,
            InsetsListener(this),
        )
        requireActivity().window.decorView.tag = this

        // Search input
        binding.searchInput.requestFocus()

        // Show soft keyboard
        showSoftInput(requireActivity().window, binding.searchInput)

        // Set cursor color
        binding.searchInput.textCursorDrawable?.setTintList(binding.searchInput.hintTextColors)
        binding.searchInput.setCursorTint(ContextCompat.getColor(requireContext(), 2131034376))

        // Tag list
        val tagRecycler = binding.tagRecycler
        tagRecycler.disableOverScroll()
        tagAdapter = TagAdapter(TagClickListener(this, binding))
        tagRecycler.adapter = tagAdapter
        tagRecycler.setOnTouchListener(SearchTouchListener(this, binding))

        // Result list
        val layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL,
        )

        val searchRecycler = binding.resultRecycler
        searchRecycler.layoutManager = layoutManager
        OvershootInterpolator(1f)
        searchRecycler.itemAnimator = ItemAnimator()
        searchAdapter = NoteAdapter(
            SearchItemListener(this, binding),
            SearchNoteLongListener(this, binding),
            ResultLayoutConfig(0),
            ResultStateHolder(),
        )
        searchAdapter.shouldAnimateTags = false
        searchRecycler.adapter = searchAdapter
        searchRecycler.setOnTouchListener(InputTouchListener(this, binding))

        binding.searchInput.addTextChangedListener(this)
        binding.appBar.addOnOffsetChangedListener(this)
        binding.cancelButton.setOnClickListener(this)

        searchViewModel.loadTags()

        // Collection is bound to the view lifecycle, so it stops with onDestroyView and starts
        // again with the next view; each emitted list replaces the grid's contents.
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.searchResults.collect { notes ->
                searchAdapter.submitList(notes)
            }
        }
    }

    // Callback for search input changed
    override fun afterTextChanged(editable: Editable?) {
        // Non-empty input hides the tag list and searches. Empty input restores the tag list,
        // shows tagTitle only if some tag is selected and clears the results, so deleting the last
        // character empties the grid without a search.
        if (!TextUtils.isEmpty(editable)) {
            binding.resultRecycler.visibility = View.VISIBLE
            binding.tagRecycler.visibility = View.GONE
            performSearch(editable!!)
        } else {
            val tagFilter = binding.tagTitle
            tagFilter.visibility = if (tagAdapter.selectedTags.isEmpty()) View.GONE else View.VISIBLE
            binding.tagTitle.setText(2131886173)
            binding.tagRecycler.visibility = View.VISIBLE
            searchAdapter.submitList(emptyList())
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // do nothing
    }

    /**
     * The offset runs from 0 when fully expanded to minus totalScrollRange when fully collapsed,
     * so alpha fades from 1 to 0: with a range of 200 and an offset of -50, alpha is 150 / 200 =
     * 0.75.
     */
    override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
        // Make tag filter view translucent when scrolling
        val scrollRange = layout.totalScrollRange
        val percentage = (scrollRange + i).toFloat() / scrollRange
        binding.tagTitle.alpha = percentage
    }

    // Go back to the previous screen
    fun exitSearch() {
        // Carry the selected tag over to the note view model
        if (tagSelected) {
            searchViewModel.selectedTag = tagViewModel.selectedTag
        }

        // The tag copy above happens first, so it is already set on the shared view model when
        // navigation starts.
        findNavController().navigateUp()
    }

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore a click that follows the previous one within 300 ms
        if (currentTimeMillis - ClickDebouncer.lastClickTime > 300L) {
            exitSearch()
        }
        // The timestamp is updated even for an ignored click, so quick repeated taps keep being
        // ignored: taps at 1000, 1200 and 1450 ms exit only on the first, since each gap from the
        // tap before is 300 ms or less. The time is kept on ClickDebouncer, not on this fragment.
        ClickDebouncer.lastClickTime = currentTimeMillis
    }

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // do nothing
    }

    // Search according to input
    fun performSearch(sequence: CharSequence) {
        // A '#' input goes to tag search only when the whole text matches tagPattern, with the '#'
        // removed, so "#work" searches the tag "work"; a '#' input that does not match hides
        // tagTitle and clears the grid without a query; any other text is a keyword search on the
        // full string.
        when {
            TextUtils.isEmpty(sequence) -> return
            sequence[0] == '#' -> {
                if (tagPattern.matcher(sequence).matches()) {
                    searchViewModel.searchByTag(sequence.subSequence(1, sequence.length).toString())
                } else {
                    binding.tagTitle.visibility = View.GONE
                    searchAdapter.submitList(emptyList())
                }
            }

            else -> {
                searchViewModel.searchByKeyword(sequence.toString())
            }
        }
    }

    // Back press callback to exit search fragment
    val backCallback = object : OnBackPressedCallback(true) {
        // Always enabled, so while it is registered it takes every back press and routes it
        // through exitSearch instead of the default back handling.
        override fun handleOnBackPressed() {
            exitSearch()
        }
    }
}
