/*
 * Draws the scheduled task detail page from a ScheduledTaskDetailUiState and reports each edit,
 * tap and toggle through the callbacks, keeping no state of its own but scroll position. Until
 * both the task and its draft are loaded it shows a retry button after a failed load, otherwise a
 * spinner. The form then reads every field from the draft, while the continue button checks the
 * loaded task's status. Refresh and save in the top bar are off while the state is busy.
 */
package unnamed

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import com.lorleto.prirelia.R

/**
 * The scheduled task detail page (written from ScheduledTaskDetailActivity's call; its compiled
 * form ScheduledTaskDetailContent.java with ScheduledTaskComposables stays out): the task's title,
 * prompt, on/off switch, schedule with its end, and channel, saved from the top bar; a finished
 * task is continued in Ask.
 */
@Composable
fun ScheduledTaskDetailContent(
    state: ScheduledTaskDetailUiState,
    onBack: () -> Unit,
    onTitleChange: (String) -> Unit,
    onPromptChange: (String) -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    onRuleChange: (RecurrenceRule) -> Unit,
    onEndDateToggle: (Boolean) -> Unit,
    onEndDateChange: (LocalDate) -> Unit,
    onChannelSelect: (String) -> Unit,
    onRetry: () -> Unit,
    onSave: () -> Unit,
    onRefresh: () -> Unit,
    onContinueInAsk: () -> Unit,
) {
    // Taken once here for the schedule formatter and the date picker, which need a Context outside
    // composition.
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().background(colorResource(R.color.page_bg)).padding(horizontal = 16.dp)) {
        SettingsTopBar(stringResource(R.string.schedule_detail_title), onBack) {
            // Refresh needs a loaded task; save needs a savable draft.
            IconButton(onClick = onRefresh, enabled = state.task != null && !state.isBusy) {
                Icon(Icons.Filled.Refresh, contentDescription = null)
            }
            TextButton(onClick = onSave, enabled = state.isDraftSavable && !state.isBusy) {
                Text(stringResource(R.string.schedule_detail_save))
            }
        }
        val task = state.task
        val draft = state.draft
        // Both are needed before the form; return@Column ends the outer column's content so
        // nothing below is drawn.
        if (task == null || draft == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (state.loadFailed) {
                    TextButton(onClick = onRetry) { Text(stringResource(R.string.schedule_detail_retry)) }
                } else {
                    CircularProgressIndicator()
                }
            }
            return@Column
        }
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Title and prompt always show but are read-only when the state is not editable.
            OutlinedTextField(draft.title, onTitleChange, Modifier.fillMaxWidth(), enabled = state.isEditable)
            OutlinedTextField(draft.prompt, onPromptChange, Modifier.fillMaxWidth(), enabled = state.isEditable)
            // The switch is hidden, not disabled, when not editable; only a running draft shows as
            // on, so paused or finished shows off.
            if (state.isEditable) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.schedule_detail_enabled), Modifier.weight(1f))
                    Switch(draft.status == ScheduledTask.STATUS_RUNNING, onEnabledChange)
                }
            }
            val rule = draft.rule
            // Joins the frequency line and the days, time and end line with " · "; a null rule
            // shows the no-recurrence text instead.
            Text(rule?.let { ScheduleFormatter.describe(context, it) + " · " + ScheduleFormatter.detail(context, it) }
                ?: stringResource(R.string.agent_no_recurrence_info))
            // End date controls appear only for a repeating rule: a null frequency is the one-off
            // case in ScheduleFormatter.describe.
            if (state.hasDraftContent && rule?.frequency != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.schedule_detail_end_date), Modifier.weight(1f))
                    Switch(rule.until != null, onEndDateToggle)
                }
                // The end instant is read as a date in the rule's own zone, and the date button
                // shows only while an end is set.
                rule.until?.atZone(rule.zone)?.toLocalDate()?.let { until ->
                    TextButton(onClick = {
                        DatePickerDialog(context, { _, y, m, d -> onEndDateChange(LocalDate.of(y, m + 1, d)) },
                            until.year, until.monthValue - 1, until.dayOfMonth).show()
                    }) { Text(until.toString()) }
                }
            }
            Text(stringResource(R.string.schedule_detail_channel))
            // The app channel always comes first; distinct drops a listed option that repeats
            // "app" or another channel, and only "app" gets a translated label.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                (listOf("app") + state.channelOptions.map { it.channel }).distinct().forEach { channel ->
                    FilterChip(
                        selected = draft.channel == channel,
                        onClick = { onChannelSelect(channel) },
                        label = { Text(if (channel == "app") stringResource(R.string.schedule_channel_app) else channel) },
                        enabled = state.isEditable,
                    )
                }
            }
            // Uses the stored task's status, so a draft edit does not show or hide this button.
            if (task.status == ScheduledTask.STATUS_COMPLETED) {
                Button(onClick = onContinueInAsk) { Text(stringResource(R.string.schedule_detail_continue)) }
            }
        }
    }
}
