/*
 * Hosts a Compose settings screen inside a fragment. onCreateView inflates the binding, and
 * onViewCreated fills its compose view with SettingsAppearanceScreen, wrapped in MaterialTheme and
 * fed by the fragment-scoped AboutViewModel. onResume sets the system bar icon style again each
 * time the fragment comes back to the foreground.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import databinding.RestoreAudioBinding
import utils.ActivityUtils
import utils.WindowUtils
import viewmodel.AboutViewModel

@AndroidEntryPoint
class SettingsAppearanceFragment : Fragment() {
    lateinit var binding: RestoreAudioBinding
    private val viewModel by viewModels<AboutViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Entering plays the shared-axis motion forward, and exiting plays it backward.
        enterTransition = MaterialSharedAxis(0, true)
        exitTransition = MaterialSharedAxis(0, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned here, before onViewCreated reads composeView; otherwise the
        // lateinit access throws.
        binding = RestoreAudioBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Light system bar icons only outside night mode
        val nightMode = ActivityUtils.isNightMode(requireActivity())
        WindowUtils.setLightSystemBars(requireActivity().window, !nightMode, !nightMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.setContent {
            MaterialTheme {
                SettingsAppearanceScreen(viewModel)
            }
        }
    }
}
