/*
 * Edits the Obsidian vault name held under the OBSIDIAN_VAULT setting. The field starts from the
 * stored value, empty when none is stored, and keeps edits only in its local state. Only the Save
 * button writes them to ConfigManager, so leaving with Back drops any unsaved text.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R

/**
 * The Obsidian settings page: the vault that notes are sent to (the `OBSIDIAN_VAULT` setting,
 * which the share sheet's "Open in Obsidian" names in its obsidian:// link).
 */
@Composable
fun SettingsObsidianScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // The ConfigManager is looked up once and reused for the first read and for every save.
    val config = remember { ConfigManager.getInstance(context) }
    // Read once when the page enters composition, so a later change to the setting made elsewhere
    // does not refresh the field.
    val vault = remember { mutableStateOf(config.getSettingString(SettingKey.OBSIDIAN_VAULT, "")) }
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        ActionRow(title = stringResource(R.string.back), onClick = onBack)
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            OutlinedTextField(
                value = vault.value,
                onValueChange = { vault.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.settings_obsidian_vault)) },
                singleLine = true
            )
            Text(
                text = stringResource(R.string.settings_obsidian_tip),
                modifier = Modifier.padding(start = 12.dp, top = 4.dp),
                fontSize = AppDimens.captionTextSize
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Stores the trimmed text, so "  Notes " is saved as "Notes"; the toast then confirms
            // the save while the page stays open.
            Button(
                onClick = {
                    config.setSetting(SettingKey.OBSIDIAN_VAULT, vault.value.trim())
                    Toast.makeText(context, R.string.settings_obsidian_saved, Toast.LENGTH_SHORT).show()
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.settings_obsidian_save))
            }
        }
    }
}
