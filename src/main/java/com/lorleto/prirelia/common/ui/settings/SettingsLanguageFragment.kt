/*
 * Shows the UI language setting for the signed-in account as a Compose screen. onCreate reads the
 * account uid and navigates up when it is null or empty. In that case onViewCreated returns early.
 * Otherwise it prepares the language settings for that uid and renders the screen from their
 * language flow, with callbacks for going back and opening settings detail.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.lorleto.prirelia.R
import data.AccountManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ui.ComposeFragment
import ui.LanguageSettings
import ui.LanguageSettingsScreen

class SettingsLanguageFragment : ComposeFragment() {

    lateinit var uid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AccountManager.get(requireContext()).uid().let { uid ->
            if (uid.isNullOrEmpty()) {
                findNavController().navigateUp()
            } else {
                this.uid = uid
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // uid stays uninitialized when onCreate found no account, so no content is set for a
        // screen that is already leaving.
        if (!this::uid.isInitialized) return

        LanguageSettings.prepare(requireContext(), uid)

        val uiLanguageFlow = LanguageSettings.languageFlow(requireContext(), uid)

        setContent {
            // Start from the stored value so the first frame already shows the current language
            val uiLanguageCode by uiLanguageFlow.collectAsState(
                initial = runBlocking { uiLanguageFlow.first() }
            )

            // A null code becomes the empty string, and any code that fromCode does not match
            // falls back to the default language.
            val uiLanguage = LanguageSettings.fromCode(uiLanguageCode ?: "")
                ?: LanguageSettings.defaultLanguage()

            LanguageSettingsScreen(
                uiLanguage.label(requireContext()),
                { requireActivity().onBackPressed() },
                {
                    // The second callback opens the settings detail screen with empty arguments.
                    findNavController().navigate(
                        R.id.action_from_label_to_settings_detail_fragment,
                        bundleOf()
                    )
                }
            )
        }
    }
}
