package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.settings.SettingsProfileActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A settings page's top bar: the navigation icon (a back arrow unless given), the title, and the
 * page's actions at the end.
 */
@Composable
fun SettingsTopBar(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    elevation: Dp = 0.dp,
    navigationIcon: @Composable () -> Unit = {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
    },
    actions: @Composable RowScope.() -> Unit = {},
) {
    Row(modifier = modifier.fillMaxWidth().padding(vertical = elevation), verticalAlignment = Alignment.CenterVertically) {
        navigationIcon()
        Text(title, modifier = Modifier.weight(1f).padding(horizontal = 8.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Row(modifier = Modifier.testTag("top_bar_actions"), content = actions)
    }
}

/** A text field with its label, its placeholder and a tip below it, each a string resource. */
@Composable
fun RemarkTextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, label: Int, hint: Int, tip: Int) {
    Column(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(label)) },
            placeholder = { Text(stringResource(hint)) },
            singleLine = true,
        )
        Text(stringResource(tip), modifier = Modifier.padding(start = 12.dp, top = 4.dp), fontSize = AppDimens.captionTextSize)
    }
}

/** Counts the notes in which a speaker of the profile page speaks ("0" is the phone's user). */
fun interface SpeakerPageState {
    suspend fun count(speaker: String): Int
}

/**
 * The profile page's header: the name (saved when the user confirms it), the account's e-mail or
 * phone, how many notes are theirs, and the account's actions (avatar, sign-out, deletion).
 */
@Composable
fun ProfileHeader(
    profile: UserProfile,
    editable: Boolean,
    showActions: Boolean,
    noteCount: Int,
    onDelete: () -> Unit,
    onChangeAvatar: () -> Unit,
    onSave: () -> Unit,
    onNameSubmit: (String) -> Unit,
    onLogout: () -> Unit,
) {
    val name = remember(profile.name) { mutableStateOf(profile.name.orEmpty()) }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            enabled = editable,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.settings_profile_name)) },
            singleLine = true,
        )
        if (editable && name.value.isNotBlank() && name.value != profile.name) {
            Button(onClick = { onNameSubmit(name.value.trim()); onSave() }) { Text(stringResource(R.string.settings_profile_name_save)) }
        }
        Text(profile.email ?: profile.phone ?: "")
        Text(stringResource(R.string.settings_profile_notes, noteCount))
        if (showActions) {
            OutlinedButton(onClick = onChangeAvatar) { Text(stringResource(R.string.settings_profile_avatar)) }
            OutlinedButton(onClick = onLogout) { Text(stringResource(R.string.settings_logout_account)) }
            OutlinedButton(onClick = onDelete) { Text(stringResource(R.string.settings_delete_account)) }
        }
    }
}

/** The picture the user picked for the avatar is kept until the profile screen uploads it. */
class MediaResultHandler(private val activity: Activity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        PendingBitmapHolder.value = activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }
}

/** A picture that could not be had is told in a toast. */
class ProfileErrorHandler(private val activity: Activity) : (String?) -> Unit {
    override fun invoke(message: String?) = ToastHelper.showToastOrDefault(activity, message)
}

/**
 * Hilt's injection step of the profile screen (what its Hilt base registers): the screen has no
 * injected fields, so the first context only marks it injected.
 */
class InjectionContextListener(private val markInjected: () -> Unit) : OnContextAvailableListener {
    constructor(activity: SettingsProfileActivity) : this({ activity.injected = true })

    /** The assistant's history screen (its Hilt base HiltBaseActivity2) injects no field either. */
    constructor(activity: com.lorleto.prirelia.common.ui.main.assistant.AssistantHistoryActivity) : this({ activity.injected = true })

    /** The drift page (its Hilt base LazyComponentActivity) injects no field. */
    constructor(activity: com.lorleto.prirelia.common.ui.main.assistant.ShellEchoActivity) : this({ activity.componentInjected = true })

    override fun onContextAvailable(context: Context) {
        markInjected()
    }
}

/** A question the user answers yes or no to, waited for. */
object AlertDialogHelper {
    suspend fun showSuspendConfirmDialog(context: Context, title: String, message: String, confirmText: String): Boolean =
        suspendCoroutine { continuation ->
            var answered = false
            fun answer(yes: Boolean) {
                if (!answered) {
                    answered = true
                    continuation.resume(yes)
                }
            }
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmText) { _, _ -> answer(true) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> answer(false) }
                .setOnDismissListener { answer(false) }
                .show()
        }
}
