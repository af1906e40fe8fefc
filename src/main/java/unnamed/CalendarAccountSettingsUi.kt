/*
 * Compose UI for the calendar account screens: the overview list with sync status and account
 * actions, and a per-provider settings page. The page looks up the provider's account and
 * snapshots its selection into a ChangeTrackingState. CalendarAccountSection edits the tracker's
 * draft, and confirming hands the tracker to SaveAccountSelection. The saving and refreshing flags
 * of CalendarSelectionState disable editing, the status row's click and the confirm button while
 * either is active.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R

@Composable
fun CalendarAccountSection(
    account: CalendarAccount,
    state: CalendarSelectionState,
    selectionTracker: ChangeTrackingState<AccountSelectionState>,
    onBack: () -> Unit
) {
    val context = LocalContext.current

    // Nothing is drawn until the tracker holds a draft. The draft only appears once the page's
    // LaunchedEffect has committed a snapshot.
    val draftState = selectionTracker.draftState.value ?: return
    // A needsReconnect of null counts as editable; only an explicit true locks the account.
    val editable = !state.isSaving() && !state.isRefreshing() && account.needsReconnect != true

    SurfaceFactory.ContentContainer {
        CalendarAccountHeaderContent(
            context = context,
            editable = editable,
            selectionTracker = selectionTracker,
            draftState = draftState
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Falls back to the provider label when the account has no external name, e.g. "google"
        // gives "Google Calendar".
        SectionTitle(account.externalAccount ?: providerDisplayName(account.provider))

        SurfaceFactory.ContentContainer {
            CalendarAccountBodyContent(
                account = account,
                context = context,
                state = state,
                draftState = draftState,
                editable = editable,
                selectionTracker = selectionTracker
            )
        }
    }

    SurfaceFactory.ContentContainer {
        AccountSyncActions(
            context = context,
            state = state,
            onBack = onBack
        )
    }
}

@Composable
fun SyncStatusRow(state: CalendarSelectionState) {
    val context = LocalContext.current
    // The row is omitted entirely while no sync status is available.
    val status = state.syncStatus.value ?: return
    val text = "$status · ${getLocalizedString(context, R.string.view_sync_logs)}"
    val textColor = colorResource(R.color.provider_green)
    // Tapping the row calls refresh, and tapping is turned off while a save or refresh is in
    // progress so two cannot overlap.
    val enabled = !state.isSaving() && !state.isRefreshing()

    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { state.refresh() }
            .padding(8.dp),
        color = textColor
    )
}

@Composable
fun CalendarAccountSettingsPage(
    provider: String,
    state: CalendarSelectionState,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Created once for as long as the page stays composed. Unlike the tracker, it is not recreated
    // when the provider changes.
    val accountStore = remember { AccountStore(context).createCallback() }

    val selectedAccount = state.findAccount(provider)
    // Keyed by provider, so opening another provider starts a fresh tracker rather than reusing
    // the previous provider's draft.
    val changeTracker = remember(provider) { ChangeTrackingState<AccountSelectionState>() }
    val hasPendingChange = changeTracker.hasPendingChange()

    // Re-runs whenever the looked-up account or the pending-change flag changes and commits a
    // fresh snapshot. For example, calendars a(selected), b(unselected) and c(selected) give
    // calendarIds {a, c}. Null calendars give an empty set, a null showEnabled becomes false, and
    // a missing account commits null.
    LaunchedEffect(selectedAccount, hasPendingChange) {
        changeTracker.commit(
            selectedAccount?.let {
                AccountSelectionState(
                    externalAccount = it.externalAccount,
                    showEnabled = it.showEnabled == true,
                    calendarIds = it.calendars
                        ?.filter { calendar -> calendar.selected == true }
                        ?.map { calendar -> calendar.id }
                        ?.toSet()
                        ?: emptySet()
                )
            }
        )
    }

    showConfirmDialog(
        title = providerDisplayName(provider),
        hasChanges = changeTracker.hasPendingChange(),
        confirmEnabled = selectedAccount != null && !state.isSaving() && !state.isRefreshing(),
        onDismiss = onBack,
        onConfirm = {
            SaveAccountSelection(state, accountStore, provider, changeTracker)
        },
        content = {
            AccountSettingsBody(
                state = state,
                selectedAccount = selectedAccount,
                selectionTracker = changeTracker,
                coroutineScope = coroutineScope,
                context = context,
                audioProcessCallback = accountStore,
                provider = provider,
                onBack = onBack
            )
        }
    )
}

@Composable
fun CalendarSelectionSection(
    state: CalendarSelectionState,
    list: List<CalendarEntry>,
    onConnect: (String) -> Unit,
    onAccountClick: (String) -> Unit
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        SurfaceFactory.ContentContainer {
            CalendarListUtilsHeader(context = context)
        }

        Spacer(modifier = Modifier.height(20.dp))

        SectionTitle(getLocalizedString(context, R.string.dummy_label))

        SyncStatusRow(state = state)

        SurfaceFactory.ContentContainer {
            CalendarSelectionActions(
                context = context,
                onAccountClick = onAccountClick,
                state = state,
                onConnect = onConnect
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        SectionTitle(getLocalizedString(context, R.string.external_settings))

        SurfaceFactory.ContentContainer {
            CalendarListContent(
                context = context,
                onAccountClick = onAccountClick,
                state = state,
                list = list
            )
        }
    }
}

/**
 * Only "google" and "outlook" get friendly names; any other provider id is shown exactly as given.
 */
fun providerDisplayName(provider: String): String =
    when (provider) {
        "google" -> "Google Calendar"
        "outlook" -> "Outlook Calendar"
        else -> provider
    }
