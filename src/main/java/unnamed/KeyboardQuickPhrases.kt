/*
 * Shows and edits one user's quick-phrase list. The list is loaded once into remembered state,
 * from the user's stored entry or else from the defaults for the keyboard's Chinese setting. Every
 * add or remove goes through save, which replaces the state and writes the same list back under
 * the uid. Editing controls appear only when a uid is present; without one the list is shown
 * read-only under a sign-in notice.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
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
 * The voice keyboard's quick phrases screen: the signed-in user's phrases (the input language's
 * defaults until the user changes them), each removable, and a field to add one. Every change is
 * saved at once, and the keyboard shows it.
 */
@Composable
fun QuickPhrasesPage(onCloseClick: () -> Unit) {
    val context = LocalContext.current
    // Read once per composition; a missing uid becomes the empty string, which the blank checks
    // below treat as signed out.
    val uid = remember { ConfigManager.getInstance(context).uid.orEmpty() }
    val phrases = remember {
        val chinese = context.getSharedPreferences("keyboard_full_language", Context.MODE_PRIVATE)
            .getBoolean("chinese_enabled", true)
        // A stored entry's list wins even when it is empty, so removing every phrase doesn't bring
        // the defaults back; the Chinese flag counts as on when it was never set.
        mutableStateOf(ClipboardPreferences.findEntry(context, uid)?.items ?: ClipboardPreferences.defaultItems(context, chinese))
    }
    val draft = remember { mutableStateOf("") }
    fun save(items: List<String>) {
        phrases.value = items
        ClipboardPreferences.saveItems(context, uid, items)
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.keyboard_guide_close), Modifier.clickable(onClick = onCloseClick).padding(8.dp))
        Text(stringResource(R.string.keyboard_quick_phrases_title), Modifier.padding(8.dp))
        if (uid.isBlank()) {
            Text(stringResource(R.string.no_login), Modifier.padding(8.dp))
        }
        phrases.value.forEachIndexed { index, phrase ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(phrase, Modifier.weight(1f).padding(8.dp))
                if (uid.isNotBlank()) {
                    Text(
                        stringResource(R.string.keyboard_quick_phrases_remove),
                        Modifier.clickable { save(phrases.value.filterIndexed { i, _ -> i != index }) }.padding(8.dp),
                    )
                }
            }
        }
        if (uid.isNotBlank()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextField(draft.value, { draft.value = it }, Modifier.weight(1f))
                Text(
                    stringResource(R.string.keyboard_quick_phrases_add),
                    Modifier.clickable {
                        // Blank or whitespace-only drafts are ignored and left in the field;
                        // duplicates are appended as they are.
                        val phrase = draft.value.trim()
                        if (phrase.isNotEmpty()) {
                            save(phrases.value + phrase)
                            draft.value = ""
                        }
                    }.padding(8.dp),
                )
            }
        }
    }
}
