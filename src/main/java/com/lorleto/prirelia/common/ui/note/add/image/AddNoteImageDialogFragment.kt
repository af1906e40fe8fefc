/*
 * Shows a bottom-sheet-styled dialog that builds a note from the shared image list and displays
 * those images in an album view. The user can open an image preview, switch to a text note, go to
 * a recording dialog or save. The dialog cannot be cancelled by an outside touch, and back
 * presses, taps on the root and any unmatched click ask for discard confirmation. Saving writes
 * the note and a draft on IO, clears the shared images and note id, stores the created id, then
 * navigates onward with that id. Recording first needs RECORD_AUDIO, and when it is missing the
 * permission is requested with RecordPermissionCallback handling the result.
 */
package com.lorleto.prirelia.common.ui.note.add.image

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
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.widget.view.NoteAlbumView
import com.lorleto.prirelia.common.ui.note.add.image.AddNoteImageBinding
import helper.hideKeyboard
import imageadd.BaseDialogFragment
import imageadd.RecordPermissionCallback
import util.ClickGuard
import util.showConfirmDialog
import viewmodel.AddNoteViewModel
import viewmodel.SharedNoteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddNoteImageDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; onViewCreated and every click handler depend on it.
     */
    lateinit var binding: AddNoteImageBinding
    val addViewModel by activityViewModels<AddNoteViewModel>()
    val sharedViewModel by activityViewModels<SharedNoteViewModel>()
    /**
     * Registered in onViewCreated, which still runs before the fragment is started, as
     * registerForActivityResult requires.
     */
    lateinit var recordAudioPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddNoteImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Both safe calls skip the colour change when there is no dialog or window yet.
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root has no case of its own in onClick, so a tap on it falls to the else branch and
        // opens the discard confirmation.
        binding.root.setOnClickListener(this)
        binding.textButton.setOnClickListener(this)
        binding.recordButton.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)

        binding.albumView.setOnAlbumImageClickListener(object :
            NoteAlbumView.OnAlbumImageClickListener {

            override fun onImageClick(view: View, imageIndex: Int) {
                // Ignore taps that come within 300 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                // Example: last tap at 1000 ms, new tap at 1250 ms gives 250, not over 300, so it
                // is skipped; ClickGuard.lastClickTime is shared across the whole app.
                if (currentTimeMillis - ClickGuard.lastClickTime > 300L) {
                    findNavController().navigate(
                        AddNoteImageDialogFragmentDirections
                            .actionAddNoteImageDialogFragmentToImagePreviewFragment(
                                imageIndex, true, false
                            )
                    )
                }
                // Updated even for skipped taps, so taps every 250 ms keep being skipped.
                ClickGuard.lastClickTime = currentTimeMillis
            }

            override fun onAddClick() {}
        })

        recordAudioPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            RecordPermissionCallback(this)
        )

        // Tied to the view lifecycle, so collection stops when the view is destroyed, and each
        // emission replaces the album contents.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.images.collect { binding.albumView.setImages(it) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as ComponentDialog).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Registered with the fragment as lifecycle owner, so the callback only takes effect
            // while the fragment is at least started.
            onBackPressedDispatcher.addCallback(this@AddNoteImageDialogFragment, backPressCallback)
        }
    }

    /**
     * Initialised at construction, so it exists before onCreateDialog registers it.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showDiscardDialog()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.text_button -> {
                findNavController().navigate(
                    R.id.action_addNoteImageDiaLogFragment_to_addNoteCloudDialogFragment,
                    bundleOf("arg_note_id" to null, "arg_note_memo_ids" to null)
                )
                dismiss()
            }
            R.id.record_button -> {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Passes the current image URIs to the record dialog, then closes this one.
                    openImagePreview()
                    dismiss()
                } else {
                    recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
            R.id.done_button -> {
                lifecycleScope.launch {
                    // Saving runs on IO. A null note leaves the dialog open with its images
                    // untouched.
                    val images = binding.albumView.getImages()
                    val newNote = withContext(Dispatchers.IO) {
                        addViewModel.saveNote("", images = images)
                    }

                    // A null result stops here without drafting, clearing or navigating.
                    if (newNote == null) {
                        return@launch
                    }

                    withContext(Dispatchers.IO) { addViewModel.saveDraftNote(newNote) }
                    hideKeyboard(requireContext())
                    // Emptying the shared list also clears this album through the collector set up
                    // in onViewCreated.
                    sharedViewModel.emit(emptyList())
                    addViewModel.setNoteId(null)
                    addViewModel.setCreatedNoteId(newNote.id)

                    // Navigation and dismiss run in a child coroutine on the main dispatcher after
                    // the state updates above.
                    launch(Dispatchers.Main) {
                        findNavController().navigate(
                            AddNoteImageDialogFragmentDirections
                                .actionAddNoteDialogFragmentToAddNoteCloudFragment(
                                    newNote.id
                                )
                        )
                        dismiss()
                    }
                }
            }
            else -> showDiscardDialog()
        }
    }

    fun openImagePreview() {
        findNavController().navigate(
            R.id.action_addNoteImageDialogFragment_to_addNoteRecordDialogFragment,
            bundleOf(
                "arg_note_id" to null,
                "arg_note_memo_ids" to null,
                "arg_image_uris" to sharedViewModel.images.value.map { it.toString() }.toTypedArray()
            )
        )
    }

    /**
     * Confirming dismisses the dialog, and cancelling leaves it open with its images untouched.
     */
    fun showDiscardDialog() {
        showConfirmDialog(
            requireContext(),
            getString(R.string.discard_title),
            getString(R.string.discard_warning),
            getString(R.string.action_discard),
            getString(R.string.action_cancel),
            { dismiss() },
        )
    }
}
