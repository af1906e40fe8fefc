/*
 * Hosts the USB recorder audio import screen in Compose, passing the activity itself to the
 * content.
 */
package com.lorleto.prirelia.common.ui.main

import android.os.Bundle
import androidx.activity.compose.setContent
import unnamed.BaseActivity
import unnamed.CounterHolder
import unnamed.UsbImportContent

class UsbRecorderAudioImportActivity : BaseActivity() {
    private val counterHolder = CounterHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Incremented once per onCreate of this instance, before the Compose content is set.
        counterHolder.count.intValue++
        setContent {
            UsbImportContent(this)
        }
    }

    companion object {
        const val initialCount = 0
    }
}
