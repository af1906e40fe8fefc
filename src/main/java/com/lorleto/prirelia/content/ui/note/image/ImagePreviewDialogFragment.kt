/*
 * Shows a full-screen dialog with a horizontal ViewPager2 of image previews and a toolbar whose
 * delete item is visible only when the canDelete argument is true. onCreateView builds the
 * binding, and onViewCreated attaches an ImagePreviewAdapter, wires the toolbar and starts
 * observing images from the activity-scoped ImagePreviewViewModel. Deleting asks for confirmation,
 * then removes the image at the view model's open position and closes the dialog once the adapter
 * holds no items. The argsUsed flag is carried across recreation through the saved state.
 */
package com.lorleto.prirelia.content.ui.note.image

import A3.f0_2
import alert.AlertDialogHelper
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.LinearLayout
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import bindings.PreviewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.lorleto.prirelia.R
import images.BasePreviewDialogFragment
import images.ImagePreviewAdapter
import images.ImagePreviewDialogFragmentArgs
import images.ImagePreviewNavigationListener
import kotlinx.coroutines.launch
import theme.ThemeUtils
import viewmodel.ImagePreviewViewModel

class ImagePreviewDialogFragment : BasePreviewDialogFragment(),
    Toolbar.OnMenuItemClickListener {

    lateinit var binding: PreviewBinding

    lateinit var imagePreviewAdapter: ImagePreviewAdapter

    val viewModel: ImagePreviewViewModel by activityViewModels()
    private val args: ImagePreviewDialogFragmentArgs by navArgs()

    /**
     * Saved under IS_ARGS_USED and restored in onViewCreated; it stays false when no saved state
     * exists.
     */
    var argsUsed = false

    /**
     * There is no selection state here, so every back press dismisses the dialog.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismiss()
        }
    }

    // Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, 2131952182)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.preview, container, false)
        // As in the image manager, missingId tracks the lookup in progress, so the exception
        // reports whichever of the pager or toolbar was not found.
        var missingId = 2131231123
        val pager = f0_2.j(view, 2131231123) as ViewPager2?
        if (pager != null) {
            missingId = 2131231609
            val toolbar = f0_2.j(view, 2131231609) as MaterialToolbar?
            if (toolbar != null) {
                // Unchecked cast: the root of the preview layout has to be a LinearLayout.
                val root = view as LinearLayout
                binding = PreviewBinding(root, pager, toolbar)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written on every save, so a restored instance always finds the key.
        outState.putBoolean(IS_ARGS_USED, argsUsed)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // Same bar styling as the manager dialog: the background colour goes to both bars, and
            // the light-bar flags are set in day mode and cleared in night mode.
            if (window != null) {
                val isNightMode = ThemeUtils.isNightMode(requireContext())
                val backgroundColor = E.a_2.b_2.a(requireContext(), 2131034231)
                window.statusBarColor = backgroundColor
                window.navigationBarColor = backgroundColor

                val windowInsetsController = window.insetsController
                if (windowInsetsController != null) {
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
            argsUsed = savedInstanceState.getBoolean(IS_ARGS_USED, false)
        }
        with(binding) {
            with(pager) {
                // A new adapter is created for each view and assigned to the pager.
                imagePreviewAdapter = ImagePreviewAdapter(ImagePreviewAdapter.DiffCallback())
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = imagePreviewAdapter
            }

            with(toolbar) {
                // findItem's result is dereferenced directly, so the toolbar menu has to contain
                // R.id.delete.
                menu.findItem(R.id.delete).isVisible = args.canDelete
                setOnMenuItemClickListener(this@ImagePreviewDialogFragment)
                setNavigationOnClickListener(ImagePreviewNavigationListener(this@ImagePreviewDialogFragment))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeImages(this@ImagePreviewDialogFragment)
        }
    }

    // Event handling methods

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> {
                // With no pages there is nothing to delete; the click is still reported as
                // handled.
                if (imagePreviewAdapter.itemCount == 0) return true
                AlertDialogHelper.showConfirmDialog(
                    context = requireContext(),
                    title = getString(R.string.dialog_delete_image_title),
                    message = getString(R.string.dialog_delete_image_message),
                    buttonPositiveText = getString(R.string.dialog_delete_image_title),
                    buttonNegativeText = getString(R.string.dialog_common_cancel),
                    listener = DialogInterface.OnClickListener { _, _ ->
                        val imageItem = viewModel.getOpenImageList().elementAt(viewModel.getOpenImagePosition())
                        viewModel.deleteImage(imageItem)
                        // Closes the preview if the adapter reports zero items at this point.
                        if (imagePreviewAdapter.itemCount == 0) dismiss()
                    }
                )
            }
        }
        // Returns true for every item id, including ids other than delete.
        return true
    }

    private companion object {
        private const val IS_ARGS_USED = "is_args_used"
    }

    // Dialog creation and customization

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // As in the manager dialog, the cast assumes a ComponentDialog, and with cancelling
        // disabled the back press is left to backPressedCallback.
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as ComponentDialog).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            onBackPressedDispatcher.addCallback(
                this@ImagePreviewDialogFragment,
                backPressedCallback
            )
        }
        return dialog
    }
}
