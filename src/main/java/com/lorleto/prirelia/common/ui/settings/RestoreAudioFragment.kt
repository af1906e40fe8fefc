/*
 * Hosts the audio restore screen as Compose content inside a view-binding layout. onCreate sets
 * the transitions, onCreateView inflates and keeps the binding, and onViewCreated sets a
 * MaterialTheme scaffold whose content is the restore screen, given this fragment.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import transition.TransitionConfig
import ui.BaseComposeFragment
import viewbinding.RestoreAudioBinding
import viewmodel.RestoreAudioViewModel

class RestoreAudioFragment : BaseComposeFragment() {
    private lateinit var binding: RestoreAudioBinding

    /**
     * Scoped to the activity, so restore state outlives this fragment's view.
     */
    private val viewModel: RestoreAudioViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = TransitionConfig(0, true)
        exitTransition = TransitionConfig(0, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = RestoreAudioBinding.inflate(inflater, container).apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.setContent {
            MaterialTheme {
                ScaffoldContent(
                    snackbarHost = { SnackbarHost(it, modifier = Modifier.imePadding()) },
                    content = { RestoreAudioScreen(fragment = this) }
                )

            }
        }
    }
}
