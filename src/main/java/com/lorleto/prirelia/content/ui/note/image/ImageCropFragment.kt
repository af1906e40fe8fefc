/*
 * Lets the user crop and rotate the image at the source URI argument, then passes the cropped
 * bitmap to the view model to save. onViewCreated loads the image into the crop view and starts
 * collecting the view model's cropResult flow. Confirm shows a progress dialog, crops on the IO
 * dispatcher and launches the save in the view model's scope. The dialog is hidden when cropResult
 * emits, or at once with an error toast when no bitmap comes back. Close finishes the whole
 * activity.
 */
package com.lorleto.prirelia.content.ui.note.image

import util.ClickDebouncer
import util.StatusBarHelper
import imagecrop.BaseImageCropFragment
import imagecrop.ImageCropFragmentArgs
import dialog.AlertDialogHelper
import viewmodel.AppViewModel
import theme.ThemeUtils
import databinding.FragmentImageCropBinding
import com.lorleto.prirelia.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageCropFragment : BaseImageCropFragment(), View.OnClickListener {
    /**
     * Scoped to this fragment rather than to the activity.
     */
    private val viewModel: AppViewModel by viewModels()
    private val args: ImageCropFragmentArgs by navArgs()

    private lateinit var binding: FragmentImageCropBinding
    /**
     * Created on the first confirm and reused on later ones.
     */
    private var progressDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131427394, container, false)
        // Binds the layout's views; the id of the first missing one is reported.
        var missingId = 2131230951
        val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131230951)
        if (closeButton != null) {
            missingId = 2131230952
            val confirmButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131230952)
            if (confirmButton != null) {
                missingId = 2131230954
                val cropImageView = ViewBindings.findChildViewById<CropImageView>(view, 2131230954)
                if (cropImageView != null) {
                    missingId = 2131230955
                    val rotateButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131230955)
                    if (rotateButton != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        val root = view as ConstraintLayout
                        binding = FragmentImageCropBinding(
                            root, closeButton, confirmButton, cropImageView, rotateButton
                        )
                        return root
                    }
                }
            }
        }
        // Turns the id of the view that was not found into its resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Dark icons are requested only when the theme is not dark, applied again on every resume.
        val isDarkMode = ThemeUtils.isDarkMode(requireActivity())
        val useLightBars = !isDarkMode
        StatusBarHelper.setLightSystemBars(
            requireActivity().window,
            shouldUseLightStatusBarIcons = useLightBars,
            shouldUseLightNavigationBarIcons = useLightBars,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The crop view loads the image asynchronously; nothing here waits for it.
        binding.cropImageView.setImageUriAsync(args.sourceUri)

        binding.closeButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.rotateButton.setOnClickListener(this)

        // Any emission of cropResult, whatever its value, hides the dialog, and after a successful
        // save this is the only path that does so. Collection stops with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cropResult.collect {
                progressDialog?.dismiss()
            }
        }
    }

    override fun onClick(v: View) {
        ClickDebouncer.run {
            when (v.id) {
                R.id.btn_cross_note_crop_image -> {
                    // Finishes the host activity, discarding the crop.
                    requireActivity().finish()
                }
                R.id.btn_rotate_note_crop_image -> {
                    // Each tap turns the image a further 90 degrees, so four taps restore the
                    // starting orientation.
                    binding.cropImageView.rotateImage(90)
                }
                R.id.btn_confirm_note_crop_image -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        if (progressDialog == null) {
                            progressDialog = AlertDialogHelper.createProgressDialog(
                                requireContext(), getString(R.string.process_long)
                            )
                        }
                        progressDialog!!.show()

                        // Cropping runs off the main thread.
                        val bitmap = withContext(Dispatchers.IO) {
                            binding.cropImageView.getCroppedImage()
                        }
                        if (bitmap != null) {
                            // Launched in the view model's scope, not the view's, so the save is
                            // not cancelled with this view; its outcome reaches the dialog through
                            // cropResult.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.saveCroppedImage(bitmap)
                            }
                        } else {
                            // With no bitmap, nothing is saved and cropResult is not relied on, so
                            // the dialog is hidden here and an error toast is shown.
                            progressDialog?.dismiss()
                            Toast.makeText(requireContext(), R.string.error_unknown, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
