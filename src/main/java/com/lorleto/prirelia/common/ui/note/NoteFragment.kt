/*
 * Runs the main note list screen: a two-column staggered grid of notes that loads more pages as
 * the user scrolls, a drawer whose list is built from header, entry, tag and folder items, a
 * toolbar title that follows the current tag or list scenario, and actions on selected or single
 * notes. Both view models are scoped to the activity, so their state outlives this screen's view.
 * Coroutines run on the fragment's own MainScope, which is cancelled only in onDestroy. Note
 * changes go through NoteViewModel on the IO dispatcher, and selection is then cleared back on the
 * main thread. onCreateView reuses an existing binding, and onViewCreated then skips its one-time
 * setup.
 */
package com.lorleto.prirelia.common.ui.note

import actions.NoteItemAction
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import anim.NoteItemAnimator
import capture.CaptureResultAction
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.NavigationMenuView
import config.ConfigKey
import databinding.FragmentNoteBinding
import dialogs.ExpiredConfirmAction
import dialogs.ExpiredDismissAction
import dialogs.MediaErrorAction
import editor.OpenNoteAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.Note
import navigation.NavEntryBinder
import navigation.NavFolderBinder
import navigation.NavHeaderBinder
import navigation.NavTagBinder
import navigation.NavigationAdapter
import navitems.NavEntryItem
import navitems.NavFolderItem
import navitems.NavHeaderItem
import navitems.NavTagItem
import notes.BaseFragment
import notes.NavFolderClickCallback
import notes.NavFolderLongClickCallback
import notes.NavHeaderCallback
import notes.NavTagCallback
import notes.NavigationItemCallback
import notes.NavigationItemDecoration
import notes.NoteAdapter
import notes.NoteClickAction
import notes.NoteInsetsListener
import notes.NoteMenuCallback
import notes.NoteSelectionCallback
import notes.FilterCollector
import notes.NavigationCollector
import notes.NoteListCollector
import notes.NoteListLoader
import notes.ScenarioCollector
import notes.SelectionCollector
import notes.SyncStateCollector
import notes.UserCollector
import picker.PickResultAction
import settings.AppSettings
import settings.appSettings
import sync.SyncStartTask
import tasks.FragmentTask
import theme.isNightMode
import theme.setLightSystemBars
import utils.MediaSelector
import utils.NavEntryCallback
import utils.applyEdgeToEdge
import utils.defaultTitle
import utils.logError
import utils.requestPermission
import utils.showConfirmDialog
import utils.throttleClick
import viewmodel.MainViewModel
import viewmodel.NoteChangeTask
import viewmodel.NoteViewModel

/**
 * Acts as its own click, app bar offset, toolbar menu and drawer listener, and as a
 * CoroutineScope, so a plain launch call anywhere in the class runs on coroutineScope.
 */
