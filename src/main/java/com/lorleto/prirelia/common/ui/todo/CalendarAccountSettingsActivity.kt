/*
 * Shows calendar settings for one provider, taken from the intent's calendar_provider extra.
 */
package com.lorleto.prirelia.common.ui.todo

import android.os.Bundle
import unnamed.BaseViewModelActivity
import unnamed.CalendarSettingsScaffold

class CalendarAccountSettingsActivity : BaseViewModelActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val providerKey = intent.getStringExtra("calendar_provider")
            ?.takeIf { it in listOf("google", "outlook") }
        // A missing value, or any value other than google or outlook, closes the screen before any
        // content is set.
        if (providerKey == null) {
            finish()
            return
        }
        setScreenContent {
            CalendarSettingsScaffold(
                selectedProvider = providerKey,
                onBack = ::finish,
            )
        }
    }
}
