package unnamed

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.main.assistant.ShellEchoActivity

// The assistant page (AssistantActivity): the page and the sections that ItemListContent2 draws,
// written from their calls.

/** The page's sections, drawn by ItemListContent2 by their order: the intro, the drift, reminders. */
enum class AssistantSection(@JvmField val title: String) { INTRO("Assistant"), SHELL_ECHO("Drift"), REMINDER("Reminders") }

/** The page: its title and its sections side by side; today's drift notes are read each time it comes to the front. */
@Composable
fun AssistantPage(viewModel: AssistantViewModel) {
    // As the drift page does: a load as the page is first drawn and again each time it comes back.
    val refreshTime = remember { mutableLongStateOf(0L) }
    RefreshEffect { refreshTime.longValue = it }
    LaunchedEffect(refreshTime.longValue) { viewModel.fetchTodayNotes() }
    val content = remember(viewModel) {
        @Suppress("UNCHECKED_CAST")
        ItemListContent2(ArrayList(AssistantSection.entries), viewModel.pageState) as @Composable (Int) -> Unit
    }
    // Dark, so that the sections' white boxes and the white titles under them (ItemListContent2) read.
    Column(Modifier.fillMaxSize().background(Color(0xFF1F2329)).padding(16.dp)) {
        Text(stringResource(R.string.assistant_title), color = Color.White, fontSize = 22.sp, modifier = Modifier.padding(bottom = 16.dp))
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            AssistantSection.entries.indices.forEach { content(it) }
        }
    }
}

@Composable
fun IntroSection() {
    Text(stringResource(R.string.assistant_intro), Modifier.padding(12.dp), fontSize = 14.sp)
}

/** The drift card: how many notes today's drift holds and the newest one; a tap opens the drift page. */
@Composable
fun SmartWidgetShellEcho(state: AssistantPageState) {
    val context = LocalContext.current
    val notes = state.todayNotes
    Column(Modifier.fillMaxSize().clickable { context.startActivity(Intent(context, ShellEchoActivity::class.java)) }.padding(12.dp)) {
        if (notes.isEmpty()) {
            Text(stringResource(R.string.shell_echo_empty), fontSize = 14.sp)
        } else {
            Text(stringResource(R.string.assistant_drift_count, notes.size), fontSize = 12.sp, color = Color(0xFF8A8F99))
            Text(notes.first().content, fontSize = 14.sp, maxLines = 4)
        }
    }
}

@Composable
fun ReminderSection() {
    Text(stringResource(R.string.assistant_no_reminders), Modifier.padding(12.dp), fontSize = 14.sp)
}
