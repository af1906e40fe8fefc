/*
 * Draws the voice keyboard setup guide and keeps its two step states current. Both states start
 * from the activity's checks and are refreshed on resume and by a content observer on the secure
 * input method settings. A launched effect reruns on every change of either state. GuideStep
 * renders one step as a button that switches to doneColor and stops taking clicks once done.
 */
package unnamed

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardGuideActivity

private val stepColor = Color(0xFF2F6FDE)
private val doneColor = Color(0xFF3A9D5D)

/**
 * The voice keyboard's setup guide: step one enables the keyboard in the system's settings, step
 * two selects it. Both are read again when the screen resumes and when the system's input method
 * settings change; once both hold, the guide closes itself.
 */
@Composable
fun GuideContent(onCloseClick: () -> Unit) {
    // The cast throws when this composable is hosted by any other activity.
    val activity = LocalContext.current as VoiceKeyboardGuideActivity
    // remember keeps both states across recompositions, so each initial check runs only on first
    // composition.
    val isImeEnabled = remember { mutableStateOf(VoiceKeyboardGuideActivity.ImeChecks.isImeEnabled(activity)) }
    val isImeSelected = remember { mutableStateOf(VoiceKeyboardGuideActivity.ImeChecks.isDefaultIme(activity)) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on lifecycle and activity: if either changes, this effect is disposed and run again
    // with new observers.
    DisposableEffect(lifecycle, activity) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Re-reads both states whenever the screen resumes, for example after the settings
                // page opened by step one closes.
                VoiceKeyboardGuideActivity.updateEnabledStates(activity, isImeEnabled, isImeSelected)
            }
        }
        lifecycle.addObserver(observer)
        // The main-looper handler makes the content observer's callbacks arrive on the main
        // thread.
        val imeObserver = VoiceKeyboardGuideActivity.ImeSettingObserver(
            activity, isImeEnabled, isImeSelected, Handler(Looper.getMainLooper()),
        )
        // Watches both the enabled input methods and the default one, one for each step; false
        // limits each observer to that exact URI.
        for (name in listOf(Settings.Secure.ENABLED_INPUT_METHODS, Settings.Secure.DEFAULT_INPUT_METHOD)) {
            activity.contentResolver.registerContentObserver(Settings.Secure.getUriFor(name), false, imeObserver)
        }
        // The effect's result, whose disposal runs when the effect leaves composition or its keys
        // change.
        VoiceKeyboardGuideActivity.ObserverDisposable(lifecycle, observer, activity, imeObserver)
    }
    // Compose cancels the previous coroutine and starts a new one whenever either state changes.
    LaunchedEffect(isImeEnabled.value, isImeSelected.value) {
        VoiceKeyboardGuideActivity.imeStateFinishCoroutine(activity, isImeEnabled, isImeSelected)
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.keyboard_guide_close), Modifier.clickable(onClick = onCloseClick).padding(8.dp))
        Text(stringResource(R.string.keyboard_guide_title), Modifier.padding(8.dp))
        GuideStep(stringResource(R.string.keyboard_guide_enable), isImeEnabled.value) {
            activity.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }
        GuideStep(stringResource(R.string.keyboard_guide_select), isImeSelected.value) {
            // The picker opens only when the service is returned; otherwise the tap does nothing.
            activity.getSystemService(InputMethodManager::class.java)?.showInputMethodPicker()
        }
    }
}

@Composable
private fun GuideStep(label: String, done: Boolean, onClick: () -> Unit) {
    // A done step gets a check mark and is not clickable; the second padding sits inside the
    // background.
    Text(
        if (done) "✓ $label" else label,
        Modifier.fillMaxWidth().padding(vertical = 6.dp)
            .background(if (done) doneColor else stepColor, RoundedCornerShape(8.dp))
            .clickable(enabled = !done, onClick = onClick).padding(14.dp),
        color = Color.White,
    )
}
