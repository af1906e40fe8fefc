/*
 * Shows a screen for cropping the image whose URI arrives as the "imageUri" intent string extra,
 * and closes at once if that extra is null or empty. onCreate inflates the layout, finds four
 * child views, disables save and rotate, attaches image-load and crop-complete listeners, then
 * starts the asynchronous load. Taps on all three buttons go through onClick to EventSender as
 * CropToolbarClick events. onDestroy detaches both listeners, and BitmapUpdateCoroutine stores a
 * bitmap in CroppedBitmapHolder and then finishes the activity.
 */
package com.lorleto.prirelia.common.ui.note.image

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.canhub.cropper.CropImageView
import com.lorleto.prirelia.R
import unnamed.BaseActivity
import unnamed.CropCompleteListener
import unnamed.CropImageBinding
import unnamed.CropToolbarClick
import unnamed.CropViewModel
import unnamed.CroppedBitmapHolder
import unnamed.EventSender
import unnamed.SetImageUriListener

class ImageCropActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned only after all four views are found, so it stays uninitialized when onCreate
     * finishes early or throws.
     */
    lateinit var binding: CropImageBinding

    private val viewModel by viewModels<CropViewModel>()

    var initialized = false

    /**
     * Cancel, save and rotate share this handler, so the receiver must tell them apart by the
     * posted view.
     */
    override fun onClick(view: View) {
        EventSender.post(CropToolbarClick(view, this))
    }

    // region activity lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val imageUri = intent.getStringExtra("imageUri")

        // finish() does not end onCreate; setup is skipped only because it sits in the else
        // branch.
        if (imageUri.isNullOrEmpty()) finish()
        else {
            Uri.parse(imageUri).also { uri ->
                val view = layoutInflater.inflate(R.layout.activity_image_crop, null, false)

                // bind the layout's children; the first one that is missing gets reported
                var missingId = R.id.cancel_button
                // missingId is moved forward before each lookup, so if save_button is absent,
                // R.id.save_button is the name in the exception.
                val cancelButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.cancel_button)
                if (cancelButton != null) {
                    missingId = R.id.save_button
                    val saveButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.save_button)
                    if (saveButton != null) {
                        missingId = R.id.crop_image_view
                        val cropImageView = ViewBindings.findChildViewById<CropImageView>(view, R.id.crop_image_view)
                        if (cropImageView != null) {
                            missingId = R.id.rotate_button
                            val rotateButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.rotate_button)
                            if (rotateButton != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                val layout = view as ConstraintLayout
                                binding = CropImageBinding(layout, cancelButton, saveButton, cropImageView, rotateButton)
                                setContentView(layout)

                                // Both start disabled while the image loads, and nothing in this
                                // file enables them again.
                                binding.saveButton.isEnabled = false
                                binding.rotateButton.isEnabled = false

                                binding.cropImageView.setOnSetImageUriCompleteListener(
                                    SetImageUriListener(this, binding)
                                )
                                binding.cropImageView.setOnCropImageCompleteListener(
                                    CropCompleteListener(this, binding)
                                )

                                // The load starts after both listeners are attached, so its
                                // completion callback has a receiver.
                                binding.cropImageView.setImageUriAsync(uri)

                                binding.cancelButton.setOnClickListener(this)
                                binding.saveButton.setOnClickListener(this)
                                binding.rotateButton.setOnClickListener(this)
                                // Returning here skips the throw, which is reached only when one
                                // of the lookups returned null.
                                return
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onDestroy() {
        // Without this check, reading binding after an early finish would throw
        // UninitializedPropertyAccessException.
        if (this::binding.isInitialized) {
            binding.cropImageView.setOnSetImageUriCompleteListener(null)
            binding.cropImageView.setOnCropImageCompleteListener(null)
        }

        super.onDestroy()
    }

    // endregion

    inner class BitmapUpdateCoroutine(
        private val activity: ImageCropActivity,
        private val bitmap: Bitmap
    ) {
        fun update() {
            // makes sure the view model has been created
            activity.viewModel
            // The bitmap is stored before finish() so it is already in place when the screen
            // closes.
            CroppedBitmapHolder.bitmap.value = bitmap
            activity.finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
