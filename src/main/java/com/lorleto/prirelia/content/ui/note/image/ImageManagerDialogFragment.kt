/*
 * Shows a full-screen dialog with a two-column grid of images and, when the navigation argument
 * selectable is true, multi-selection over that grid. onCreateView inflates the layout and builds
 * the binding, then onViewCreated restores the capture URI, registers the photo and pick-image
 * launchers, sets up the grid and adapter, optionally builds the selection tracker, and starts
 * observing images from the activity-scoped view model. A selection observer switches the adapter
 * into or out of selection mode and swaps the floating button and the selection bar with an
 * animation. Back presses go through BackPressedCallback, which works on a non-empty selection
 * before it dismisses.
 */
package com.lorleto.prirelia.content.ui.note.image

import A3.b0_2
import A3.f0_2
import C0.E_2
import C0.G_2
import C0.J
import C0.K_2
import C0.L_2
import C0.M_2
import C0.N_2
import C0.O_2
import C0.P_2
import C0.Q_2
import C0.S_2
import C0.T_2
import C0.U_2
import C0.W_2
import C0.e_2
import C0.g_2
import C0.h
import C0.i_2
import C0.k_2
import C0.m_2
import C0.n_2
import C0.q_2
import C0.r_2
import C0.s_2
import C0.y_2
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
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.ImageItemAnimator
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorleto.prirelia.R
import databinding.ImageManagerBinding
import decoration.GridSpacingDecoration
import images.BaseDialogFragment
import images.ClickAction
import images.HideAnimatorListener
import images.ImageAdapterCallbacks
import images.ImageManagerDialogFragmentArgs
import images.ImageManagerMenuListener
import images.ImageManagerNavigationListener
import images.ShowAnimatorListener
import kotlinx.coroutines.launch
import result.PickImageCallback
import result.TakePhotoCallback
import theme.ThemeUtils
import viewmodel.ImagePreviewViewModel

/**
 * Cancel and outside-touch dismissal are turned off in onCreateDialog, so the dialog closes
 * through BackPressedCallback or through code that calls dismiss.
 */
class ImageManagerDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView only once all six child views are found; onViewCreated and
     * animateBars read it without a check, so they rely on onCreateView having returned normally.
     */
    lateinit var binding: ImageManagerBinding

    /**
     * Both launchers are registered in onViewCreated, so each view creation replaces them with a
     * new registration.
     */
    lateinit var takePhotoLauncher: ActivityResultLauncher<Uri>
    lateinit var pickImageLauncher: ActivityResultLauncher<Unit>

    /**
     * Assigned only when args.selectable is true, so code outside the selection setup has to check
     * isInitialized first, as BackPressedCallback does.
     */
    lateinit var tracker: h<Uri>

    /**
     * Scoped to the activity, so this fragment shares the instance with any other fragment in the
     * same activity that uses activityViewModels, such as ImagePreviewDialogFragment.
     */
    val viewModel: ImagePreviewViewModel by activityViewModels()
    private val args: ImageManagerDialogFragmentArgs by navArgs()

    lateinit var imageAdapter: ImageAdapter

    /**
     * Survives recreation: onSaveInstanceState writes it under IMAGE_URI and onViewCreated reads
     * it back, leaving null when nothing was stored.
     */
    var captureImageUri: Uri? = null

    /**
     * Created enabled; onCreateDialog ties it to this fragment's lifecycle, so it stops receiving
     * back presses once the fragment is destroyed.
     */
    private val backPressedCallback = BackPressedCallback()

    // Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it runs before the dialog is created, which is why it is
        // called here and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.Theme_PrireLia_FullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.image_manager, container, false)
        // missingId is updated before each lookup, so when a lookup gives null the exception below
        // names the first view that was absent; for example, if the recycler is missing, missingId
        // holds the recycler's id because the fab and both buttons were already found.
        var missingId = 2131230836
        val fab = f0_2.j(view, 2131230836) as FloatingActionButton?
        if (fab != null) {
            missingId = 2131230896
            val button1 = f0_2.j(view, 2131230896) as MaterialButton?
            if (button1 != null) {
                missingId = 2131230973
                val button2 = f0_2.j(view, 2131230973) as MaterialButton?
                if (button2 != null) {
                    missingId = 2131231122
                    val recycler = f0_2.j(view, 2131231122) as RecyclerView?
                    if (recycler != null) {
                        missingId = 2131231452
                        val selectionBar = f0_2.j(view, 2131231452) as ConstraintLayout?
                        if (selectionBar != null) {
                            missingId = 2131231609
                            val toolbar = f0_2.j(view, 2131231609) as MaterialToolbar?
                            if (toolbar != null) {
                                // Unchecked cast: the inflated layout's root has to be a
                                // CoordinatorLayout or this throws ClassCastException.
                                val root = view as CoordinatorLayout
                                binding = ImageManagerBinding(
                                    root, fab, button1, button2, recycler, selectionBar, toolbar
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; getResourceName turns the id
        // into a readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is written only when a URI exists, so on restore a missing key leaves
        // captureImageUri null.
        captureImageUri?.let { outState.putParcelable(IMAGE_URI, it) }
    }

    override fun onStart() {
        super.onStart()
        // Both the dialog and its window can be null, so each is checked before the system bars
        // are styled.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val isNightMode = ThemeUtils.isNightMode(requireContext())
                val backgroundColor = E.a_2.b_2.a(requireContext(), 2131034231)
                window.statusBarColor = backgroundColor
                // The status bar and navigation bar get the same colour.
                window.navigationBarColor = backgroundColor

                val windowInsetsController = window.insetsController
                if (windowInsetsController != null) {
                    // setSystemBarsAppearance takes (appearance, mask). In day mode both light-bar
                    // flags are set, so the bar icons draw dark. In night mode the same mask with
                    // 0 clears them, so the icons draw light.
                    if (!isNightMode) {
                        windowInsetsController.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                        )
                    } else {
                        windowInsetsController.setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // From API 33 the typed getParcelable overload is used; older releases fall back to
            // the untyped one.
            captureImageUri = if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getParcelable(IMAGE_URI, Uri::class.java)
            } else {
                savedInstanceState.getParcelable<Uri>(IMAGE_URI)
            }
        }

        with(binding) {
            takePhotoLauncher =
                registerForActivityResult(e.h(), TakePhotoCallback(this@ImageManagerDialogFragment))
            pickImageLauncher =
                registerForActivityResult(e.d_2(), PickImageCallback(this@ImageManagerDialogFragment))

            recycler.run {
                // Tells RecyclerView that adapter changes do not change its own size, so it can
                // skip measuring itself again on item updates.
                setHasFixedSize(true)
                OvershootInterpolator(1.0f)
                itemAnimator = ImageItemAnimator()
                addItemDecoration(
                    GridSpacingDecoration(
                        this@ImageManagerDialogFragment.resources.getDimensionPixelOffset(R.dimen.spacing_10)
                    )
                )
                // Two columns; the spacing decoration added above uses the spacing_10 dimension
                // converted to whole pixels.
                layoutManager = GridLayoutManager(requireContext(), 2)
                // The adapter is kept in imageAdapter as well, because the selection setup and the
                // selection observer below need it directly.
                adapter = ImageAdapter(ImageAdapterCallbacks(this@ImageManagerDialogFragment)).also {
                    this@ImageManagerDialogFragment.imageAdapter = it
                }
            }

            // When selectable is false, no tracker is built, the fab stays hidden and a back press
            // simply dismisses.
            if (args.selectable) {
                // Builds the selection tracker and wires its touch, mouse and band handling into the list
                val keyProvider = ImageAdapter.ImageKeyProvider(imageAdapter)
                val detailsLookup = ImageAdapter.ImageItemLookup(recycler)
                val storageStrategy = T_2.a_2<Uri>()
                f0_2.f(Parcelable::class.java.isAssignableFrom(Uri::class.java))
                val builder = S_2.a_2<Uri>(recycler, keyProvider, detailsLookup, storageStrategy)
                val selectionPredicate = J()
                builder.f = selectionPredicate
                val builderKeyProvider = builder.h
                val selectionTracker = h<Uri>(builder.d, builderKeyProvider, selectionPredicate, builder.e)
                val recyclerView = builder.a
                val runner = K_2(recyclerView)
                val builderAdapter = builder.b
                m_2<Uri>(selectionTracker, builderKeyProvider, builderAdapter, runner)
                builderAdapter.registerAdapterDataObserver(selectionTracker.f)
                val autoScroller = W_2(W_2.a_2(recyclerView))
                val gestureRouter = r_2<GestureDetector.SimpleOnGestureListener>()
                val gestureDetector = GestureDetector(builder.c, gestureRouter)
                val gestureSelectionHelper =
                    s_2(selectionTracker, builder.f, s_2.a_2(recyclerView), autoScroller, builder.g)
                val eventRouter = n_2()
                val gestureDetectorListener = q_2(gestureDetector)
                val interceptRouter = n_2()
                val interceptFilter = k_2()
                val interceptListener = i_2(interceptFilter)
                interceptRouter.e(1, interceptListener)
                // RecyclerView offers touch events to item touch listeners in the order they were
                // added, so eventRouter is asked first, then the gesture detector listener, then
                // interceptRouter.
                recyclerView.addOnItemTouchListener(eventRouter)
                recyclerView.addOnItemTouchListener(gestureDetectorListener)
                recyclerView.addOnItemTouchListener(interceptRouter)
                val resetManager = G_2<Uri>()
                val resetObserver = resetManager.c
                f0_2.f(resetObserver != null)
                selectionTracker.b.add(resetObserver)
                eventRouter.e(0, resetManager.b)
                resetManager.a(selectionTracker)
                resetManager.a(builder.g.b)
                resetManager.a(gestureSelectionHelper)
                resetManager.a(gestureDetectorListener)
                resetManager.a(eventRouter)
                resetManager.a(interceptRouter)
                resetManager.a(interceptFilter)
                resetManager.a(interceptListener)
                // Each default is filled in only when the builder field is still null, so a value
                // set earlier is kept.
                builder.l = builder.l ?: N_2()
                builder.k = builder.k ?: O_2()
                builder.m = builder.m ?: P_2()
                val monitor = builder.j
                val touchInputHandler = U_2<Uri>(
                    selectionTracker,
                    builder.h,
                    builder.i,
                    builder.f,
                    L_2(gestureSelectionHelper),
                    builder.l,
                    builder.k,
                    monitor,
                    Q_2(builder),
                    M_2(0, interceptFilter)
                )
                // Every tool type listed in builder.p routes gestures to touchInputHandler and raw
                // events to gestureSelectionHelper; the types in builder.q are routed to the mouse
                // handler instead.
                for (toolType in builder.p) {
                    gestureRouter.a.b(toolType, touchInputHandler)
                    eventRouter.e(toolType, gestureSelectionHelper)
                }
                val mouseInputHandler =
                    y_2<Uri>(selectionTracker, builder.h, builder.i, builder.m, builder.k, monitor)
                for (toolType in builder.q) {
                    gestureRouter.a.b(toolType, mouseInputHandler)
                }
                val bandSelectionHelper = if (builderKeyProvider.a == 0) {
                    val bandHost = g_2<Uri>(recyclerView, builder.o, builder.h, builder.f)
                    e_2<Uri>(
                        bandHost, autoScroller, builder.h, selectionTracker, builder.n, monitor, builder.g
                    ).also {
                        resetManager.a(it)
                    }
                } else {
                    null
                }
                eventRouter.e(3, E_2(builder.i, builder.l, bandSelectionHelper))

                // Reacts only to a change of mode, not to every selection change. For example,
                // selecting a first item makes the tracker non-empty while isSelectionMode is
                // false, so the mode turns on, every item is rebound with the payload
                // selection=true, and the fab slides out while the selection bar slides in.
                // Selecting a second item changes nothing here. Emptying the selection reverses
                // all of this.
                selectionTracker.b.add(object : S_2.b_2<Uri>() {
                    override fun b() {
                        val empty = tracker.a.isEmpty()
                        if (!empty) {
                            if (!imageAdapter.isSelectionMode) {
                                imageAdapter.isSelectionMode = true
                                val payload = Bundle()
                                payload.putBoolean("selection", imageAdapter.isSelectionMode)
                                // Passing a payload sends it to the adapter's payload-aware bind
                                // for every position from 0 to itemCount.
                                imageAdapter.notifyItemRangeChanged(0, imageAdapter.itemCount, payload)
                                animateBars(fab, selectionBar)
                            }
                        } else {
                            if (imageAdapter.isSelectionMode) {
                                imageAdapter.isSelectionMode = false
                                val payload = Bundle()
                                payload.putBoolean("selection", imageAdapter.isSelectionMode)
                                imageAdapter.notifyItemRangeChanged(0, imageAdapter.itemCount, payload)
                                animateBars(selectionBar, fab)
                            }
                        }
                    }
                })
                // The observer above reads the tracker field, so the field has to be set before
                // any selection change reaches the observer.
                tracker = selectionTracker
                imageAdapter.selectionTracker = selectionTracker
            }

            with(fab) {
                // The fab is visible only in selectable mode, matching the selection bar swap in
                // the observer.
                visibility = if (args.selectable) View.VISIBLE else View.GONE
                setOnClickListener(this@ImageManagerDialogFragment)
            }

            with(toolbar) {
                setOnMenuItemClickListener(ImageManagerMenuListener())
                setNavigationOnClickListener(ImageManagerNavigationListener(this@ImageManagerDialogFragment))
            }

            // Both buttons and the fab share this fragment's onClick.
            button2.setOnClickListener(this@ImageManagerDialogFragment)
            button1.setOnClickListener(this@ImageManagerDialogFragment)
        }

        // Launched in the view lifecycle's scope, so the coroutine is cancelled when the view is
        // destroyed and started again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeImages(this@ImageManagerDialogFragment)
        }
    }

    // Event handling methods

    override fun onClick(view: View) {
        b0_2.a(ClickAction(view, this))
    }

    // Utility methods

    private fun animateBars(viewToHide: View, viewToShow: View) {
        val animatorSet = AnimatorSet()
        // AnimatorSet applies this duration to each child animation, so the two steps played one
        // after the other take about 300 ms in total.
        animatorSet.duration = 150L

        val translateYProperty = View.TRANSLATION_Y

        // Moves the view down by the gap between its top and the root's bottom, which puts it just
        // below the visible area. For example, with root bottom 2000 and view top 1850, it slides
        // from 0 to 150 px.
        val hideAnimator = ObjectAnimator.ofFloat(
            viewToHide,
            translateYProperty,
            0f,
            (binding.root.bottom - viewToHide.top).toFloat()
        )
        hideAnimator.addListener(HideAnimatorListener(viewToHide))

        // Mirrors the hide animation: the view starts offset below the root's bottom and slides
        // back to translation 0.
        val showAnimator = ObjectAnimator.ofFloat(
            viewToShow,
            translateYProperty,
            (binding.root.bottom - viewToShow.top).toFloat(),
            0f
        )
        showAnimator.addListener(ShowAnimatorListener(viewToShow))

        // Played in sequence, so the hidden bar is fully out before the other bar starts to come
        // in.
        animatorSet.playSequentially(hideAnimator, showAnimator)
        animatorSet.start()
    }

    // Nested classes

    inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The isInitialized check covers non-selectable mode, where tracker is never assigned.
            // When tracker.a is not empty, tracker.b() runs and the dialog stays open; otherwise
            // the dialog is dismissed.
            if (::tracker.isInitialized && !tracker.a.isEmpty()) {
                tracker.b()
                return
            }
            dismiss()
        }
    }

    // Companion object and constants

    companion object {
        /**
         * Key in the saved-state bundle for captureImageUri.
         */
        private const val IMAGE_URI = "capture_image_uri"
    }

    // Dialog creation and customization

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes super returns a ComponentDialog. Because the dialog cannot be
        // cancelled, back presses reach backPressedCallback only through the dialog's back
        // dispatcher.
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as ComponentDialog).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            onBackPressedDispatcher.addCallback(
                this@ImageManagerDialogFragment,
                backPressedCallback
            )
        }
        return dialog
    }
}
