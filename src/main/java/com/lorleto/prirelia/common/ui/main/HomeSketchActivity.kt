package com.lorleto.prirelia.common.ui.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import unnamed.BaseActivity
import unnamed.HomeSketchComposable

/**
 * The add menu's sketch page (written from its callers: MainActivityActionHandler opens it through
 * MainActivity.homeSketchLauncher, HomeSketchComposable draws it): the drawing panel; confirm hands
 * the drawing back as the result's uri (SketchDismissAction), back or close leaves with none
 * (ClosePanelAction).
 */
class HomeSketchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { HomeSketchComposable(this).invoke(currentComposer, 0) }
    }

    companion object {
        /** The Compose compiler's stability flag of the class, which the page's content reads. */
        const val stability = 0
    }
}
