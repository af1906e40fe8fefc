/*
 * Opens a single-screen activity that shows the quick phrases page; its close action only finishes
 * the activity.
 */
package com.lorleto.prirelia.common.ui.main.root

import android.os.Bundle
import unnamed.BaseActivity
import androidx.activity.compose.setContent
import unnamed.QuickPhrasesPage

class KeyboardQuickPhrasesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            QuickPhrasesPage(onCloseClick = this::finish)
        }
    }
}
