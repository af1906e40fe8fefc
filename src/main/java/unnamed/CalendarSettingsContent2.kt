/*
 * Renders a calendar settings screen whose layout depends on calendarType. "local" shows a
 * dismissible card, while "default" and "prirelia" each show a confirm dialog backed by a
 * remembered ChangeTrackingState. In both dialog branches the tracker's hasPendingChange() drives
 * syncPreference and enables the confirm button, so confirming is possible only after a change.
 * Dismissing in every branch finishes the activity. A type matching none of the three branches,
 * null included, gets a title but shows nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.lorleto.prirelia.common.ui.todo.CalendarSettingsDetailActivity

class CalendarSettingsContent2(
    private val activity: CalendarSettingsDetailActivity, private val calendarType: String?,
) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        // Built from the activity's repository before the branch split, so all three branches
        // share this one state object.
        val state = rememberCalendarDeviceSettingsState(activity.calendarEventRepository)
        // "prirelia", null and unknown types all share the fallback title.
        val title = when (calendarType) {
            "local" -> getLocalizedString(context, 2132018034)
            "default" -> getLocalizedString(context, 2132018013)
            else -> getLocalizedString(context, 2132017669)
        }

        // No else branch here, so only the three listed types produce any UI.
        when (calendarType) {
            "local" -> {
                showCard(
                    text = title,
                    onDismiss = { activity.finish() },
                    showDismissButton = true,
                    content = CalendarSettingsComposable(state, activity)
                )
            }

            "default" -> {
                val accountSettingsState =
                    rememberCalendarAccountSettingsState(isExternalSyncEnabled = true)
                // remember reads the account once and keeps it across recompositions instead of
                // querying AccountStore each time.
                val currentAccount = remember { AccountStore(context).getAccount() }
                // Tracks whether the user has picked a calendar different from the persisted one;
                // both syncPreference and the confirm button read its pending flag.
                val accountSettingsTracking = remember { ChangeTrackingState<String>() }

                // Without a selection, use the account's default calendar ("prirelia" when it names none).
                val persistSelectedValue = accountSettingsState.selectedCalendar.value
                    ?: accountSettingsState.accountList?.let { it.defaultCalendar ?: "prirelia" }

                // persistSelectedValue stays null while selectedCalendar and accountList are both
                // null, so syncPreference can receive null until the account data loads.
                syncPreference(
                    persistedSelectedValue = persistSelectedValue,
                    persistedListenerEnabled = accountSettingsState.enabled,
                    hasPendingChanges = accountSettingsTracking.hasPendingChange(),
                    onPersisted = ValidatedPageJob(
                        state = accountSettingsState,
                        syncTracking = accountSettingsTracking,
                        newSelectedValue = persistSelectedValue
                    )
                )

                // The dismiss button is hidden while loading or when account settings are
                // disabled; confirm gets the same value and tracker that syncPreference received.
                showConfirmDialog(
                    text = title,
                    enableConfirmButton = accountSettingsTracking.hasPendingChange(),
                    showDismissButton = !accountSettingsState.loading && accountSettingsState.enabled,
                    onDismiss = { activity.finish() },
                    onConfirm = SystemPageSelectionJob(
                        newSelectedValue = persistSelectedValue,
                        syncTracking = accountSettingsTracking,
                        state = state,
                        accountSettingsState = accountSettingsState,
                        currentAccount = currentAccount,
                    ),
                    content = CalendarSettingsComposable2(
                        state, accountSettingsState, accountSettingsTracking, activity
                    )
                )
            }

            "prirelia" -> {
                val currentAccount = remember { AccountStore(context).getAccount() }
                // Holds the user's unsaved calendar limit, nullable like the persisted setting it
                // is compared against.
                val localCalendarLimitValueTracking =
                    remember { ChangeTrackingState<Int?>() }
                val displayedCalendarLimitValue = state.settings.value
                // Until state.loaded is true, the persisted limit is reported as not ready, so
                // pending changes cannot be judged against it.
                syncPreference(
                    persistedSelectedValue = displayedCalendarLimitValue,
                    persistedListenerEnabled = state.loaded,
                    hasPendingChanges = localCalendarLimitValueTracking.hasPendingChange(),
                    onPersisted = SettingsStateCollector(
                        state = state, newSelectedValue = localCalendarLimitValueTracking
                    )
                )

                // Dismiss shows only after loading and while no change is in progress, so the
                // screen cannot be closed mid-save.
                showConfirmDialog(
                    text = title,
                    enableConfirmButton = localCalendarLimitValueTracking.hasPendingChange(),
                    showDismissButton = state.loaded && !state.changing,
                    onDismiss = { activity.finish() },
                    onConfirm = RequestPermissionJob(
                        state = state,
                        currentAccount = currentAccount,
                        newSelectedValue = localCalendarLimitValueTracking,
                    ),
                    content = CalendarSettingsHandler(
                        state,
                        localCalendarLimitValueTracking,
                    )
                )
            }
        }
    }
}