class NoteFragment :
    BaseFragment(),
    View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener,
    Toolbar.OnMenuItemClickListener,
    DrawerLayout.DrawerListener,
    CoroutineScope {

    /**
     * A MainScope pairs a SupervisorJob with the main dispatcher. It lives from construction until
     * onDestroy, so coroutines launched on it are not tied to the view lifecycle.
     */
    private val coroutineScope = MainScope()
    /**
     * Handing out the scope's context makes this fragment the receiver for every unqualified
     * launch in the class.
     */
    override val coroutineContext: CoroutineContext = coroutineScope.coroutineContext
    /**
     * Fades the title as the bar collapses. verticalOffset runs from 0 down to -totalScrollRange,
     * so with a range of 200 an offset of -50 gives (200 - 50) / 200 = 0.75, and full collapse
     * gives 0.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Calculate the alpha range based on the offset
        val alpha =
            (appBarLayout.totalScrollRange + verticalOffset) / appBarLayout.totalScrollRange.toFloat()

        // Set the alpha for fade-in and fade-out effect
        binding.titleText.alpha = alpha
    }
    /**
     * Set by the first onCreateView and kept for the fragment's whole life, not per view, so later
     * view creations return the same root.
     */
    private lateinit var binding: FragmentNoteBinding
    /**
     * Both view models are shared with the host activity, so their state survives a rebuild of
     * this fragment's view.
     */
    private val viewModel: NoteViewModel by activityViewModels()
    private val sharedViewModel: MainViewModel by activityViewModels()

    /**
     * Counts onResume calls. The first resume follows onViewCreated, which has already set the
     * title, so only later resumes refresh it.
     */
    private var resumeCount = 0
    /**
     * Passed as the second argument of setArchived when the selection is archived.
     */
    private var isFirstPage = true

    private lateinit var noteAdapter: NoteAdapter
    private lateinit var navigationAdapter: NavigationAdapter
    private lateinit var mediaSelector: MediaSelector

    /**
     * Becomes true once onCreateView hands back the kept root. onViewCreated then returns before
     * repeating the adapter, listener and collector setup already done for that root.
     */
    private var viewCreatedEarly: Boolean = false
    /**
     * Marks that binding holds an inflated layout that onCreateView may reuse.
     */
    private var bindingInitialized: Boolean = false
    /**
     * Returning false reports every toolbar menu item as not handled here.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = false
    /**
     * Enabled from creation. A back press closes the open drawer first, then leaves selection
     * mode, and only after both lets the activity handle back.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawers()
            } else if (noteAdapter.selectionMode) {
                noteAdapter.clearSelection()
            } else {
                // Leaving the screen by back ends the first launch, so later updateTitle calls
                // show the default title instead of the greeting.
                AppSettings.getInstance(requireContext()).preferences.edit()
                    .putBoolean("is_first_launch", false)
                    .apply()
                // The callback removes itself before re-dispatching. Otherwise onBackPressed would
                // reach this same callback again.
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * The coroutines below fetch the activity-scoped view model through this call each time they
     * need it.
     */
    fun getNoteViewModel(): NoteViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getNoteViewModel()
        System.out.print(viewModel)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        mediaSelector = MediaSelector()
        // Capture, error and pick results are sent back to this fragment through the three action
        // objects.
        mediaSelector.register(
            this,
            savedInstanceState,
            onCaptured = CaptureResultAction(1, this),
            onError = MediaErrorAction(2, this),
            onPicked = PickResultAction(this, 1)
        )

        // These three collectors run on IO for the fragment's whole life, not only while a view
        // exists. A failing voice result is caught and logged, so collection of later results goes
        // on.
        launch(Dispatchers.IO) {
            getNoteViewModel().voiceResults.collect { result ->
                try {
                    getNoteViewModel().handleVoiceResult(result)
                } catch (e: Exception) {
                    logError(e.message ?: "Handle Voice Result Error!", "PrireLiaDefaultTag")
                }
            }
        }
        launch(Dispatchers.IO) {
            getNoteViewModel().noteEvents.collect { note ->
                getNoteViewModel().handleNoteEvent(note)
            }
        }
        launch(Dispatchers.IO) {
            getNoteViewModel().changeEvents.collect { change ->
                val noteViewModel = getNoteViewModel()
                // Each change is handed to the repository together with a task built from the same
                // change and view model.
                noteViewModel.repository.process(change, NoteChangeTask(change, noteViewModel, null))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returning the kept root keeps the list, drawer and listeners that the first
        // onViewCreated set up on it.
        if (bindingInitialized) {
            viewCreatedEarly = true
            return binding.root
        }

        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // itself.
        val viewBinding = FragmentNoteBinding.inflate(layoutInflater, container, false)
        binding = viewBinding

        bindingInitialized = true
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here, not in onDestroyView, stops every coroutine started on this fragment,
        // including the onCreate collectors and any paging load in progress.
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

        val isDarkModeOn = isNightMode(requireActivity())
        // Re-applied on every resume rather than once, so both system-bar flags match the current
        // night mode whenever this screen comes back.
        setLightSystemBars(requireActivity().window, !isDarkModeOn, !isDarkModeOn)

        val syncManager = viewModel.syncManager
        // A sync is started on each resume through the sync manager's own launch.
        syncManager.launch(block = SyncStartTask(syncManager, null))

        launch(Dispatchers.IO) {
            val noteViewModel = getNoteViewModel()
            // The account refresh runs on IO and nothing here waits for it.
            noteViewModel.accountService.refresh(noteViewModel.accountId)
        }

        resumeCount++
        if (resumeCount > 1) {
            updateTitle()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the media selector's pending state. onViewCreated reads it back with
        // restoreState.
        mediaSelector.saveState(outState)
    }

    @SuppressLint("RestrictedApi", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These two steps come before the early return, so they run on every view creation,
        // whether the root is reused or not.
        applyEdgeToEdge(requireActivity().window, view)

        mediaSelector.restoreState(savedInstanceState)

        if (viewCreatedEarly) {
            return
        }

        val binding = this.binding
        // Check if the client is expired
        val clientExpiredTime =
            AppSettings.getInstance(requireContext()).getString(ConfigKey.CLIENT_EXPIRED_TIME)
        // A missing or empty expiry setting skips the check. A value that does not parse as
        // yyyy-MM-dd HH:mm:ss throws, is caught below and is only printed.
        if (!TextUtils.isEmpty(clientExpiredTime)) {
            try {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = simpleDateFormat.parse(clientExpiredTime)
                // The dialog shows only when the current time is already past the stored expiry
                // time.
                if (Date().after(date)) {
                    showConfirmDialog(
                        requireContext(),
                        getString(2131886795),
                        getString(2131886243),
                        getString(2131886270),
                        getString(2131886642),
                        false,
                        false,
                        ExpiredConfirmAction(4, this),
                        ExpiredDismissAction(2, this),
                        false
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Sets the first title. onResume only repeats this from the second resume on.
        updateTitle()

        val tail = resources.getDimensionPixelOffset(2131099810)
        // The insets listener sits on the activity's decor view, not on this view. Tagging the
        // decor view with this fragment lets onDestroyView clear the listener only if no later
        // screen has replaced it.
        ViewCompat.setOnApplyWindowInsetsListener(
            requireActivity().window.decorView,
            NoteInsetsListener(this, binding, tail)
        )
        requireActivity().window.decorView.tag = this

        val menu = binding.navigationView
        menu.itemBackground?.setTint(requireContext().getColor(2131034288))

        // region Notes view

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Items keep their own heights in two vertical columns, so each column has its own last
        // visible position.
        binding.noteList.layoutManager = layoutManager

        val overshootInterpolator = OvershootInterpolator(1f)
        val itemAnimator = NoteItemAnimator()

        binding.noteList.itemAnimator = itemAnimator

        // Loads the next page when the last item shows. findLastVisibleItemPositions returns one
        // position per span and the largest is taken: with spans at 17 and 18 and 19 items, 18
        // equals 19 - 1 and a load is tried.
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val staggeredGridLayoutManager =
                    binding.noteList.layoutManager as StaggeredGridLayoutManager
                val lastVisiblePositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null)
                val lastVisibleItemPosition =
                    if (lastVisiblePositions.isNotEmpty()) {
                        lastVisiblePositions.maxOrNull() ?: 0
                    } else {
                        0 // Handle the case when lastVisiblePositions is empty
                    }
                // This check passes on every scroll event while the last item is visible, so
                // repeated launches happen and are filtered by the checks below.
                if (lastVisibleItemPosition == noteAdapter.itemCount - 1) {
                    Log.i("TAG", "onScrolled: 加载更多数据")
                    this@NoteFragment.launch(Dispatchers.IO) {
                        val noteViewModel = getNoteViewModel()
                        val size = noteAdapter.currentList.size
                        val pageSize = noteViewModel.pageSize
                        // Paging only applies to the unfiltered list once a full page is shown
                        val skipLoading = if (size >= pageSize) {
                            !(noteViewModel.currentTag.value as CharSequence?).isNullOrEmpty()
                        } else {
                            true
                        }
                        // isLoading is tested and set under the view model's lock, so two
                        // scroll-started coroutines on IO threads cannot both start a page. The
                        // finally block clears the flag even if loading throws.
                        synchronized(noteViewModel) {
                            if (noteViewModel.isLoading || noteViewModel.noMoreData || skipLoading) {
                                return@launch
                            }
                            noteViewModel.isLoading = true
                        }
                        try {
                            Log.i("TAG", "onScrolled: 加载更多数据 ========> inbound")
                            // pageIndex is advanced before loading and is not moved back if
                            // loadNextPage throws.
                            noteViewModel.pageIndex++
                            val page = noteViewModel.loadNextPage()
                            // A short page ends paging: with 20 per page, a page of 7 sets
                            // noMoreData, and later scrolls return early.
                            noteViewModel.noMoreData = page.size < pageSize
                            // New items are appended to a copy of the list already shown, and the
                            // adapter gets the combined list.
                            val notes = noteAdapter.currentList + page
                            delay(200L)
                            noteAdapter.submitList(notes)
                        } finally {
                            noteViewModel.isLoading = false
                        }
                    }
                }
            }

        }

        binding.noteList.addOnScrollListener(onScrollListener)

        // Created after the scroll listener is added. The listener reads noteAdapter only when a
        // scroll happens, and by then it is assigned.
        noteAdapter = NoteAdapter(
            OpenNoteAction(3, this),
            NoteMenuCallback(this),
            NoteSelectionCallback(this, 0, binding),
            NoteItemAction(this, 3, binding),
        )
        binding.noteList.adapter = noteAdapter

        // endregion

        // region Drawer

        val menuView = menu.getChildAt(0) as? NavigationMenuView
        // The menu's inner list is made non-scrolling and loses its scrollbar. If the first child
        // is not a NavigationMenuView, this step is skipped.
        if (menuView != null) {
            menuView.isVerticalScrollBarEnabled = false
            menuView.layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollVertically(): Boolean = false
            }
        }

        val headerView = menu.getHeaderView(0)
        // The drawer's item list lives in the header view, not in the menu. The !! throws at once
        // if the header has no such view.
        val navList = headerView.findViewById<RecyclerView>(2131231379)!!
        navList.addItemDecoration(NavigationItemDecoration(this))

        navigationAdapter = NavigationAdapter(requireContext(), NavigationItemCallback(this))
        // Each register call pairs an item class with its own binder and callbacks: header, entry,
        // tag and folder.
        navigationAdapter.register(
            NavHeaderItem::class.java,
            NavHeaderBinder(NavHeaderCallback(this))
        )
        navigationAdapter.register(
            NavEntryItem::class.java,
            NavEntryBinder(NavEntryCallback(1, this))
        )
        navigationAdapter.register(
            NavTagItem::class.java,
            NavTagBinder(NavTagCallback(this))
        )
        navigationAdapter.register(
            NavFolderItem::class.java,
            NavFolderBinder(
                NavFolderClickCallback(this),
                NavFolderLongClickCallback(this)
            )
        )

        navList.adapter = navigationAdapter

        // Starts with an empty list. The refreshNavigation call below and the one on each drawer
        // opening ask the view model for items.
        navigationAdapter.setItems(ArrayList())

        /** Initialize action bar **/

        // Set button color
        val colorPrimary = requireContext().getColor(2131034297)
        // Each time the drawer opens, this subclass refreshes the navigation items and re-applies
        // the current selection and account.
        val actionBarDrawerToggle = object : ActionBarDrawerToggle(
            requireActivity(), binding.drawerLayout, binding.toolbar
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)

                viewModel.refreshNavigation()

                val adapter = navList.adapter as? NavigationAdapter
                if (adapter != null) {
                    val selection = viewModel.getNavigationSelection()
                    // A String selection clears the previous selection before being selected. Any
                    // other selection is selected without clearing.
                    if (selection is String) {
                        adapter.clearSelection()
                    }
                    adapter.select(selection)
                    adapter.updateAccount(
                        AppSettings.getInstance(requireContext()).getAccount()
                    )
                }
            }
        }
        // The toggle is tinted and synced before it is added as a listener, so its icon shows the
        // drawer's state from the start.
        actionBarDrawerToggle.drawerArrowDrawable.color = colorPrimary
        actionBarDrawerToggle.syncState()

        // Two drawer listeners are added: this toggle and, below, the fragment itself, which
        // clears note selection on open and close.
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)

        // endregion

        // region Listeners

        val colorStateList = ColorStateList.valueOf(colorPrimary)
        // The safe calls skip the listener when the menu item has no action view or the view lacks
        // that image.
        binding.toolbar.menu.findItem(2131231306).actionView
            ?.findViewById<AppCompatImageView>(2131230870)
            ?.setOnClickListener(this)
        headerView.findViewById<LinearLayout>(2131231189)!!
            .setOnClickListener(this)
        binding.toolbar.setOnMenuItemClickListener(this)
        binding.drawerLayout.addDrawerListener(this)
        binding.toolbar.setOnClickListener(this)
        binding.pinButton.setOnClickListener(this)
        binding.archiveButton.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.restoreButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.newNoteButton.setOnClickListener(this)
        binding.noteSearchButton.setOnClickListener(this)
        binding.noteRecordButton.setOnClickListener(this)
        binding.appBarLayout.addOnOffsetChangedListener(this)

        // endregion

        viewModel.refreshNavigation()

        // Started last, once noteAdapter and navigationAdapter are assigned. Only the loader runs
        // on IO; the others run on the main dispatcher of coroutineScope.
        launch(block = NoteListCollector(this, null))
        launch(Dispatchers.IO, block = NoteListLoader(this, null))
        launch(block = FilterCollector(this, null))
        launch(block = ScenarioCollector(this, null))
        launch(block = SelectionCollector(this, null))
        launch(block = SyncStateCollector(this, null))
        launch(block = NavigationCollector(this, null))
        launch(block = UserCollector(this, null))
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        // Selection is cleared both when the drawer opens and when it closes.
        noteAdapter.clearSelection()
    }

    override fun onDrawerClosed(drawerView: View) {
        noteAdapter.clearSelection()
    }

    override fun onDrawerStateChanged(newState: Int) {
        /* no-op */
    }


    /**
     * Picks the title by priority: a selected tag shown as "#" plus its name, then list scenario
     * 2, then scenario 1, then a greeting with the user's name on first launch, and otherwise the
     * default title. A tag "work" in scenario 2 gives "#work", because the tag is checked first.
     */
    fun updateTitle() {
        val settings = appSettings(requireContext())
        val note = settings.getUser()
        // A null tag reads as empty and falls through to the scenario checks.
        val intent = viewModel.currentTag.value as String? ?: ""
        // listScenario must hold a non-null Int here, or the cast throws.
        val listScenario = viewModel.listScenario.value as Int

        val noteText = note?.name

        val binding = binding
        val tvTitle = binding.titleText

        // Whether the app is started for the first time
        val isFirstLaunch = settings.preferences
            .getBoolean("is_first_launch", true)

        if (intent.isNotEmpty()) {
            tvTitle.text = "#".plus(intent)
        } else if (listScenario == 2) {
            tvTitle.text = getString(2131886688)
        } else if (listScenario == 1) {
            tvTitle.text = getString(2131886365)
        } else if (!noteText.isNullOrEmpty()) {
            // A user with a name sees the greeting only until the back handler stores
            // is_first_launch as false.
            tvTitle.text = if (isFirstLaunch) {
                resources.getString(
                    2131886360,
                    noteText
                )
            } else {
                defaultTitle(requireContext())
            }
        } else {
            tvTitle.text = defaultTitle(requireContext())
        }
    }

    override fun onClick(v: View) {
        // Every click on a registered view goes through throttleClick with a NoteClickAction that
        // carries the clicked view.
        throttleClick(NoteClickAction(v, 0, this))
    }

    // Actions on the selected notes, started by the click handler.

    fun archiveSelectedNotes() {
        // Archives the selected ids on IO, then posts a FragmentTask to the list view so that the
        // follow-up runs on the main thread.
        launch(Dispatchers.IO) {
            getNoteViewModel().setArchived(noteAdapter.selectedNoteIds(), isFirstPage)
            binding.noteList.post(FragmentTask(1, this@NoteFragment))
        }
    }

    fun pinSelectedNotes(pinned: Boolean) {
        launch(Dispatchers.IO) {
            // Selection is cleared on Main only after setPinned returns. The inner launch is a
            // child of the IO coroutine.
            getNoteViewModel().setPinned(noteAdapter.selectedNoteIds(), pinned)
            launch(Dispatchers.Main) {
                noteAdapter.clearSelection()
            }
        }
    }

    fun deleteSelectedNotes() {
        launch(Dispatchers.IO) {
            // In list scenario 2, selected notes are deleted outright; in any other scenario they
            // are only marked trashed. In scenario 2 the Note objects are looked up by id in the
            // shown list, so a selected id that is not shown is not deleted.
            if ((getNoteViewModel().listScenario.value as Number).toInt() == 2) {
                // Notes already in the trash are deleted for good
                var selectedNotes: List<Note> = emptyList()
                if (noteAdapter.selectionEnabled) {
                    val selectedIds = noteAdapter.selectedIds
                    if (selectedIds.isNotEmpty()) {
                        selectedNotes = noteAdapter.currentList.filter { selectedIds.contains(it.id) }
                    }
                }
                // An empty selection skips the view model call, but selection is still cleared
                // afterwards.
                if (selectedNotes.isNotEmpty()) {
                    getNoteViewModel().deleteNotes(selectedNotes)
                }
            } else {
                val selectedIds = noteAdapter.selectedNoteIds()
                if (selectedIds.isNotEmpty()) {
                    getNoteViewModel().setTrashed(selectedIds, true)
                }
            }
            launch(Dispatchers.Main) {
                noteAdapter.clearSelection()
            }
        }
    }

    fun restoreSelectedNotes() {
        launch(Dispatchers.IO) {
            // Restoring un-trashes every selected id in one call and then leaves selection mode on
            // Main.
            getNoteViewModel().setTrashed(noteAdapter.selectedNoteIds(), false)
            launch(Dispatchers.Main) {
                noteAdapter.clearSelection()
            }
        }
    }

    fun requestRecordAudioPermission() {
        // requireContext and requireView throw if this runs while the fragment has no context or
        // view.
        launch {
            val selector = mediaSelector
            val context = requireContext()
            val view = requireView()
            requestPermission(
                selector.recordAudioPermissionLauncher,
                "android.permission.RECORD_AUDIO",
                context,
                view,
                2131886655
            )
        }
    }

    // Actions on a single note, started from its menu.

    fun refreshNote(position: Int, note: Note) {
        // The row shows its updating state through a partial payload instead of a full rebind. A
        // position of -1, or one past the end of the shown list, skips the notification, but the
        // repository is still marked and the update still runs.
        launch {
            if (position > -1 && position < noteAdapter.currentList.size) {
                val payload = Bundle()
                payload.putBoolean("arg_updating", true)
                noteAdapter.notifyItemChanged(position, payload)
            }
            getNoteViewModel().repository.setUpdating(note, true)
            getNoteViewModel().updateNote(note)
        }
    }

    fun trashNote(note: Note) {
        launch {
            // A note already in the trash is deleted; any other note is moved to the trash.
            if (note.isTrashed) {
                getNoteViewModel().deleteNotes(listOf(note))
            } else {
                getNoteViewModel().setTrashed(setOf(note.id), true)
            }
        }
    }

    fun restoreNote(note: Note) {
        launch {
            getNoteViewModel().setTrashed(setOf(note.id), false)
        }
    }

    fun pinNote(note: Note) {
        // Single-note actions pass a one-element id set to the same view model calls used for a
        // selection, and run on the main dispatcher.
        launch {
            getNoteViewModel().setPinned(setOf(note.id), true)
        }
    }

    fun unpinNote(note: Note) {
        launch {
            getNoteViewModel().setPinned(setOf(note.id), false)
        }
    }

    fun archiveNote(note: Note) {
        launch {
            getNoteViewModel().setArchived(setOf(note.id), true)
        }
    }

    fun unarchiveNote(note: Note) {
        launch {
            getNoteViewModel().setArchived(setOf(note.id), false)
        }
    }
}
