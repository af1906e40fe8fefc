/*
 * Shows the voice keyboard's settings screen: a close link, a title, an auto-stop switch and a
 * link row. The switch's state is read once from the "keyboard_auto_stop" preferences file.
 * Toggles go through a remembered setter. A listener is registered on the same file and is handed
 * that state too, for as long as the context stays the same.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R

/**
 * The voice keyboard's settings (the input method's settings screen): stop listening on its own
 * after a pause, and the smart switch.
 */
@Composable
fun VoiceSettingsContent(showFinishCallback: () -> Unit) {
    val context = LocalContext.current
    // The value is read only when this screen first enters composition; a missing "enabled" key
    // counts as on, so a fresh install shows the switch on.
    val autoStop = remember {
        mutableStateOf(
            context.applicationContext.getSharedPreferences("keyboard_auto_stop", Context.MODE_PRIVATE).getBoolean("enabled", true),
        )
    }
    val setAutoStop = remember(context) { AutoStopPreferenceSetter(autoStop, context) }
    // Keyed on context, so a new context unregisters the old listener before registering on the
    // new one's preferences. The platform holds such listeners weakly, and the onDispose lambda's
    // reference keeps this one alive until then.
    DisposableEffect(context) {
        val prefs = context.applicationContext.getSharedPreferences("keyboard_auto_stop", Context.MODE_PRIVATE)
        val listener = AutoStopPreferenceListener(autoStop, context)
        prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.keyboard_guide_close), Modifier.clickable(onClick = showFinishCallback).padding(8.dp))
        Text(stringResource(R.string.keyboard_settings_title), Modifier.padding(8.dp))
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.keyboard_settings_auto_stop), Modifier.weight(1f))
            // The switch shows autoStop and passes each toggle to the setter instead of writing
            // autoStop itself.
            Switch(autoStop.value, { setAutoStop.invoke(it) })
        }
        // A new OpenSmartSwitchAction is made on every recomposition, and only its invoke is
        // passed as the click.
        SettingsLink(stringResource(R.string.keyboard_smart_switch_title), OpenSmartSwitchAction(context)::invoke)
    }
}

@Composable
private fun SettingsLink(label: String, onClick: () -> Unit) {
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}
