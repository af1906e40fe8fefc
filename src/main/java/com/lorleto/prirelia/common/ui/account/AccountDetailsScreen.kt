/*
 * Shows the account page as one scrolling column: a back row, a name field whose trimmed text goes
 * to onNameChange, a row per sign-in provider with what is bound to it, and a logout button. The
 * only state the screen keeps is the edited name. The logout question is drawn while logoutDialog
 * is visible, and its answer goes back through that dialog state to the caller.
 */
package com.lorleto.prirelia.common.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import unnamed.AccountProvider
import unnamed.ActionRow
import unnamed.ConfirmDialogState
import unnamed.UserProfile

/**
 * The account details page: the account's name (saved with Save), each way to sign in with what
 * is bound to it (a tap hands the method to the screen), and signing out, asked first.
 */
@Composable
fun AccountDetailsScreen(
    profile: UserProfile?,
    logoutDialog: ConfirmDialogState,
    onBack: () -> Unit,
    onNameChange: (String) -> Unit,
    onEmailClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onWeChatClick: (Boolean) -> Unit,
    onGoogleClick: (Boolean) -> Unit,
    onAppleClick: () -> Unit,
    onMicrosoftClick: () -> Unit,
    onLogoutConfirm: () -> Unit,
) {
    // The field takes the profile's name only on first composition, because remember has no key. A
    // profile that arrives or changes later does not reset it: a profile that is null at first
    // leaves the field empty even after it loads.
    val name = remember { mutableStateOf(profile?.name.orEmpty()) }
    // Finds the first binding whose type matches the provider's type. No profile, no bindings or
    // no match gives null, which the row shows as not bound.
    val bound = { provider: AccountProvider -> profile?.bindings?.firstOrNull { it.type == provider.type } }
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding().verticalScroll(rememberScrollState())) {
        ActionRow(title = stringResource(R.string.back), onClick = onBack)
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.account_name)) },
                singleLine = true,
            )
            // Save is disabled while the text is blank. Surrounding spaces are trimmed before the
            // name is handed on, so "  Ann " is saved as "Ann".
            Button(onClick = { onNameChange(name.value.trim()) }, enabled = name.value.isNotBlank()) {
                Text(stringResource(R.string.account_save_name))
            }
            Spacer(modifier = Modifier.height(20.dp))
            // One row per provider, in the order the enum declares them.
            for (provider in AccountProvider.entries) {
                val binding = bound(provider)
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        // Only WeChat and Google are told whether a binding already exists. The
                        // other callbacks get no argument and must decide for themselves.
                        when (provider) {
                            AccountProvider.Email -> onEmailClick()
                            AccountProvider.Phone -> onPhoneClick()
                            AccountProvider.WeChat -> onWeChatClick(binding != null)
                            AccountProvider.Google -> onGoogleClick(binding != null)
                            AccountProvider.Apple -> onAppleClick()
                            AccountProvider.Microsoft -> onMicrosoftClick()
                        }
                    }.padding(vertical = 14.dp),
                ) {
                    Text(stringResource(provider.label), modifier = Modifier.weight(1f))
                    // Shows the binding's name, or its identifier when the name is null, or the
                    // not-bound text when there is no binding.
                    Text(binding?.let { it.name ?: it.identifier } ?: stringResource(R.string.account_not_bound))
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            Button(onClick = onLogoutConfirm, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.logout))
            }
        }
    }
    // The dialog sits outside the column so it overlays the page. Tapping outside and Cancel both
    // answer false; only the confirm button answers true.
    if (logoutDialog.visible.value) {
        AlertDialog(
            onDismissRequest = { logoutDialog.answer(false) },
            text = { Text(stringResource(R.string.account_logout_ask)) },
            confirmButton = { TextButton(onClick = { logoutDialog.answer(true) }) { Text(stringResource(R.string.account_logout_confirm)) } },
            dismissButton = { TextButton(onClick = { logoutDialog.answer(false) }) { Text(stringResource(R.string.account_logout_cancel)) } },
        )
    }
}
