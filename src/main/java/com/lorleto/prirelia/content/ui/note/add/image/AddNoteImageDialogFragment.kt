/*
 * Shows a full-screen dialog where the user builds an image note: the album view lists the chosen
 * images, the submit button saves them, and the note and audio buttons move to sibling dialogs.
 * Views are bound by hand in onCreateView, and onViewCreated then wires the click listeners, the
 * microphone permission launcher and the stream of album updates from the shared preview view
 * model. Back presses and any click that falls to the default branch of onClick lead to a discard
 * confirmation instead of closing at once, since the dialog itself is made non-cancelable.
 */
package com.lorleto.prirelia.content.ui.note.add.image

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.lorleto.prirelia.R
import com.lorleto.prirelia.content.widget.view.NoteAlbumView
import databinding.ImageAdapter
import helper.AlertDialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notedialog.BaseDialogFragment
import notedialog.ConfirmListener
import notedialog.NoteImageDirections
import notedialog.RecordAudioPermissionCallback
import viewmodel.ImagePreviewViewModel
import viewmodel.NoteViewModel

class AddNoteImageDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private val noteViewModel: NoteViewModel by activityViewModels()
    private val imagePreviewViewModel: ImagePreviewViewModel by activityViewModels()

    /**
     * Set only in onCreateView, so any use before the view exists throws.
     */
    private lateinit var binding: ImageAdapter
    private lateinit var recordAudioPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Enabled from construction, so every back press goes to the discard prompt while it stays
     * registered.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showDiscardDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window theme is applied here because it must be set before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NO_FRAME, R.style.NoteImageFullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_add_note_image, container, false)
        // Bind the required child views; report the first one that is missing
        var id = R.id.submit_button
        val submitButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.submit_button)
        if (submitButton != null) {
            id = R.id.add_note_button
            val noteButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.add_note_button)
            if (noteButton != null) {
                id = R.id.album_view
                val albumView = ViewBindings.findChildViewById<NoteAlbumView>(view, R.id.album_view)
                if (albumView != null) {
                    id = R.id.audio_button
                    val audioButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.audio_button)
                    if (audioButton != null) {
                        val root = view as ConstraintLayout
                        binding = ImageAdapter(root, submitButton, noteButton, albumView, audioButton)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()

        // The dialog window only exists after onCreateDialog, so the bar colors are set here
        // rather than in onCreate.
        val window = dialog?.window
        window?.statusBarColor = Color.TRANSPARENT
        window?.navigationBarColor = Color.TRANSPARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.albumView.setOnAlbumImageClickListener(
            object : NoteAlbumView.OnAlbumImageClickListener {
                override fun onImageClick(imageView: View, position: Int) {
                    // Opens the preview at the tapped image's position.
                    findNavController().navigate(
                        NoteImageDirections(
                            position,
                            true,
                        )
                    )
                }

                // Audio items in the album are ignored on this screen.
                override fun onAudioClick(filePath: String, duration: String) {}
            }
        )

        // The root's click reaches onClick's else branch unless its id matches one of the three
        // buttons, so tapping the background asks to discard.
        binding.root.setOnClickListener(this)
        binding.noteButton.setOnClickListener(this)
        binding.audioButton.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)

        // The permission result is passed to RecordAudioPermissionCallback; the audio button only
        // launches this request when RECORD_AUDIO is not yet granted.
        recordAudioPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            RecordAudioPermissionCallback(this)
        )

        // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            imagePreviewViewModel.activityViewModelEvent.collect { event ->
                when (event) {
                    is NoteViewModel.ActionEvent.UpdateAlbum -> {
                        binding.albumView.setUris(event.uris)
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.add_note_button -> {
                val option =
                    R.id.action_imageDialog_to_voiceNoteDialog
                val navController = findNavController()
                // Popping up to the current destination inclusively removes this dialog from the
                // back stack, so going back from the voice note dialog does not return here; with
                // no current destination the options are null and nothing is popped.
                navController.navigate(
                    option,
                    bundleOf("arg_note_id" to null, "arg_note_memo_ids" to null),
                    navController.currentDestination?.let {
                        NavOptions.Builder().setPopUpTo(it.id, true).build()
                    }
                )
            }

            R.id.audio_button -> {
                // Navigates only when the microphone permission is already held; otherwise it asks
                // for it and does not navigate.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val option = R.id.action_imageDialog_to_audioDialog
                    val navController = findNavController()
                    navController.navigate(
                        option,
                        bundleOf("arg_note_id" to null, "arg_note_memo_ids" to null),
                        navController.currentDestination?.let {
                            NavOptions.Builder().setPopUpTo(it.id, true).build()
                        }
                    )
                } else {
                    recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }

            R.id.submit_button -> {
                // Images are read on the main thread before switching to the IO dispatcher, since
                // the view must not be touched off it.
                val images = binding.albumView.getImages()
                // Launched in the view model's scope, so saving continues even if this fragment
                // goes away; the note text is empty and the second argument null.
                noteViewModel.viewModelScope.launch(Dispatchers.IO) {
                    noteViewModel.saveNote("", null, images)
                }
            }

            else -> showDiscardDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as ComponentDialog

        // With both flags off, neither outside taps nor back presses dismiss the dialog directly;
        // back is routed to the callback below.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // Set the back press handling behavior
        dialog.onBackPressedDispatcher.addCallback(this, backPressedCallback)

        return dialog
    }

    /**
     * The positive button is handled by a ConfirmListener built with this fragment.
     */
    fun showDiscardDialog() {
        AlertDialogHelper.show(
            context = requireContext(),
            title = getString(R.string.dialog_title_discard_note),
            message = getString(R.string.dialog_message_discard_note),
            positiveText = getString(R.string.action_discard),
            negativeText = getString(R.string.action_cancel),
            onPositiveClick = ConfirmListener(this),
        )
    }
}
