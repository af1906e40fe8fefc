/*
 * Opens a single-screen activity that shows the smart switch content; its close action only
 * finishes the activity.
 */
package com.lorleto.prirelia.common.ui.main.root

import android.os.Bundle
import androidx.activity.compose.setContent
import unnamed.BaseActivity
import unnamed.SmartSwitchContent

class KeyboardSmartSwitchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SmartSwitchContent(onCloseClick = this::finish)
        }
    }
}
