/*
 * Shows a guide for enabling and selecting the app's input method service, with helpers that keep
 * two Compose states in step with system settings. ImeChecks reads the enabled input method list
 * and the default input method. updateEnabledStates writes both results into the states, and
 * ImeSettingObserver reruns it whenever a watched setting changes. ObserverDisposable removes the
 * lifecycle observer and the content observer together. imeStateFinishCoroutine closes the
 * activity only once both states are true.
 */
package com.lorleto.prirelia.common.ui.main.root

import android.content.ComponentName
import android.content.Context
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService
import unnamed.BaseActivity
import unnamed.GuideContent

class VoiceKeyboardGuideActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            GuideContent(
                onCloseClick = this::finish
            )
        }
    }

    object ImeChecks {
        fun isImeEnabled(context: Context): Boolean {
            val target = ComponentName(
                context,
                PrireLiaInputMethodService::class.java
            )

            // Matching is by package and class name. If the system service is unavailable, the
            // null chain compares false against true, so the result is false.
            return context.getSystemService(InputMethodManager::class.java)
                ?.enabledInputMethodList
                ?.any { item ->
                    item.packageName == target.packageName &&
                        item.serviceName == target.className
                } == true
        }

        fun isDefaultIme(context: Context): Boolean {
            val current = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )

            // The setting holds a flattened component of the form package/class. A missing value
            // becomes an empty string, which unflattenFromString turns into null, so the
            // comparison yields false.
            return ComponentName.unflattenFromString(current.orEmpty()) ==
                ComponentName(
                    context,
                    PrireLiaInputMethodService::class.java
                )
        }
    }

    class ImeSettingObserver(
        private val activity: VoiceKeyboardGuideActivity,
        private val isImeEnabled: MutableState<Boolean>,
        private val isImeSelected: MutableState<Boolean>,
        handler: Handler
    ) : ContentObserver(handler) {
        /**
         * Both states are recomputed from scratch rather than by checking which setting changed.
         * The callback arrives on the thread of the handler passed in.
         */
        override fun onChange(selfChange: Boolean) {
            updateEnabledStates(activity, isImeEnabled, isImeSelected)
        }
    }

    class ObserverDisposable(
        private val lifecycle: Lifecycle,
        private val observer: LifecycleObserver,
        private val activity: VoiceKeyboardGuideActivity,
        private val imeObserver: ImeSettingObserver
    ) : DisposableEffectResult {
        /**
         * Both registrations are undone together when the effect leaves composition, so neither
         * callback outlives the screen.
         */
        override fun dispose() {
            lifecycle.removeObserver(observer)
            activity.contentResolver.unregisterContentObserver(imeObserver)
        }
    }

    companion object {
        fun updateEnabledStates(
            activity: VoiceKeyboardGuideActivity,
            isImeEnabled: MutableState<Boolean>,
            isImeSelected: MutableState<Boolean>
        ) {
            isImeEnabled.value = ImeChecks.isImeEnabled(activity)
            isImeSelected.value = ImeChecks.isDefaultIme(activity)
        }

        suspend fun imeStateFinishCoroutine(
            activity: VoiceKeyboardGuideActivity,
            isImeEnabled: MutableState<Boolean>,
            isImeSelected: MutableState<Boolean>
        ) {
            if (isImeEnabled.value && isImeSelected.value) {
                activity.finish()
            }
        }
    }
}
