/*
 * Renders a scheduled task's delivery channel choices as settings rows, followed by a cancel row.
 * `invoke` first builds the option list: a fixed "app" entry, then the view model's options, then
 * the draft's current channel if no option has it yet. Each option's row takes its label, colour,
 * check icon and click handler from whether it is selected and whether it is linked. Click
 * handlers are action objects held in `remember`, keyed on the callbacks and the option, so
 * recomposition reuses them.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDraft
import com.lorleto.prirelia.R

class ChannelPickerContent(
    private val viewModel: ScheduledTaskDetailUiState,
    private val askState: ScheduledTaskDraft,
    private val onNavigate: ItemSelectionState,
    private val onCancel: () -> Unit,
    private val channelLookup: ScheduledTask,
    private val removable: Boolean,
    private val onChannelSelected: (ScheduledTaskChannelOption) -> Unit
) {
    @Composable
    operator fun invoke() {
        // May be null or differently cased. Every comparison below trims and lowercases it first.
        val currentChannel = askState.channel
        // Backend entries for "app" are dropped, so the fixed entry added first is the only "app"
        // row.
        val backendOptions =
            viewModel.channelOptions.filterNot { it.channel == "app" }
        val options = buildList {
            add(ScheduledTaskChannelOption(channel = "app", sessionKey = "app"))
            addAll(backendOptions)
            // Inside `buildList`, `none` checks the entries added so far. For example, " Slack "
            // becomes "slack" and is appended with a null session key when no option has that
            // channel. A null or blank current channel adds nothing.
            currentChannel?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
                ?.let { normalizedChannel ->
                    if (none { it.channel == normalizedChannel }) {
                        add(ScheduledTaskChannelOption(channel = normalizedChannel, sessionKey = null))
                    }
                }
        }

        options.forEach { option ->
            val selected = option.channel == currentChannel?.trim()?.lowercase()
            // An option is linked when it equals the task's channel after `normalizeChannel`, or
            // when it carries a session key. The fixed "app" entry is always linked because its
            // key is "app".
            val linked = option.channel == normalizeChannel(channelLookup.getChannel()) ||
                    option.sessionKey != null
            // Known channels map to string resources. Any other channel shows its raw name, or an
            // em dash if it is blank.
            val subtitle = when (option.channel.lowercase()) {
                "telegram" -> stringResource(R.string.channel_telegram)
                "feishu" -> stringResource(R.string.channel_feishu)
                "weixin" -> stringResource(R.string.channel_weixin)
                "app" -> stringResource(R.string.app_name)
                "whatsapp" -> stringResource(R.string.channel_whatsapp)
                else -> option.channel.ifBlank { "\u2014" }
            }
            // Linked or selected rows use the secondary text colour; all others use the tertiary
            // colour.
            SettingsRow(
                title = subtitle,
                subtitleColor = colorResource(
                    if (linked || selected) R.color.settings_text_secondary else R.color.settings_text_tertiary
                ),
                leadingContent = if (selected) SettingsIcons.check else null,
                onClick = if (removable && linked && !selected) {
                    // A row is clickable only when removal is allowed, the option is linked and it
                    // is not already selected. Otherwise `onClick` is null.
                    remember(
                        onNavigate,
                        onChannelSelected,
                        option
                    ) { ChannelSelectAction(onNavigate, onChannelSelected, option) }
                } else null
            )
        }
        // The cancel row gets no click handler while the view model reports busy.
        SettingsRow(
            title = stringResource(R.string.cancel),
            onClick = if (viewModel.isBusy()) null else remember(
                onNavigate,
                onCancel
            ) {
                NavigationAction(1, onNavigate, onCancel)
            }
        )
    }
}
