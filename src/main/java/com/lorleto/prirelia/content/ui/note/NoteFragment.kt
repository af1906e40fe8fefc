/*
 * Builds the main notes screen inside a navigation drawer and connects its views to
 * activity-scoped view models. onCreateView looks up each required child and packs them into a
 * binding. onViewCreated then checks a stored expiry time, sets a greeting, and wires up the
 * two-column note list, the result launchers, the drawer header and toggle, and the fragment
 * itself as the click, menu, drawer and app-bar listener. Choosing a drawer item sets the note
 * type in both NoteViewModel and the saved state of ImagePreviewViewModel, and toggles the bottom
 * buttons to match. A window-insets listener and the decor view's tag are set in onViewCreated and
 * cleared in onDestroyView, and a back callback registered in onCreate closes the drawer, then
 * clears the selection, then lets the back press go through.
 */
package com.lorleto.prirelia.content.ui.note

import util.ClickDebouncer
import util.ViewBinder
import util.setStatusBarStyle

import notes.BaseFragment
import notes.CameraResultCallback
import notes.CaptureUriCompat
import notes.ClickRunnable
import notes.ExpiredNegativeAction
import notes.ExpiredPositiveAction
import notes.FilePickerResultCallback
import notes.ImagePickerCallback
import notes.InsetsListener
import notes.NoteAdapter
import notes.NoteDeleteListener
import notes.NoteFragmentArgs
import notes.NoteLongClickListener
import notes.NoteMoveListener
import notes.PostLayoutRunnable
import notes.SyncNoteCoroutine
import notes.TagExpandListener

import common.AlertDialogHelper
import common.AppPreferences
import common.ContactLinkSpan
import common.RelativeTimeFormatter

import viewmodel.AppViewModel
import viewmodel.ImagePreviewViewModel
import viewmodel.NoteViewModel

import model.PrefKeys

import databinding.NoteFragmentBinding

import theme.ThemeUtils

import animator.NoteItemAnimator

import com.lorleto.prirelia.R

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch
import com.google.android.material.transition.MaterialFadeThrough

