/*
 * Shows the user's calendar choices as radio-style rows and reports the chosen id through
 * callbacks. buildAccountOptions flattens the account response into AccountInfo entries: a
 * built-in entry first, then the writable calendars of usable Google and Outlook accounts.
 * AccountGroups splits those entries by provider and mailbox into titled sections.
 * CalendarAccountsList and AccountSetupItem then draw one row per entry. The current selection is
 * passed in as selectedProvider, and changes go back only through onSelect, so the caller owns the
 * selected state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.lorleto.prirelia.R

@Composable
fun CalendarAccountList(
    calendars: CalendarSelectionState,
    calendarEntries: List<CalendarEntry>,
    calendarsEnabled: Boolean,
    selectedProvider: String,
    onSelect: (String) -> Unit,
) {
    val ctx = LocalContext.current
    // Built-in calendar label first, then the writable calendars of connected accounts
    val accountOptions = buildAccountOptions(calendars.accounts, ctx.getLocalizedString(2132017669))
    SyncStatusRow(calendars = calendars)
    // Ignores taps on the row that is already selected. The lambda is rebuilt only when
    // selectedProvider changes.
    val onAccountSelected = remember<(String) -> Unit>(selectedProvider) {
        { id -> if (id != selectedProvider) onSelect(id) }
    }
    // Rows stay disabled while loading, after an error, while disconnected, or before any account
    // response exists.
    AccountGroups(
        options = accountOptions,
        selectedProvider = selectedProvider,
        enabled = !calendars.isLoading && !calendars.hasError && calendars.isConnected && calendars.accounts != null,
        onSelect = onAccountSelected,
    )
    Column {
        SectionTitle(text = ctx.getLocalizedString(2132018034))
        ContentContainer {
            SelectableCalendarBar(
                calendars = calendars,
                entries = calendarEntries,
                enabled = calendarsEnabled,
                context = ctx,
                selectedProvider = selectedProvider,
                onSelect = onSelect,
            )
        }
    }
}

@Composable
fun AccountGroups(
    options: ArrayList<AccountInfo>,
    selectedProvider: String,
    enabled: Boolean,
    onSelect: (String) -> Unit,
) {
    // Providers are shown in this fixed order. Entries with any other provider are never drawn.
    // groupBy keeps mailboxes in the order they first appear.
    for (provider in listOf("prirelia", "google", "outlook")) {
        val groupedByMailbox = options
            .filter { it.provider == provider }
            .groupBy { it.externalAccount }
        groupedByMailbox.forEach { (mailbox, group) ->
            Column {
                // The built-in entry has a null mailbox, so it forms one group with no section
                // title.
                if (provider != "prirelia") {
                    var title = if (provider == "google") "Google" else "Outlook"
                    // A group whose mailbox is null gets the plain provider title, e.g. "Google".
                    // A group with mailbox "work" becomes "Google · work".
                    if (mailbox != null) {
                        title = "$title · $mailbox"
                    }
                    SectionTitle(text = title)
                }
                ContentContainer {
                    CalendarAccountsList(
                        accounts = group,
                        selectedId = selectedProvider,
                        enabled = enabled,
                        onSelect = onSelect,
                    )
                }
            }
        }
    }
}

fun buildAccountOptions(
    accountResponse: CalendarAccountListResponse?,
    defaultCalendarName: String,
): ArrayList<AccountInfo> {
    // The built-in entry is always first, so the list is never empty even when the response is
    // null.
    val result = mutableListOf(
        AccountInfo(
            id = "prirelia",
            label = defaultCalendarName,
            provider = "prirelia",
            color = null,
            externalAccount = null,
        ),
    )
    // An account is skipped only when needsReconnect or calendarsError is true. A null flag counts
    // as usable.
    accountResponse
        ?.accounts
        .orEmpty()
        .filter { it.provider in listOf("google", "outlook") && it.needsReconnect != true && it.calendarsError != true }
        .forEach { account ->
            val prefix = if (account.provider == "google") "Google" else "Outlook"
            // Only calendars with writable == true and a non-blank id are offered. A null writable
            // flag excludes the calendar.
            account.calendars.orEmpty()
                .filter { it.writable == true && it.id.isNotBlank() }
                .forEach { cal ->
                    val name = cal.name?.takeIf { it.isNotBlank() } ?: cal.id
                    // The id joins provider and calendar id, e.g. "outlook:abc". A mailbox that is
                    // blank after trimming becomes null, so it groups with entries that have no
                    // mailbox.
                    result += AccountInfo(
                        id = "${account.provider}:${cal.id}",
                        label = "$prefix · $name",
                        provider = account.provider,
                        color = cal.color,
                        externalAccount = account.externalAccount?.trim()?.takeIf { it.isNotEmpty() },
                    )
                }
        }

    // When two accounts expose the same provider:calendar id, only the first occurrence is kept.
    return ArrayList(result.distinctBy { it.id })
}

@Composable
fun AccountsPlaceholder() {
    // The start inset lines the divider up with row text that sits after a color dot.
    Box(Modifier.padding(start = 58.dp, end = 20.dp)) {
        SearchDivider()
    }
}

@Composable
private fun CalendarAccountsList(
    accounts: List<AccountInfo>,
    selectedId: String,
    enabled: Boolean,
    onSelect: (String) -> Unit,
) {
    accounts.forEach { account ->
        AccountSetupItem(
            title = account.label,
            color = account.color?.let { runCatching { Color(it.toColorInt()) }.getOrNull() },
            selected = enabled && account.id == selectedId,
            enabled = enabled,
            onClick = { onSelect(account.id) },
        )
        // A divider goes between rows, but not after the one equal to the last element.
        if (account != accounts.last()) {
            SearchDivider()
        }
    }
}

@Composable
fun AccountSetupItem(
    title: String,
    color: Color?,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val ctx = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 60.dp)
            .selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The dot and its spacer appear only when a color is present, so text in rows without a
        // color starts further left.
        if (color != null) {
            Box(modifier = Modifier.size(14.dp).background(color, CircleShape))
            Spacer(modifier = Modifier.width(16.dp))
        }
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colorResource(2131099920),
            fontSize = AppTheme.textSizes.body,
        )
        // The checkmark and its spacer appear only on the selected row. The text's weight keeps
        // the icon at the end of the row.
        if (selected) {
            Spacer(modifier = Modifier.width(16.dp))
            Icon(
                painter = painterResource(R.drawable.ic_prirelia_done),
                contentDescription = ctx.getLocalizedString(R.string.common_done),
                modifier = Modifier.size(24.dp),
                tint = colorResource(2131099920),
            )
        }
    }
}
