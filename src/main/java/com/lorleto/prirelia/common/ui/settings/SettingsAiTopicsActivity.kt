/*
 * Hosts the AI topics settings screen: the composable receives the activity itself, and topics are
 * loaded through the view model each time the activity resumes.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.AiTopicsViewModel
//w import unnamed.SettingsAutoTagViewModel
import unnamed.BaseComposeActivity
import unnamed.SettingsAiTopicsComposable
import unnamed.SettingsAiTopicsLoader

class SettingsAiTopicsActivity : BaseComposeActivity() {
    
    val topicsViewModel: AiTopicsViewModel by viewModels()
//w     private val settingsViewModel: SettingsAutoTagViewModel by viewModels()
    
    companion object {
        const val DEFAULT_INDEX = 0
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setComposeContent {
            SettingsAiTopicsComposable(this)
        }
    }
    
    /**
     * Runs on every resume, not only at creation; the loader job lives in viewModelScope, so
     * pausing the activity does not cancel it.
     */
    override fun onResume() {
        super.onResume()
        topicsViewModel.viewModelScope.launch(
            block = SettingsAiTopicsLoader(topicsViewModel)
        )
    }
}
