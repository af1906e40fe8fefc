/*
 * Runs a note search screen in which the text field sends queries to an activity-shared note view
 * model, and that model's result stream fills a staggered grid adapter. onCreateView binds the
 * layout's views into a binding object, and onViewCreated then sets up focus, the keyboard, the
 * adapter, the listeners and the result collector. Text that starts with '#' is checked as a tag
 * query, any other text is a keyword query, and an empty field clears the list. The cancel button
 * and back press both leave through exitSearch, which may first reapply the tag filter from the
 * shared tag view model.
 */
package com.lorleto.prirelia.common.ui.note.search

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
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import animation.NoteItemAnimator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialSharedAxis
import databinding.FragmentSearchBinding
import helper.ClickDebounce
import helper.showKeyboard
import insets.FragmentInsetsListener
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import listing.NoteAdapter
import notes.NoteCallback
import search.BaseSearchFragment
import search.InitialKeywordRunnable
import search.SearchFragmentArgs
import search.SearchNoteCallback
import search.SearchNoteClickListener
import search.SearchNoteLongClickListener
import search.SearchTouchListener
import util.EditTextUtils
import util.SystemBarUtils
import util.ThemeUtils
import viewmodel.NoteViewModel
import viewmodel.TagViewModel

class SearchFragment : BaseSearchFragment(), View.OnClickListener, TextWatcher, AppBarLayout.OnOffsetChangedListener {

    private val searchArgs: SearchFragmentArgs by navArgs()

    /**
     * The instance is scoped to the host activity, so the search state it holds is shared with
     * other fragments of that activity.
     */
    val noteViewModel: NoteViewModel by activityViewModels()
    private val tagViewModel: TagViewModel by activityViewModels()

    /**
     * Assigned in onCreateView, so every listener that touches it relies on that method having
     * returned first.
     */
    lateinit var binding: FragmentSearchBinding
    /**
     * Assigned in onViewCreated before the text listener is registered, because afterTextChanged
     * submits lists to it.
     */
    lateinit var searchAdapter: NoteAdapter

    var isPendingSearch = false

