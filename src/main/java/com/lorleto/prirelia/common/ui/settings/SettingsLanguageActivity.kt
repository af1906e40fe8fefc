/*
 * Shows the language settings screen for the uid held by ConfigManager, and closes at once when
 * there is none. Saving runs in lifecycleScope through the given RequestRunner.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.BaseLanguageActivity
import unnamed.ConfigManager
import unnamed.FileDataSource
import unnamed.LanguageSettingsContent
import unnamed.LanguageState
import unnamed.RequestRunner
import unnamed.getDefaultLanguage

class SettingsLanguageActivity : BaseLanguageActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uid = ConfigManager.getInstance(this).uid

        // A null or empty uid finishes the activity, and the return keeps setContent from running.
        if (uid.isNullOrEmpty()) {
            finish()
            return
        }

        setContent {
            LanguageSettingsContent(
                context = this@SettingsLanguageActivity,
                uid = uid,
                loadDefaultLanguage = { source: FileDataSource ->
                    runBlocking { source.first() }
                },
                onSave = { languageState: LanguageState, requestRunner: RequestRunner ->
                    lifecycleScope.launch {
                        // Fall back to the default language when none was picked.
                        requestRunner.runSingleFlight(languageState.value ?: getDefaultLanguage().value)
                    }
                },
            )
        }
    }
}
