/*
 * Shows the speaker settings screen, backed by a ViewModel that this activity asks to load
 * speakers each time it is created.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.SettingsBaseActivity
import settings.SettingsSpeakerScreen
import settings.SettingsSpeakerViewModel

class SettingsSpeakerActivity : SettingsBaseActivity() {
    private val viewModel: SettingsSpeakerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs the load on the IO dispatcher, off the main thread, while the Compose content below
        // is set.
        launch(Dispatchers.IO) {
            viewModel.loadSpeakers()
        }

        setComposeContent {
            SettingsSpeakerScreen(viewModel = viewModel, onBackClick = ::finish)
        }
    }
}
