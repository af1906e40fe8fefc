/*
 * Shows a full-screen, swipeable preview of image files from an activity-scoped shared view model,
 * with a toolbar to close, delete or share the current image. onCreateView binds the pager and
 * toolbar by hand. onViewCreated then sets up the toolbar menu from the navigation arguments and
 * collects the view model's file path list into the pager adapter. The starting page comes from
 * the arguments once, guarded by a flag that survives recreation, and is passed through the view
 * model's scroll index, which is cleared after a list submit commits. Back presses and the close
 * button dismiss the dialog, but outside touches do not.
 */
package com.lorleto.prirelia.common.ui.note.image

import android.app.Dialog
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.lorleto.prirelia.R
import databinding.DialogImagePreviewBinding
import extensions.ContextUtils
import kotlinx.coroutines.launch
import ui.BaseDialogFragment
import ui.DarkSystemBars
import ui.ImagePreviewAdapter
import ui.ImagePreviewDialogFragmentArgs
import ui.LightSystemBars
import util.DialogUtils
import util.ToastUtils
import viewmodel.SharedNoteViewModel
import views.ViewLookup
import java.io.File

class ImagePreviewDialogFragment : BaseDialogFragment(), Toolbar.OnMenuItemClickListener {
    private val viewModel: SharedNoteViewModel by activityViewModels()
    private val navArgs by navArgs<ImagePreviewDialogFragmentArgs>()

    private lateinit var binding: DialogImagePreviewBinding
    private lateinit var imagePreviewAdapter: ImagePreviewAdapter

    /**
     * Becomes true once the argument's image index has been applied, so later list emissions or a
     * recreated fragment do not jump back to that page; it is saved under "is_args_used".
     */
    private var isArgsUsed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenActionModeDialog)
    }

    // Inflates the layout and binds its required child views by hand
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_image_preview, container, false)
        // Records which lookup failed so the exception names that view; it moves on to the toolbar
        // only after the pager is found.
        var missingId = R.id.view_pager
        val viewPager = ViewLookup.findChildViewById(view, R.id.view_pager) as ViewPager2?
        if (viewPager != null) {
            missingId = R.id.toolbar
            val toolbar = ViewLookup.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
            if (toolbar != null) {
                // Assumes the layout's root is a LinearLayout; any other root fails this cast.
                val root = view as LinearLayout
                binding = DialogImagePreviewBinding(root, viewPager, toolbar)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_args_used", isArgsUsed)
    }

    override fun onStart() {
        super.onStart()

        // Runs once the dialog window exists. It paints both system bars with the theme
        // background, then picks dark or light bar icons to contrast with it.
        dialog?.window?.let { window ->
            val isDarkTheme = ContextUtils.isDarkTheme(requireContext())
            val statusBarColor = requireContext().getColor(R.color.md_theme_background)
            window.statusBarColor = statusBarColor
            window.navigationBarColor = statusBarColor

            // API 30 and above use the window insets controller; older versions fall back to the
            // deprecated visibility flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.let {
                    if (isDarkTheme) {
                        DarkSystemBars.applyTo(it)
                    } else {
                        LightSystemBars.applyTo(it)
                    }
                }
            } else {
                val decorView = window.decorView
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = if (isDarkTheme) {
                    // Dark theme clears only the two light-bar flags and leaves the other flags as
                    // they are. Light theme sets only those two flags and keeps the rest.
                    decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
                } else {
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restored before the collector starts, so after recreation the argument index is not
        // applied a second time.
        savedInstanceState?.let {
            isArgsUsed = it.getBoolean("is_args_used", false)
        }

        binding.apply {
            imagePreviewAdapter = ImagePreviewAdapter(ImagePreviewAdapter.DiffCallback())

            viewPager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = imagePreviewAdapter
            }

            toolbar.apply {
                menu.findItem(R.id.action_delete).apply {
                    isVisible = navArgs.isDeletable
                    iconTintList = ColorStateList.valueOf(requireContext().getColor(R.color.md_theme_onSurface))
                }
                menu.findItem(R.id.action_share).apply {
                    isVisible = navArgs.isShareable
                    iconTintList = ColorStateList.valueOf(requireContext().getColor(R.color.md_theme_secondary))
                }

                setOnMenuItemClickListener(this@ImagePreviewDialogFragment)

                setNavigationOnClickListener { dismiss() }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filePathList.collect { filePathList ->
                if (navArgs.noteId != null && filePathList.isNotEmpty() && !isArgsUsed) {
                    isArgsUsed = true

                    // Once list has loaded, use 'imageIndex' for the image view pager
                    viewModel.imageViewPagerScrollIndex = navArgs.imageIndex
                }

                imagePreviewAdapter.apply {
                    // The callback runs after the diff is committed, so the pager already holds
                    // the items when it jumps. The jump does not animate, and clearing the index
                    // stops later emissions from scrolling again.
                    submitList(filePathList) {
                        if (viewModel.imageViewPagerScrollIndex == null) return@submitList
                        binding.viewPager.setCurrentItem(viewModel.imageViewPagerScrollIndex!!, false)
                        viewModel.imageViewPagerScrollIndex = null
                    }

                    // Re-set on each emission, so tapping any image closes the preview.
                    setOnItemClickListener { dismiss() }
                }
            }
        }
    }

    // Keep the dialog open on outside touches and route back presses to the callback
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Assumes the base dialog fragment builds a ComponentDialog; otherwise this cast throws.
        val dialog = super.onCreateDialog(savedInstanceState) as ComponentDialog

        dialog.setCanceledOnTouchOutside(false)
        // With cancel disabled, back presses reach only the dispatcher callback below, which
        // dismisses through the fragment.
        dialog.setCancelable(false)

        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        dialog.onBackPressedDispatcher.addCallback(this, backPressCallback)

        return dialog
    }

    /**
     * Initialized at construction, so it already exists when onCreateDialog registers it.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismiss()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                // Ensure that user does not attempt to delete an image when image preview adapter is empty
                if (imagePreviewAdapter.itemCount == 0) return false

                // Only the confirm button has a listener, and it dismisses the preview; the cancel
                // button just closes the alert.
                DialogUtils.showAlertDialog(
                    requireContext(),
                    getString(R.string.delete),
                    getString(R.string.dialog_msg_delete_image),
                    getString(R.string.delete),
                    getString(R.string.dialog_btn_cancel),
                    pButtonClickListener = { _, _ -> dismiss() },
                )
            }
            R.id.action_share -> {
                val currentPosition = binding.viewPager.currentItem
                // Uses the pager's visible page as the index into the adapter's current list; a
                // null path throws.
                val path = imagePreviewAdapter.currentList[currentPosition].path
                    ?: throw RuntimeException()
                val imageFile = File(path)

                val imageUri: Uri? = try {
                    // The authority is the package name plus ".provider" and must match a declared
                    // FileProvider. A file outside that provider's configured paths makes this
                    // throw, which shows a toast and skips sharing.
                    FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".provider",
                        imageFile,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(requireContext(), "Failed to share image!")
                    null
                }

                if (imageUri != null) {
                    ContextUtils.shareImage(requireContext(), imageUri)
                }
            }
        }

        // Returns false for every item, including the ones handled above.
        return false
    }
}
