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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R

/**
 * The keyboard's smart switch screen (SmartSwitchComposables.smartSwitchSection in its compiled
 * form): the switch that lets the keyboard pick its panel from the field (numbers for a number
 * field), kept in the "keyboard_smart_switch" preferences and on by default, and what it does.
 */
@Composable
fun SmartSwitchContent(onCloseClick: () -> Unit) {
    val context = LocalContext.current
    val preferences = remember(context) {
        context.applicationContext.getSharedPreferences("keyboard_smart_switch", Context.MODE_PRIVATE)
    }
    val enabled = remember { mutableStateOf(preferences.getBoolean("enabled", true)) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.keyboard_guide_close), Modifier.clickable(onClick = onCloseClick).padding(8.dp))
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.keyboard_smart_switch_title), Modifier.weight(1f))
            Switch(enabled.value, { checked ->
                enabled.value = checked
                preferences.edit().putBoolean("enabled", checked).apply()
            })
        }
        Text(stringResource(R.string.keyboard_smart_switch_description), Modifier.padding(horizontal = 8.dp, vertical = 16.dp))
    }
}
