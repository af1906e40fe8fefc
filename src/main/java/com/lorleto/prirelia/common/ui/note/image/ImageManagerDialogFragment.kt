/*
 * Shows the shared note view model's images in a two-column grid inside a dialog. Picked photos
 * are sent back to the view model, and the grid only shows what the view model later emits on its
 * flow. When navArgs.selectable is true, a selection tracker is built by hand over the grid. Its
 * observer switches the adapter into or out of selection mode and swaps the floating button for
 * the selection bar with an animation. The back callback and the export and delete buttons then
 * act on the tracker's `a` collection.
 */
package com.lorleto.prirelia.common.ui.note.image

import C2.E_2
import C2.G_2
import C2.J_2
import C2.K_2
import C2.L_2
import C2.M_2
import C2.N_2
import C2.O_2
import C2.P_2
import C2.Q_2
import C2.S_2
import C2.T_2
import C2.h_2
import C2.i
import C2.q_2
import C2.r_2
import C2.s_2
import C2.y_2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.animation.OvershootInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import b.p_2
import b.w_2

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

import databinding.DialogImageManagerBinding
import decoration.SpacingItemDecoration
import kotlinx.coroutines.launch
import theme.ThemeUtils
import ui.BaseDialogFragment
import ui.ImageManagerDialogFragmentArgs
import util.ClickGuard
import util.MediaSelector
import viewmodel.SharedNoteViewModel

/**
 * Acts as the click listener for the fab, export and delete buttons. The lateinit fields are
 * filled in onCreate (mediaSelector), onCreateView (binding) and onViewCreated (imageAdapter,
 * tracker), so nothing may read them before those have run.
 */
class ImageManagerDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private val navArgs: ImageManagerDialogFragmentArgs by navArgs()
    private val viewModel by activityViewModels<SharedNoteViewModel>()

    private lateinit var binding: DialogImageManagerBinding
    /**
     * Assigned only in onViewCreated when navArgs.selectable is true, so code that can run outside
     * that path has to check isInitialized first, as the back callback does.
     */
    private lateinit var tracker: h_2<Uri>
    private lateinit var imageAdapter: ImageAdapter
    private lateinit var mediaSelector: MediaSelector

    // Clears the current selection first; dismisses the dialog once nothing is selected.
    private val onBackPressedCallback = object : w_2(true) {
        override fun a() {
            when {
                // The isInitialized check covers the non-selectable case, where tracker is never
                // assigned and every back press takes the else branch.
                this@ImageManagerDialogFragment::tracker.isInitialized && !tracker.a.isEmpty() -> tracker.b()
                else -> j0()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        n0(2131952189)

        // Registered in onCreate, before any view exists, and given savedInstanceState;
        // onSaveInstanceState writes the selector's state back into the bundle so recreation can
        // hand it over again.
        mediaSelector = MediaSelector()
        mediaSelector.register(
            fragment = this,
            savedInstanceState = savedInstanceState,
            onChoosePhotoSuccess = { uris ->
                viewModel.processImportedImages(uris)
            },
            onChoosePhotoFailure = {},
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131427670, container, false)
        // missingId is updated before each lookup, so when any lookup returns null the nesting
        // falls through to the throw with the ID of that exact view. For example, a layout without
        // the recycler view fails while missingId holds the recycler view's ID.
        var missingId = 2131230828
        val fab = Ba.h_2.a(view, 2131230828) as FloatingActionButton?
        if (fab != null) {
            missingId = 2131230893
            val exportButton = Ba.h_2.a(view, 2131230893) as MaterialButton?
            if (exportButton != null) {
                missingId = 2131231067
                val deleteButton = Ba.h_2.a(view, 2131231067) as MaterialButton?
                if (deleteButton != null) {
                    missingId = 2131231215
                    val recyclerView = Ba.h_2.a(view, 2131231215) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131231578
                        val selectionBar = Ba.h_2.a(view, 2131231578) as ConstraintLayout?
                        if (selectionBar != null) {
                            missingId = 2131231750
                            val toolbar = Ba.h_2.a(view, 2131231750) as MaterialToolbar?
                            if (toolbar != null) {
                                // Cast without a check: the inflated layout's root must be a
                                // CoordinatorLayout, or a ClassCastException is thrown here
                                // instead of the missing-view error.
                                val root = view as CoordinatorLayout
                                binding = DialogImageManagerBinding(
                                    root,
                                    fab,
                                    exportButton,
                                    deleteButton,
                                    recyclerView,
                                    selectionBar,
                                    toolbar,
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName itself throws Resources.NotFoundException if the ID is not known to the
        // resources.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Relies on onCreate having assigned mediaSelector; reading it earlier would throw for an
        // uninitialized lateinit.
        mediaSelector.saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Without a window nothing is styled, and the bars keep whatever colors they had.
        val window = L4?.window ?: return

        // Both bars get the same color, and the light-bar appearance (dark icons) is applied only
        // when the theme is not dark.
        val isInLightMode = !ThemeUtils.isDarkMode(d0())
        val color = d0().getColor(2131034147)

        window.statusBarColor = color
        window.navigationBarColor = color

        when {
            // setSystemBarsAppearance(value, mask) changes only the bits in mask, so passing 0
            // with the two light-bar bits clears just those two and leaves the other appearance
            // flags as they were.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                window.insetsController?.let { insetsController ->
                    val lightBars = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    if (isInLightMode) {
                        insetsController.setSystemBarsAppearance(lightBars, lightBars)
                    } else {
                        insetsController.setSystemBarsAppearance(0, lightBars)
                    }
                }
            }

            else -> {
                // On older versions, light mode sets only the two light-bar flags and keeps the
                // rest. Dark mode clears only those two and keeps the rest.
                window.decorView.systemUiVisibility = if (isInLightMode) {
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv() and
                            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR).inv()
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The selection observer below captures this local copy when it calls animateSwapViews.
        val binding = binding
        binding.recyclerView.apply Grid@{
            setHasFixedSize(true)
            OvershootInterpolator(1.0f)
            itemAnimator = C9.e_2()

            // Item spacing comes from a dimension resource read as a pixel offset, and the grid
            // uses two columns.
            val dimension = z().getDimensionPixelOffset(2131100467)
            j(SpacingItemDecoration(dimension))
            layoutManager = GridLayoutManager(d0(), 2)
            // Created before the tracker block because the key provider, the observer and the
            // final tracker assignment all read imageAdapter.
            imageAdapter = ImageAdapter { }
            adapter = imageAdapter

            // Everything in this block wires listeners into the recycler view. When selectable is
            // false none of it runs: tracker stays unassigned and the adapter gets no tracker.
            if (navArgs.selectable) {
                // Selection tracker assembled step by step over the grid.
                val keyProvider = ImageAdapter.KeyProvider(imageAdapter)
                val detailsLookup = ImageAdapter.DetailsLookup(this)
                val storageStrategy = T_2.a_2<Uri>()
                A1.g_2.d(Parcelable::class.java.isAssignableFrom(Uri::class.java))
                val builder = S_2.a_2<Uri>(this, keyProvider, detailsLookup, storageStrategy)
                val selectionPredicate = J_2()
                builder.f = selectionPredicate
                val builderKeyProvider = builder.h
                val selectionTracker = h_2<Uri>(builder.d, builderKeyProvider, selectionPredicate, builder.e)
                val recyclerView = builder.a
                val poster = K_2(recyclerView)
                val builderAdapter = builder.b
                C2.m_2<Uri>(selectionTracker, builderKeyProvider, builderAdapter, poster)
                builderAdapter.s(selectionTracker.f)
                val autoScroller = C2.X_2(C2.X_2.a_2(recyclerView))
                val eventRouter = r_2<Uri>()
                val gestureDetector = GestureDetector(builder.c, eventRouter)
                val gestureHelper = s_2(selectionTracker, builder.f, s_2.a_2(recyclerView), autoScroller, builder.g)
                val touchRouter = C2.n_2()
                val gestureListener = q_2(gestureDetector)
                val pointerRouter = C2.n_2()
                val dragListener = C2.k_2()
                val dragHandler = i(dragListener)
                pointerRouter.e(1, dragHandler)
                val touchListeners = recyclerView.T
                touchListeners.add(touchRouter)
                touchListeners.add(gestureListener)
                touchListeners.add(pointerRouter)
                // Every component built above is handed to resetManager through repeated a(...)
                // calls. Its observer c must be non-null before it is added to the tracker's
                // observer list, and its b is registered on touchRouter under key 0.
                val resetManager = G_2<Uri>()
                val resetObserver = resetManager.c
                A1.g_2.d(resetObserver != null)
                val observers = selectionTracker.b
                observers.add(resetObserver)
                touchRouter.e(0, resetManager.b)
                resetManager.a(selectionTracker)
                resetManager.a(builder.g.b)
                resetManager.a(gestureHelper)
                resetManager.a(gestureListener)
                resetManager.a(touchRouter)
                resetManager.a(pointerRouter)
                resetManager.a(dragListener)
                resetManager.a(dragHandler)
                // Each of l, k and m keeps a value already set on the builder and falls back to a
                // new default only when it is null.
                builder.l = builder.l ?: N_2()
                builder.k = builder.k ?: O_2()
                builder.m = builder.m ?: P_2()
                val focusDelegate = builder.j
                val touchHandler = C2.V_2<Uri>(
                    selectionTracker,
                    builder.h,
                    builder.i,
                    builder.f,
                    L_2(gestureHelper),
                    builder.l,
                    builder.k,
                    focusDelegate,
                    Q_2(builder),
                    M_2(dragListener),
                )
                val handlers = eventRouter.a
                // Each tool type in builder.p gets touchHandler in the event router and
                // gestureHelper in touchRouter. Tool types in builder.q get mouseHandler in the
                // event router instead.
                for (toolType in builder.p) {
                    handlers.b(toolType, touchHandler)
                    touchRouter.e(toolType, gestureHelper)
                }
                val mouseHandler = y_2<Uri>(selectionTracker, builder.h, builder.i, builder.m, builder.k, focusDelegate)
                for (toolType in builder.q) {
                    handlers.b(toolType, mouseHandler)
                }
                val bandHelper: C2.e_2<Uri>?
                if (builderKeyProvider.a == 0) {
                    val bandPredicate = builder.f
                    val bandSelectionPredicate = builder.n
                    val bandKeyProvider = builder.h
                    val bandHost = C2.g_2<Uri>(recyclerView, builder.o, bandKeyProvider, bandPredicate)
                    bandHelper = C2.e_2<Uri>(
                        bandHost,
                        autoScroller,
                        bandKeyProvider,
                        selectionTracker,
                        bandSelectionPredicate,
                        focusDelegate,
                        builder.g,
                    )
                    resetManager.a(bandHelper)
                } else {
                    bandHelper = null
                }
                touchRouter.e(3, E_2(builder.i, builder.l, bandHelper))

                // Acts only on a change of mode, because the isSelectionMode check stops repeat
                // work. For example, the first selected image turns the flag on, sends items 0
                // until imageAdapter.c() a "selection" payload and swaps fab for the selection
                // bar. A second selected image passes the check and changes nothing. When
                // tracker.a becomes empty again, the same steps run in reverse.
                observers.add(object : S_2.b_2<Uri>() {
                    override fun b() {
                        when {
                            tracker.a.isEmpty() -> {
                                val imageAdapter = imageAdapter

                                if (imageAdapter.isSelectionMode) {
                                    imageAdapter.isSelectionMode = false
                                    val payload = Bundle()
                                    payload.putBoolean("selection", imageAdapter.isSelectionMode)
                                    imageAdapter.a.d(0, imageAdapter.c(), payload)
                                    animateSwapViews(binding.selectionBar, binding.fab)
                                }
                            }

                            else -> {
                                val imageAdapter = imageAdapter

                                if (!imageAdapter.isSelectionMode) {
                                    imageAdapter.isSelectionMode = true
                                    val payload = Bundle()
                                    payload.putBoolean("selection", imageAdapter.isSelectionMode)
                                    imageAdapter.a.d(0, imageAdapter.c(), payload)
                                    animateSwapViews(binding.fab, binding.selectionBar)
                                }
                            }
                        }
                    }
                })
                // Assigned after the observer is added; the field and the adapter hold the same
                // tracker instance.
                tracker = selectionTracker
                imageAdapter.tracker = selectionTracker
            }
        }

        // onClick is the only caller of choosePhoto, and only for the fab, so hiding the fab in
        // non-selectable mode also removes photo picking there.
        binding.fab.visibility = if (navArgs.selectable) View.VISIBLE else View.GONE

        binding.toolbar.apply {
            setOnMenuItemClickListener { false }
            setNavigationOnClickListener { j0() }
        }

        binding.fab.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.exportButton.setOnClickListener(this)

        // Each list emitted by the shared flow replaces the adapter's content through submitList
        // for as long as the launching scope stays active.
        B().lifecycleScope.launch {
            viewModel.recognizedImageListSharedFlow.collect { recognizedImageList ->
                imageAdapter.submitList(recognizedImageList)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply dialog@{
            // Unchecked cast: the base class must return a p_2 here, or creating the dialog
            // throws.
            this as p_2

            // Outside taps and cancel are turned off, so back handling is left to
            // onBackPressedCallback, which is passed below together with this fragment.
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            c.a(this@ImageManagerDialogFragment, onBackPressedCallback)
        }
    }

    override fun onClick(v: View) {
        ClickGuard.guard {
            when (v) {
                binding.fab -> choosePhoto()

                // Export hands over a copy of tracker.a and leaves the tracker untouched.
                binding.exportButton -> viewModel.exportImages(tracker.a.toList())

                binding.deleteButton -> {
                    // toList() copies tracker.a before tracker.b() is called, so whatever b() does
                    // to that collection cannot change the list given to deleteImages.
                    val selections = tracker.a.toList()
                    tracker.b()
                    viewModel.deleteImages(selections)
                }
            }
        }
    }

    private fun choosePhoto() {
        mediaSelector.show()
    }

    // Slides the first view down out of sight, then slides the second one up into place.
    private fun animateSwapViews(
        hiddenView: View,
        shownView: View,
    ) {
        // An AnimatorSet duration applies to every child animation, so with the two played in
        // sequence the whole swap takes about 300 ms.
        val animatorSet = AnimatorSet().apply {
            duration = 150L
        }

        // The end offset, root bottom minus the view's top, moves the view's top edge down to the
        // root's bottom edge. For example, a root bottom of 2000 and a view top of 1850 give 150
        // px of travel. INVISIBLE is set only when the slide ends, so the view stays visible while
        // it moves.
        val slideOutAnimator = ObjectAnimator.ofFloat(
            hiddenView,
            View.TRANSLATION_Y,
            0f,
            (binding.rootView.bottom - hiddenView.top).toFloat(),
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hiddenView.visibility = View.INVISIBLE
                }
            })
        }

        // Starts from the same kind of offset below the view and returns to 0. VISIBLE is set when
        // this animation starts, and that happens only after the other view has finished sliding
        // out.
        val slideInAnimator = ObjectAnimator.ofFloat(
            shownView,
            View.TRANSLATION_Y,
            (binding.rootView.bottom - shownView.top).toFloat(),
            0f,
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    shownView.visibility = View.VISIBLE
                }
            })
        }

        animatorSet.playSequentially(slideOutAnimator, slideInAnimator)
        animatorSet.start()
    }
}
