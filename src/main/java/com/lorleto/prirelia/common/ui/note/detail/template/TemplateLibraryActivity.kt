/*
 * Shows the template library and, when a card is picked, emits that card on searchEvents and
 * finishes with a closing transition. Tabs are reloaded each time the activity resumes.
 */
package com.lorleto.prirelia.common.ui.note.detail.template

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.ActionCard
import unnamed.BaseActivity
import unnamed.NavigationTabsViewModel
import unnamed.TemplateLibrary
import unnamed.TemplateTransitions
import unnamed.searchEvents

@AndroidEntryPoint
class TemplateLibraryActivity : BaseActivity() {

    val viewModel by viewModels<NavigationTabsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to "unspecified" when the caller passes no entry point.
        val entryPoint = intent.getStringExtra("entryPoint") ?: "unspecified"

        setContent {
            TemplateLibrary(
                entryPoint = entryPoint,
                viewModel = viewModel,
            ) { actionCard -> finishThisPage(actionCard) }
        }
    }

    fun finishThisPage(actionCard: ActionCard?) {
        MainScope().launch {
            searchEvents.emit(actionCard)
        }
        finish()
        // API 34 and later use TemplateTransitions; older versions use the deprecated
        // pending-transition call instead.
        if (Build.VERSION.SDK_INT >= 34) {
            TemplateTransitions.applyTransition(this)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(2130772001, 2130772039)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the tabs are reloaded whenever the page returns to the
        // foreground.
        launch { viewModel.loadTabs(this@TemplateLibraryActivity) }
    }
}