    /**
     * Read only by exitSearch; when true, leaving the screen reapplies the tag filter.
     */
    var shouldApplyTags = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Entry slides forward on the Z axis and return slides backward, each over 250 ms.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = 250L
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = 250L
        }

        // Registered with this fragment as lifecycle owner, so the dispatcher only calls it while
        // the fragment is started and drops it on destroy; the property initializer has already
        // run at construction.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131427406, container, false)

        // Holds the id of the view being looked up, reported if it is missing
        var missingId = 2131230863
        // Each lookup first stores its id in missingId, so the exception names the first view that
        // is absent; for example, if the app bar is found but the cancel button is not, the second
        // id is reported. Two lookups only check presence and are not passed to the binding.
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, 2131230863)
        if (appBarLayout != null) {
            missingId = 2131230907
            val cancelButton = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131230907)
            if (cancelButton != null) {
                missingId = 2131231483
                if (ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131231483) != null) {
                    missingId = 2131231486
                    val searchEditText = ViewBindings.findChildViewById<AppCompatEditText>(view, 2131231486)
                    if (searchEditText != null) {
                        missingId = 2131231488
                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131231488) != null) {
                            missingId = 2131231491
                            val searchRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131231491)
                            if (searchRecyclerView != null) {
                                missingId = 2131231492
                                val searchResultTextView =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, 2131231492)
                                if (searchResultTextView != null) {
                                    // The layout's root must be a CoordinatorLayout, or this cast
                                    // throws ClassCastException.
                                    val root = view as CoordinatorLayout
                                    this.binding = FragmentSearchBinding(
                                        root,
                                        appBarLayout,
                                        cancelButton,
                                        searchEditText,
                                        searchRecyclerView,
                                        searchResultTextView
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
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

        val isNightMode = ThemeUtils.isNightMode(requireActivity())
        val window = requireActivity().window
        // Light bars are chosen in day mode and dark bars in night mode, and the same flag is
        // passed for both arguments.
        val lightSystemBars = !isNightMode
        SystemBarUtils.setLightSystemBars(window, lightSystemBars, lightSystemBars)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val decorView = requireActivity().window.decorView
        // Tagging the decor view with this fragment lets onDestroyView test by identity whether it
        // still owns the listener.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, FragmentInsetsListener(this))
        decorView.tag = this

        binding.apply {
            // Focus and the keyboard are given at once so the user can type without tapping the
            // field.
            searchEditText.requestFocus()
            requireActivity().window.showKeyboard(searchEditText)
            // The safe call skips tinting when the field has no cursor drawable.
            searchEditText.textCursorDrawable?.setTintList(searchEditText.hintTextColors)

            EditTextUtils.setTextHandleColor(searchEditText, requireContext().getColor(2131035065))

            searchRecyclerView.apply {
                layoutManager = StaggeredGridLayoutManager()
                OvershootInterpolator(1.0f)
                itemAnimator = NoteItemAnimator()
                searchAdapter = NoteAdapter(
                    SearchNoteClickListener(binding, this@SearchFragment),
                    SearchNoteLongClickListener(binding, this@SearchFragment),
                    NoteCallback(1),
                    SearchNoteCallback()
                ).apply {
                    selectionEnabled = false
                }
                adapter = searchAdapter
                setOnTouchListener(SearchTouchListener(binding, this@SearchFragment))
            }

            // Registered after searchAdapter exists, since the first text change already submits
            // to it.
            searchEditText.addTextChangedListener(this@SearchFragment)
            appBarLayout.addOnOffsetChangedListener(this@SearchFragment)
            cancelButton.setOnClickListener(this@SearchFragment)

            if (!searchArgs.archiveViewInitialKeyword.isNullOrEmpty()) {
                // Posted, not run inline, so it runs on a later turn of the main thread's queue
                // after this method has finished wiring the view.
                searchEditText.post(InitialKeywordRunnable(this, this@SearchFragment))
            }
        }

        // Called before collection starts, so the values the collector receives follow the reset.
        noteViewModel.resetSearch()

        // The view lifecycle scope cancels this collection when the view is destroyed, so the
        // adapter is not fed after the binding's views are gone.
        viewLifecycleOwner.lifecycleScope.launch {
            noteViewModel.searchResults.collect { notes ->
                searchAdapter.submitList(notes)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // An empty field clears the list directly without a query; results for non-empty text
        // arrive later through the searchResults collector.
        if (s.isNullOrEmpty()) {
            binding.searchResultTextView.isVisible = false
            searchAdapter.submitList(emptyList())
        } else {
            binding.searchResultTextView.isVisible = true
            performSearch(s)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The label fades as the app bar collapses: with a scroll range of 200, an offset of 0
        // gives 1.0, -100 gives 0.5 and -200 gives 0.
        val alpha =
            (appBarLayout.totalScrollRange + verticalOffset) / appBarLayout.totalScrollRange.toFloat()
        binding.searchResultTextView.alpha = alpha
    }

    override fun onClick(v: View) {
        // Clicks within 300 ms of the previous one are ignored
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - ClickDebounce.lastClickTime > 300L) {
            exitSearch()
        }
        // The time is stored even when the click is ignored, so taps at 0, 200 and 400 ms exit at
        // most once, because each gap is under 300.
        ClickDebounce.lastClickTime = currentTimeMillis
    }

    fun performSearch(s: CharSequence) {
        // The guard keeps s[0] from failing on empty input.
        if (TextUtils.isEmpty(s)) return
        if (s[0] == '#') {
            // The whole text must match, so "#work" searches tag "work", while "#" or "#work home"
            // clears the list and hides the label.
            if (tagPattern.matcher(s).matches()) {
                noteViewModel.searchByTag(s.subSequence(1, s.length).toString())
            } else {
                binding.searchResultTextView.isVisible = false
                searchAdapter.submitList(emptyList())
            }
        } else {
            noteViewModel.searchByKeyword(s.toString())
        }
    }

    /**
     * When shouldApplyTags is set, it passes the filter mode and the selection's second element,
     * converted only if non-null, to applyTagFilter before leaving.
     */
    fun exitSearch() {
        if (shouldApplyTags) {
            noteViewModel.applyTagFilter(
                tagViewModel.getFilterMode(),
                (tagViewModel.getTagSelection().second as Array<String>?)?.let { p8.m_2.r(it) }
            )
        }
        S1.c_2.a(this).o()
    }

    /**
     * It is enabled from construction, so while it is registered every back press goes to
     * exitSearch instead of the default back handling.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitSearch()
        }
    }

    companion object {
        /**
         * Compiled once and shared by every instance; \w covers letters, digits and underscore.
         */
        private val tagPattern = Pattern.compile("#\\w+")
    }

}
