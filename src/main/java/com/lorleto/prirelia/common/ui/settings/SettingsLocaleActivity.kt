/*
 * Shows the available locales as a radio list and switches the app language when one is picked. A
 * selection launches SaveLocale in the activity's lifecycle scope. SaveLocale applies the locale
 * change to the activity, then starts ApplyLocale on the IO dispatcher to reload the session
 * config. That follow-up is a child of the same lifecycle coroutine, so it is cancelled along with
 * the activity's scope.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.IoDispatcher
import unnamed.LocaleBaseActivity
import unnamed.UserSessionManager
import unnamed.applyLocaleChange

class SettingsLocaleActivity : LocaleBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStandardComposeContent {
            SettingsProfileScaffold(title = stringResource(id = R.string.settings_label_language)) {
                // The current code is read on each recomposition so the checked item tracks the
                // locale, while the list of keys is remembered once.
                val selectedLocaleCode = getCurrentLocaleCode()
                val availableKeys = remember { Locales.getAvailableKeys() }
                SettingsRadioListGroup(
                    items = availableKeys,
                    selectedItem = selectedLocaleCode,
                    onItemSelected = { newSelection ->
                        lifecycleScope.launch {
                            SaveLocale(
                                this@SettingsLocaleActivity,
                                newSelection
                            ).invoke(this)
                        }
                    }
                )
            }
        }
    }

    class ApplyLocale(private val context: SettingsLocaleActivity) {
        suspend operator fun invoke() {
            val ctx = context
            UserSessionManager.forActivity(ctx).reloadConfig()
        }
    }

    class SaveLocale(
        private val activity: SettingsLocaleActivity,
        private val localeCode: String
    ) {
        // Runs inside the caller's coroutine; the follow-up work is launched as its child on the IO dispatcher.
        suspend operator fun invoke(scope: CoroutineScope) {
            applyLocaleChange(activity, localeCode)
            // This starts only after applyLocaleChange returns, so the config reload follows the
            // locale change and does not run alongside it.
            scope.launch(IoDispatcher.instance) {
                ApplyLocale(activity).invoke()
            }
        }
    }
}
