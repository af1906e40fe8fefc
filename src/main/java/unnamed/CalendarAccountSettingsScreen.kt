/*
 * Lets the user choose, for one calendar provider, whether the server account's calendars are
 * shown and which of them. CalendarAccountsApi wraps two server calls: list fetches the user's
 * accounts, and update stores one provider's choice. CalendarSettingsScaffold loads the list once
 * per provider and copies the matching account's flag and selected calendar ids into local Compose
 * state. Checkboxes edit that state, and Save sends it through update. The screen closes only when
 * the server accepts.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import kotlinx.coroutines.launch

/** The server's calendar accounts of the signed-in user (the app's service: list and update). */
object CalendarAccountsApi {
    suspend fun list(context: Context): CalendarAccountListResponse? {
        val api = ApiClientHolder2.getInstance(context)
        val response = api.configApi.listCalendarAccounts(ApiClientHolder(api.getUpdatedClientInfo()), null)
        // Any status other than CODE_0 yields null, so a refused list looks the same to callers as
        // no list at all.
        if (response.code != StatusCode.CODE_0.code) return null
        return ApiRequests.callWithDefaults(response, CalendarAccountListResponse::class.java, api.cachedId)
    }

    /** Stores whether the provider's calendars show and which of them; false when the server refuses. */
    suspend fun update(context: Context, provider: String, enabled: Boolean, calendars: List<String>): Boolean {
        val api = ApiClientHolder2.getInstance(context)
        val state = CalendarProviderState(api.getUpdatedClientInfo(), provider, enabled, calendars)
        // Success is judged by the CODE_0 status alone; the response body is not read.
        return api.configApi.updateCalendarAccount(state, null).code == StatusCode.CODE_0.code
    }
}

/**
 * The calendar account settings of one provider (Google or Outlook; written from
 * CalendarAccountSettingsActivity's call): the account connected on the server, whether its
 * calendars show in the app, and which of them; Save stores the choice and closes the screen.
 */
@Composable
fun CalendarSettingsScaffold(selectedProvider: String, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // account stays null both while loading and when no account matches or the load fails. loaded
    // tells the first case from the others.
    var account by remember { mutableStateOf<CalendarAccountInfo?>(null) }
    var loaded by remember { mutableStateOf(false) }
    var enabled by remember { mutableStateOf(false) }
    val selected = remember { mutableStateListOf<String>() }
    // The effect is keyed on the provider, so a new provider reloads and resets the state. If
    // several accounts share a provider, the first one wins.
    LaunchedEffect(selectedProvider) {
        // runCatching turns a thrown call into null, which then shows as the no-account text.
        account = runCatching { CalendarAccountsApi.list(context) }.getOrNull()?.accounts?.firstOrNull { it.provider == selectedProvider }
        enabled = account?.showEnabled == true
        // The selection is cleared before it is refilled, so a reload keeps no ids from an earlier
        // provider.
        selected.clear()
        account?.calendars?.filter { it.selected == true }?.forEach { selected += it.id }
        loaded = true
    }
    Column(Modifier.fillMaxSize().background(colorResource(R.color.page_background)).padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.todo_card_history_back)) }
            // Any provider other than "google" is labelled Outlook.
            Text(if (selectedProvider == "google") "Google" else "Outlook", Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        val current = account
        if (current == null) {
            // Before the load finishes, nothing shows under the header. After it, the no-account
            // text shows.
            if (loaded) Text(stringResource(R.string.calendar_account_none), Modifier.padding(16.dp), color = Color.Gray)
            return@Column
        }
        Text(current.externalAccount.orEmpty(), Modifier.padding(16.dp, 8.dp), color = Color.Black)
        // The whole row toggles the flag. The checkbox's null onCheckedChange leaves the click to
        // the row.
        Row(Modifier.fillMaxWidth().clickable { enabled = !enabled }, verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = enabled, onCheckedChange = null)
            Text(stringResource(R.string.calendar_account_show), color = Color.Black)
        }
        current.calendars.orEmpty().forEach { calendar ->
            Row(
                Modifier.fillMaxWidth().clickable(enabled = enabled) {
                    // Membership is toggled by id. With [a] selected, tapping b gives [a, b], and
                    // then tapping a gives [b].
                    if (calendar.id in selected) selected.remove(calendar.id) else selected.add(calendar.id)
                }.padding(start = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = calendar.id in selected, onCheckedChange = null, enabled = enabled)
                Text(calendar.name ?: calendar.id, color = Color.Black)
            }
        }
        TextButton(onClick = {
            scope.launch {
                // A thrown call counts as failure. On failure the screen stays open with no
                // message.
                if (runCatching { CalendarAccountsApi.update(context, selectedProvider, enabled, selected.toList()) }.getOrDefault(false)) onBack()
            }
        }) { Text(stringResource(R.string.todo_save)) }
    }
}
