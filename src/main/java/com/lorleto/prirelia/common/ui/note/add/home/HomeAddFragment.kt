/*
 * Hosts the note-adding home screen as Compose content inside an inflated layout and connects a
 * media selector for picking images. The selector is created and installed in onCreate, so the
 * later calls in onCreateView and onSaveInstanceState rely on onCreate having run first. Its state
 * is written in onSaveInstanceState and read back from the saved bundle when the view is rebuilt.
 * A picked image URI is saved as an image note on the IO dispatcher through the activity-scoped
 * add view model.
 */
package com.lorleto.prirelia.common.ui.note.add.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.common.ui.note.add.home.HomeAddBinding
import homeadd.BaseFragment
import util.MediaSelector
import util.saveImageNote
import viewmodel.AddNoteViewModel
import viewmodel.SharedNoteViewModel
import callback.MediaCallback
import callback.MediaSaveCallback
import O.a
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeAddFragment : BaseFragment() {

    /**
     * Both view models are scoped to the host activity, so other fragments there that request the
     * same classes get these same instances.
     */
    val sharedViewModel by activityViewModels<SharedNoteViewModel>()
    val addViewModel by activityViewModels<AddNoteViewModel>()
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mediaSelector: MediaSelector

    override fun onCreate(savedInstanceState: Bundle?) {
        println(addViewModel.hashCode())

        super.onCreate(savedInstanceState)

        mediaSelector = MediaSelector()

        mediaSelector.install(
            fragment = this,
            savedInstanceState,
            onSuccess = MediaSaveCallback(2, this),
            onVideoToAvatar = MediaCallback(1, this),
            onImagePicked = { uri: Uri ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // Runs in the fragment's lifecycleScope, so the save is cancelled if the
                    // fragment is destroyed first, and requireContext throws if the fragment is
                    // detached when this line runs.
                    saveImageNote(addViewModel, requireContext(), folderId = "", null, source = uri)
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The bundle is null on first creation and is passed through unchanged.
        mediaSelector.restoreState(savedInstanceState)
        val binding = HomeAddBinding.inflate(inflater, container)

        binding.composeView.setContent {
            a {
                // The composable receives this fragment as its argument.
                HomeScreenContent(this)
            }
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mediaSelector.saveState(outState)
    }
}
