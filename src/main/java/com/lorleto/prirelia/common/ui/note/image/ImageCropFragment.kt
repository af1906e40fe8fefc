/*
 * Lets the user crop an image whose URI arrives through navigation arguments, then hands the
 * cropped bitmap to a view model for saving. onCreateView binds four required views, and
 * onViewCreated loads the image, routes clicks through CropClickHandler posted to the main thread
 * and starts observing crop state. saveCroppedImage shows a reused progress dialog and crops on
 * the IO dispatcher. It then either launches the save in the view model scope or dismisses the
 * dialog and shows an error toast.
 */
package com.lorleto.prirelia.common.ui.note.image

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
import com.lorleto.prirelia.R
import crop.CropClickHandler
import crop.ImageCropFragmentArgs
import crop.ViewBindingFragment
import databinding.FragmentImageCropBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import system.WindowUtils
import system.isDarkMode
import threading.MainThread
import util.ProgressDialogFactory
import viewmodel.AboutViewModel

class ImageCropFragment : ViewBindingFragment(), View.OnClickListener {
    /**
     * AboutViewModel is used as it stands; because its scope outlives the view, a save launched in
     * it continues after the view is destroyed.
     */
    private val viewModel: AboutViewModel by viewModels()
    /**
     * Read lazily; navArgs throws IllegalStateException if the fragment has no arguments.
     */
    private val args by navArgs<ImageCropFragmentArgs>()
    private lateinit var binding: FragmentImageCropBinding
    /**
     * Created on the first save only and reused for every later save.
     */
    private var progressDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131427396, container, false)
        // Bind the required child views; the first one that is missing is reported
        var missingId = 2131230976
        // missingId is updated before each lookup, so the exception names the first absent view.
        val actionButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131230976)
        if (actionButton != null) {
            missingId = 2131230977
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131230977)
            if (backButton != null) {
                missingId = 2131230979
                val cropImage = ViewBindings.findChildViewById<CropImageView>(view, 2131230979)
                if (cropImage != null) {
                    missingId = 2131230980
                    val doneButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131230980)
                    if (doneButton != null) {
                        binding = FragmentImageCropBinding(
                            view as ConstraintLayout,
                            actionButton,
                            backButton,
                            cropImage,
                            doneButton
                        )
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()

        val isDark = requireActivity().isDarkMode()
        // Positional flags: status and navigation bar icons both turn light unless dark mode is
        // on.
        WindowUtils.setLightStatusBar(requireActivity().window, !isDark, !isDark)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The image loads asynchronously, so cropping before it finishes has no loaded image to
        // work from.
        binding.cropImage.setImageUriAsync(args.imageUri)

        binding.actionButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)

        // Cancelled with the view lifecycle, so observation stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeCropState(this@ImageCropFragment)
        }
    }

    override fun onClick(v: View) {
        MainThread.post(CropClickHandler(v, this))
    }

    /**
     * Expects to run on the main thread, because it shows a dialog and uses requireContext after
     * resuming from the IO switch.
     */
    suspend fun saveCroppedImage() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(
                context = requireContext(),
                message = getString(R.string.progress_dialog_crop),
            )
        }
        progressDialog!!.show()

        // withContext returns the bitmap and resumes on the caller's dispatcher, so the branches
        // below run back on that thread.
        withContext(Dispatchers.IO) {
            binding.cropImage.getCroppedImage()
        }.also { bitmap ->
            if (bitmap != null) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    saveCroppedBitmap(viewModel, bitmap)
                }
            } else {
                // A null crop result dismisses the dialog but keeps the object, so the next
                // attempt shows it again.
                progressDialog?.dismiss()
                Toast.makeText(requireContext(), R.string.error_bitmap_invalid, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
