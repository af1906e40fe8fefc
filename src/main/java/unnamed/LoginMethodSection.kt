/*
 * Shows a full-screen picker of login methods: a back row on top, then a scrolling area with
 * captions, a header and one option per LoginMethod entry. An option is marked selected when its
 * value equals s. Tapping an option only calls onMethodSelected with that entry. No selection
 * state is kept here, so the caller must pass the new value back as s for the mark to move.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R

@Composable
fun showLoginMethods(onBack: () -> Unit, onMethodSelected: (LoginMethod) -> Unit, s: String?) {
    // The Context is read once and reused for every method label.
    val context = LocalContext.current

    Column(
        modifier = screenInsetsPadding(Modifier.fillMaxSize())
    ) {
        // The back row is given an empty title and calls onBack.
        ActionRow("", onBack)

        // weight(1f) gives this column the height left below the back row, so verticalScroll works
        // within a bounded height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            SettingsCaption(stringResource(R.string.account_summary))
            
            SettingsFootnote(stringResource(R.string.login_method_description))

            SectionHeader(stringResource(R.string.login_method))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // When s is null or matches no entry's value, no option is marked.
                LoginMethod.entries.forEach { method ->
                    val selected = method.value == s
                    SettingOption(
                        optionText = method.label(context),
                        selected = selected,
                        onSelect = {
                            onMethodSelected(method)
                        }
                    )
                }
            }
        }
    }
}
