package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
//w import androidx.activity.viewModels
//w import kotlinx.coroutines.launch
//w import unnamed.AppViewModel4
import unnamed.BaseComposeActivity
import unnamed.SettingsScreen

class SettingsActivity : BaseComposeActivity() {

//w private val viewModel by viewModels<AppViewModel4>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent {
            SettingsScreen(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only on creation, so the data is reloaded each time the screen
        // returns to the front.
//w     launch {
//w         viewModel.repository.refresh()
//w     }
    }
}
