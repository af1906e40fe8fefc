package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.lorleto.prirelia.R
import kotlinx.coroutines.flow.first

/** The language the page shows as chosen (a LanguageOption's value; null for none). */
class LanguageState(initial: String?) {
    var value by mutableStateOf(initial)
}

/**
 * The transcription language page: the account's default language, read through [loadDefaultLanguage]
 * from the language store ([FileDataSource] of the account [uid]); a tap hands the shown language to
 * [onSave], which asks the language sheet ([TransLanguageModalSheet] on the page's [RequestRunner]);
 * when the sheet closes the default is read again.
 */
@Composable
fun LanguageSettingsContent(
    context: Context,
    uid: String,
    loadDefaultLanguage: (FileDataSource) -> String?,
    onSave: (LanguageState, RequestRunner) -> Unit,
) {
    val store = remember(uid) { MediaFiles.getDataStore2(context) }
    val source = remember(uid) { FileDataSource(store.data, uid) }
    val languageState = remember(uid) { LanguageState(loadDefaultLanguage(source)) }
    val requestRunner = remember(uid) {
        RequestRunner().apply {
            languageKey = uid
            recentLanguages = { key -> store.data.first()[stringSetPreferencesKey("latest_language_key_$key")].orEmpty().toList() }
        }
    }
    val sheetOpen = requestRunner.busyState.value != null
    LaunchedEffect(sheetOpen) {
        if (!sheetOpen) languageState.value = loadDefaultLanguage(source)
    }
    val shown = findLanguageByValue(languageState.value) ?: getDefaultLanguage()
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        SettingsTopBar(title = stringResource(R.string.settings_language), onBack = { (context as? Activity)?.finish() })
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onSave(languageState, requestRunner) }.padding(horizontal = 20.dp, vertical = 14.dp)
        ) {
            Text(stringResource(R.string.settings_language_default), modifier = Modifier.weight(1f), fontSize = 16.sp)
            Text(shown.label(context), fontSize = 16.sp)
        }
    }
    TransLanguageModalSheet(requestRunner)
}
