/*
 * Shows the feedback form: a back row, a tall text field and a full-width Submit button. The draft
 * lives in remembered state that the field replaces on every edit. Submit reads that state and
 * hands the trimmed text to onSubmit.
 */
package unnamed

import android.app.Activity
import android.content.Context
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R

/**
 * The feedback page: what the user writes goes to [onSubmit] (the screen adds the note's id when
 * the feedback is about a note); Submit waits for some text.
 */
@Composable
fun FeedbackContent(context: Context, noteId: String?, onSubmit: (String) -> Unit) {
    // remember keeps the draft through recompositions only; it is lost if the activity is
    // recreated.
    val text = remember { mutableStateOf("") }
    // systemBarsPadding keeps the back row and the field clear of the status and navigation bars.
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // The safe cast means back finishes the screen only when the context is an Activity; any
        // other context makes the tap do nothing.
        ActionRow(title = stringResource(R.string.back), onClick = { (context as? Activity)?.finish() })
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                modifier = Modifier.fillMaxWidth().height(200.dp),
                label = { Text(stringResource(R.string.settings_feedback_hint)) },
            )
            Spacer(modifier = Modifier.height(20.dp))
            Button(
                onClick = { onSubmit(text.value.trim()) },
                enabled = text.value.isNotBlank(),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.settings_feedback_submit))
            }
        }
    }
}
