/*
 * Hosts the voice keyboard settings screen as Compose content and passes it the activity's finish
 * so the screen can close itself; the settings view model is created lazily on first access.
 */
package com.lorleto.prirelia.common.ui.main.root

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import unnamed.BaseActivity
import viewmodel.SettingsViewModel
import unnamed.VoiceSettingsContent

class VoiceKeyboardSettingsActivity : BaseActivity() {

    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            VoiceSettingsContent(
                showFinishCallback = ::finish
            )
        }
    }
}