class NoteFragment : BaseFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
    NavigationView.OnNavigationItemSelectedListener, Toolbar.OnMenuItemClickListener,
    DrawerLayout.DrawerListener {

    val args: NoteFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView; every later callback reads views through it, so touching it before
     * then throws.
     */
    lateinit var binding: NoteFragmentBinding

    /**
     * Created in onViewCreated; the drawer callbacks and the back callback call clearSelection on
     * it.
     */
    lateinit var noteAdapter: NoteAdapter

    val noteViewModel: NoteViewModel by activityViewModels()
    val appViewModel: AppViewModel by activityViewModels()
    val noteTypeViewModel: ImagePreviewViewModel by activityViewModels()

    /**
     * All three launchers are registered in onViewCreated, which runs before the fragment is
     * STARTED, as the Activity Result API requires.
     */
    lateinit var imagePickerLauncher: ActivityResultLauncher<*>
    lateinit var cameraLauncher: ActivityResultLauncher<*>
    lateinit var filePickerLauncher: ActivityResultLauncher<*>
    /**
     * Written to the saved state under "capture_image_uri" and read back in onViewCreated, so the
     * value survives the fragment being recreated.
     */
    var captureImageUri: Uri? = null

    var initialized = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = MaterialFadeThrough().apply { c = 300L }
        exitTransition = MaterialFadeThrough().apply { c = 300L }

        // Passing the fragment as lifecycle owner ties the callback to its lifecycle, so it stops
        // receiving back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_note, container, false)

        // required children are looked up in order; the first missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T = ViewBinder.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appBar = requireChild<AppBarLayout>(R.id.app_bar)
        val typeButton = requireChild<MaterialButton>(R.id.type_button)
        val quickButton = requireChild<MaterialButton>(R.id.quick_button)
        val extraButton = requireChild<MaterialButton>(R.id.extra_button)
        // The inflated root is cast directly, so the layout's root must be a DrawerLayout or this
        // throws ClassCastException.
        val drawerLayout = view as DrawerLayout
        val dateText = requireChild<AppCompatTextView>(R.id.date_text)
        val navigationView = requireChild<NavigationView>(R.id.navigation_view)
        val iconButton = requireChild<AppCompatImageButton>(R.id.icon_button)
        val buttonContainer = requireChild<LinearLayout>(R.id.button_container)
        val startIconButton = requireChild<AppCompatImageButton>(R.id.start_icon_button)
        val endIconButton = requireChild<AppCompatImageButton>(R.id.end_icon_button)
        val recyclerView = requireChild<RecyclerView>(R.id.recycler_view)
        val noteButton = requireChild<MaterialButton>(R.id.note_button)
        val todoButton = requireChild<MaterialButton>(R.id.todo_button)
        val bottomContainer = requireChild<LinearLayout>(R.id.bottom_container)
        val toolbar = requireChild<MaterialToolbar>(R.id.toolbar)

        binding = NoteFragmentBinding(
            drawerLayout, appBar, typeButton, quickButton, extraButton, drawerLayout, dateText,
            navigationView, iconButton, buttonContainer, startIconButton, endIconButton, recyclerView,
            noteButton, todoButton, bottomContainer, toolbar
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val isDarkMode = ThemeUtils.isDark(requireActivity())
        val window = requireActivity().window
        // This runs on every resume so the status bar matches the current theme: both flags are
        // true in a light theme and false in a dark one.
        window.setStatusBarStyle(!isDarkMode, !isDarkMode)
    }

    override fun onDestroyView() {
        // Cleared only while this screen's listener stands: the next screen sets its own before
        // an exit transition ends and this runs.
        val decorView = requireActivity().window.decorView
        // The identity check pairs with the tag set in onViewCreated, so only the fragment that
        // installed the listener clears it.
        if (decorView.tag === this) {
            ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
            decorView.tag = null
        }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        captureImageUri?.let {
            outState.putParcelable("capture_image_uri", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // retrieve captureImageUri from savedInstanceState
        savedInstanceState?.let {
            // Both branches read the same "capture_image_uri" key written in onSaveInstanceState;
            // API 33 and later go through CaptureUriCompat instead of the deprecated
            // getParcelable.
            captureImageUri = if (Build.VERSION.SDK_INT >= 33) {
                CaptureUriCompat.fromBundle(it) as Uri?
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("capture_image_uri")
            }
        }

        with(binding) {

            val expiredTimeStr = AppPreferences.get(requireContext())
                .getString(PrefKeys.CLIENT_EXPIRED_TIME)
            // An empty or missing expiry value skips the check. A value that fails to parse in
            // "yyyy-MM-dd HH:mm:ss" is caught and printed, so no dialog appears.
            if (!TextUtils.isEmpty(expiredTimeStr)) {
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val expiredTime = sdf.parse(expiredTimeStr)
                    val currentTime = Date()
                    // The dialog shows only once the current time is past the stored moment; if
                    // they are equal, after() is false and nothing is shown.
                    if (currentTime.after(expiredTime)) {
                        AlertDialogHelper.show(
                            requireContext(),
                            getString(R.string.expired_title),
                            getString(R.string.expired_text),
                            getString(R.string.purchase),
                            getString(R.string.got_it),
                            false,
                            false,
                            ExpiredPositiveAction(0, this@NoteFragment),
                            ExpiredNegativeAction(0, this@NoteFragment),
                            false
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val preferences = AppPreferences.get(requireContext())
            val user = preferences.user()
            if (user != null) {
                // stored user: welcome on first launch, otherwise greet by time of day
                val isFirstLogin = preferences.prefs.getBoolean("is_first_launch", true)
                dateText.text = if (isFirstLogin) {
                    getString(R.string.welcome, preferences.user()!!.name)
                } else {
                    // Hours map as 5 to 11 morning, 12 to 18 noon and 19 to 23 evening, and the
                    // else branch covers 0 to 4. For example, 03:00 gives good_night and 18:59
                    // gives good_noon.
                    val greetingResId = when (Calendar.getInstance()[Calendar.HOUR_OF_DAY]) {
                        in 5..11 -> R.string.good_morning
                        in 12..18 -> R.string.good_noon
                        in 19..23 -> R.string.good_evening
                        else -> R.string.good_night
                    }
                    requireContext().getString(greetingResId)
                }

                // Posting defers the runnable until after the toolbar's next layout pass, so it
                // sees measured views.
                toolbar.post(PostLayoutRunnable(this@with, this@NoteFragment, preferences))
            } else {
                // no stored user, display greeting based on time
                dateText.text = requireContext().getString(
                    when (Calendar.getInstance()[Calendar.HOUR_OF_DAY]) {
                        in 5..11 -> R.string.good_morning
                        in 12..18 -> R.string.good_noon
                        in 19..23 -> R.string.good_evening
                        else -> R.string.good_night
                    }
                )
            }

            // Both pixel sizes are passed to InsetsListener together with the fragment, which is
            // set as the decor view's insets listener.
            val bottomPadding = resources.getDimensionPixelOffset(R.dimen.dp_20)
            val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.dp_28)
            val decorView = requireActivity().window.decorView
            ViewCompat.setOnApplyWindowInsetsListener(decorView, InsetsListener(this@NoteFragment, bottomPadding, horizontalPadding))
            // The tag marks which fragment owns the decor view's insets listener; onDestroyView
            // compares against it by identity.
            decorView.tag = this@NoteFragment

            navigationView.itemBackground?.setTint(
                ContextCompat.getColor(
                    requireContext(), R.color.background
                )
            )

            recyclerView.apply {
                // Two vertical columns of varying height; NoteItemAnimator replaces the default
                // item animation.
                layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                OvershootInterpolator(1.0f)
                itemAnimator = NoteItemAnimator()
            }

            // The move and delete listeners also receive the binding (this inside with), while the
            // tag and long-click listeners get only the fragment.
            noteAdapter = NoteAdapter(
                TagExpandListener(0, this@NoteFragment),
                NoteLongClickListener(this@NoteFragment),
                NoteMoveListener(this@NoteFragment, this),
                NoteDeleteListener(this@NoteFragment, this)
            )
            recyclerView.adapter = noteAdapter

            imagePickerLauncher =
                registerForActivityResult(e.g_2(),
                    ImagePickerCallback(this@NoteFragment))

            cameraLauncher = registerForActivityResult(e.h(),
                CameraResultCallback(this@NoteFragment))

            filePickerLauncher = registerForActivityResult(e.d_2(),
                FilePickerResultCallback(this@NoteFragment))

            // navigation header views
            val headerView = navigationView.getHeaderView(0)
            val navHeaderIcon = headerView.findViewById<ImageView>(R.id.nav_header_icon)
            val navHeaderBrief = headerView.findViewById<AppCompatTextView>(R.id.nav_header_brief)

            // create string with clickable link
            val fullText =
                "感谢支持，功能和稳定性在进一步加强中，欢迎反馈。\n添加微信 noteapp  联系我们。\n最新消息：note.example/az"
            val spannableString = SpannableStringBuilder(fullText)

            // the link covers the last 15 characters
            val linkStart = fullText.length - 15
            val linkEnd = fullText.length

            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the span.
            spannableString.setSpan(
                ContactLinkSpan(requireContext()), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val linkColor = ContextCompat.getColor(requireContext(), R.color.text_info)
            spannableString.setSpan(
                ForegroundColorSpan(linkColor), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            navHeaderBrief.apply {
                text = spannableString
                // LinkMovementMethod lets the clickable span receive taps, and the transparent
                // highlight hides the selection flash on tap.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }

            val color = ContextCompat.getColor(requireContext(), R.color.icon)

            val activity = requireActivity()
            val drawerToggle = object : ActionBarDrawerToggle(activity, drawerLayout, toolbar) {
                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)

                    val syncMenuItem = navigationView.menu.findItem(R.id.action_sync)
                    // stored in seconds
                    val lastSyncTime = AppPreferences.get(requireContext()).prefs.getLong("last_sync_time", 0L)
                    // A stored value of 0, the default when nothing has been saved, shows the
                    // plain title with no time suffix.
                    if (lastSyncTime > 0) {
                        val statusText = getString(R.string.last_sync)
                        val context = requireContext()
                        val currentTimeMillis = System.currentTimeMillis()
                        // The stored time is in seconds, so the current millis are divided by 1000
                        // first. An elapsed 150 s shows minutes_ago with 2, 7200 s shows hours_ago
                        // with 2, and 86400 s or more is formatted from Date(lastSyncTime * 1000).
                        val elapsedSeconds = currentTimeMillis / 1000L - lastSyncTime
                        val timeAgo = when {
                            elapsedSeconds < 60L -> context.getString(R.string.just_now)
                            elapsedSeconds < 3600L -> context.getString(
                                R.string.minutes_ago, (elapsedSeconds / 60).toInt()
                            )
                            elapsedSeconds < 86400L -> context.getString(
                                R.string.hours_ago, (elapsedSeconds / 60L / 60L).toInt()
                            )
                            else -> RelativeTimeFormatter.format(
                                context, Date(lastSyncTime * 1000L), currentTimeMillis
                            )
                        }

                        val displayText = " ($statusText $timeAgo)"
                        val spannableString = SpannableStringBuilder(getString(R.string.cloud_sync))
                            .append(displayText)

                        // The start index is where the appended suffix begins, so only the
                        // bracketed status is made smaller and grey; the title keeps its normal
                        // look.
                        val spanStart = spannableString.length - displayText.length
                        val spanEnd = spannableString.length

                        // The 12 is in dip because the second argument is true.
                        spannableString.setSpan(
                            AbsoluteSizeSpan(12, true), spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#B8B8B8")),
                            spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        syncMenuItem.setTitle(spannableString)
                    } else {
                        syncMenuItem.setTitle(R.string.cloud_sync)
                    }
                }
            }
            // The arrow paint is changed and redrawn only when its colour differs from
            // R.color.icon, which avoids a needless invalidate.
            drawerToggle.drawerArrowDrawable.apply {
                if (color != paint.color) {
                    paint.color = color
                    invalidateSelf()
                }
            }
            // syncState aligns the toggle's indicator with the drawer's current open or closed
            // state before it starts receiving drawer events.
            drawerToggle.syncState()
            drawerLayout.addDrawerListener(drawerToggle)

            // Set the listener for the NavigationView
            navigationView.setNavigationItemSelectedListener(this@NoteFragment)

            val iconTint = ColorStateList.valueOf(color)
            toolbar.menu.findItem(R.id.action_sort).iconTintList = iconTint

            toolbar.menu.findItem(R.id.action_filter).actionView?.findViewById<AppCompatImageView>(
                R.id.filter
            )?.setOnClickListener(this@NoteFragment)

            navHeaderIcon.setOnClickListener(this@NoteFragment)

            toolbar.setOnMenuItemClickListener(this@NoteFragment)

            // This is the second drawer listener after the toggle; the fragment's own callbacks
            // clear the note selection when the drawer opens or closes.
            drawerLayout.addDrawerListener(this@NoteFragment)
            toolbar.setOnClickListener(this@NoteFragment)
            noteButton.setOnClickListener(this@NoteFragment)
            typeButton.setOnClickListener(this@NoteFragment)
            extraButton.setOnClickListener(this@NoteFragment)
            todoButton.setOnClickListener(this@NoteFragment)
            quickButton.setOnClickListener(this@NoteFragment)
            iconButton.setOnClickListener(this@NoteFragment)
            endIconButton.setOnClickListener(this@NoteFragment)
            startIconButton.setOnClickListener(this@NoteFragment)

            appBar.addOnOffsetChangedListener(this@NoteFragment)

            // When the navigation arguments ask for it, the type is reset to 0, the same value the
            // note drawer item sets.
            if (args.selectNote) {
                noteViewModel.setNoteType(0)
            }

        }

        // Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed, not only when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch(block = SyncNoteCoroutine(this, null))
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        item.isChecked = true // highlight selected item

        when (item.itemId) {
            R.id.note -> {
                binding.noteButton.visibility = View.VISIBLE
                binding.typeButton.visibility = View.VISIBLE
                binding.typeButton.setText(R.string.note)
                binding.todoButton.visibility = View.GONE
                noteViewModel.setNoteType(0)
                noteTypeViewModel.savedState["request_note_type"] = 0
            }

            R.id.drawing -> {
                binding.noteButton.visibility = View.GONE
                binding.typeButton.visibility = View.VISIBLE
                binding.typeButton.setText(R.string.drawing)
                binding.todoButton.visibility = View.GONE
                noteViewModel.setNoteType(1)
                noteTypeViewModel.savedState["request_note_type"] = 1
            }

            R.id.todo -> {
                binding.noteButton.visibility = View.GONE
                binding.typeButton.visibility = View.GONE
                binding.todoButton.visibility = View.VISIBLE
                noteViewModel.setNoteType(2)
                noteTypeViewModel.savedState["request_note_type"] = 2
            }

            R.id.action_sync -> {
                noteViewModel.sortOrder.setValue(30L)
            }
        }

        // Every item, sync included, closes the drawer, and returning true marks the item as the
        // selected one.
        binding.drawerLayout.closeDrawers()

        return true
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Alpha runs from 1 when fully expanded (offset 0) to 0 when fully collapsed (offset equal
        // to minus the range). For a range of 200, an offset of -50 gives 150 / 200 = 0.75.
        val percent = (verticalOffset.toFloat() + appBarLayout.totalScrollRange) /
                appBarLayout.totalScrollRange
        binding.dateText.alpha = percent
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // no-op
    }

    override fun onDrawerOpened(drawerView: View) {
        noteAdapter.clearSelection()
    }

    override fun onDrawerClosed(drawerView: View) {
        noteAdapter.clearSelection()
    }

    override fun onDrawerStateChanged(newState: Int) {
        // no-op
    }

    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            with(binding) {
                // Each back press handles one layer: first the open drawer, then an active
                // selection, and only then leaving the screen.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers()
                } else if (noteAdapter.isSelecting) {
                    noteAdapter.clearSelection()
                } else {
                    // Leaving the screen this way is what ends the first-launch welcome greeting.
                    AppPreferences.get(requireContext()).prefs.edit()
                        .putBoolean("is_first_launch", false).apply()

                    // The callback removes itself before dispatching again; otherwise the
                    // dispatcher would route the repeated back press back to this same callback.
                    remove()

                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun onClick(v: View) {
        // All views registered in onViewCreated share this handler. The clicked view and the
        // fragment are wrapped in a ClickRunnable and handed to ClickDebouncer instead of being
        // acted on here.
        ClickDebouncer.debounce(ClickRunnable(v, this))
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sort -> {
                // Returning true below consumes every toolbar item, including ones this when does
                // not handle.
                Toast.makeText(requireContext(), "Coming soon", Toast.LENGTH_SHORT).show()

            }
        }
        return true
    }
}
