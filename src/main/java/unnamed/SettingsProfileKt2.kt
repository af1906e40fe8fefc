/*
 * Builds the profile settings screen: a top bar with back and save actions over a scrolling body
 * with the profile header and a remark field. The remark is edited locally and written to settings
 * only when the check button is pressed. Its difference from the last saved value enables the save
 * button, turns on back interception and shows the discard dialog. Header actions launch
 * coroutines in the composition's scope to save the profile text or confirm logout.
 */
package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 资料页
 */
@Composable
fun SettingsProfile(
    uf: AccountSyncManager, onChangeAvatar: () -> Unit, onSave: () -> Unit, onLogout: () -> Unit,
    onDelete: () -> Unit, d: SpeakerPageState, onBack: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    val focusManager = LocalFocusManager.current

    val userInfoFlow = ConfigManager.getInstance(context).profileFlow
    // The flow holds its value, so the first frame already has the stored profile (null when
    // nobody is signed in; the content below waits for one).
    val profileState = userInfoFlow.collectAsState()
    val profile = profileState.value

    // Read once while the screen stays in composition; later changes to the stored setting do not
    // reach the field.
    val initialNickname = remember { ConfigManager.getInstance(context).getSettingString(SettingKey.MY_CONTACT_REMARK, "") }

    // The cursor starts at the end, e.g. a stored remark "abc" gives selection 3..3.
    val nickname = remember { mutableStateOf(TextFieldValue(initialNickname, selection = TextRange(initialNickname.length))) }
    // Baseline for the dirty check; saving moves it to the saved text, so the screen becomes clean
    // again.
    val originalNickname = remember { mutableStateOf(initialNickname) }
    // Only the text counts: moving the cursor or selecting text leaves the screen clean.
    val isDirty = nickname.value.text != originalNickname.value

    // Shown as 0 until the count below finishes.
    val activityEventCount = remember { mutableStateOf(0) }

    // Restarts whenever d changes; the count runs off the main thread and its result is written
    // back in the effect's coroutine.
    LaunchedEffect(d) {
        val count = withContext(Dispatchers.IO) { d.count("0") }
        activityEventCount.value = count
    }

    // Shared by system back, the top bar's back action and its back icon: a clean screen leaves at
    // once, and a dirty one leaves only after the user confirms.
    fun requestBack() {
        if (!isDirty) {
            onBack()
        } else {
            focusManager.clearFocus(false)

            scope.launch {
                RequestBackCoroutine(context, onBack).run()
            }
        }
    }

    // Back is intercepted only while edits are unsaved; otherwise it passes straight to the next
    // handler.
    BackHandler(enabled = isDirty) { requestBack() }

    Column(modifier = Modifier.fillMaxSize()) {
        SettingsTopBar(
            stringResource(R.string.settings_profile_title),
            { requestBack() },
            Modifier.padding(horizontal = 16.dp),
            0.dp,
            {
                IconButton(onClick = { requestBack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            {
                // Saves the remark to settings and resets the baseline, which makes isDirty false
                // and so disables this button and the back interception.
                IconButton(
                    onClick = {
                        focusManager.clearFocus(false)
                        val text = nickname.value.text
                        ConfigManager.getInstance(context).setSetting(SettingKey.MY_CONTACT_REMARK, text)
                        originalNickname.value = text
                    },
                    enabled = isDirty
                ) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }
        )
        // Until a profile is available, only the top bar is drawn.
        if (profile != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Box(modifier = Modifier.fillMaxWidth()) {
                    ProfileHeader(
                        profile, true, true, activityEventCount.value, onDelete, onChangeAvatar, onSave,
                        { text: String ->
                            scope.launch {
                                SaveProfileCoroutine(uf, text).run()
                            }
                        },
                        {
                            // Logout asks first; onLogout runs only if the dialog returns true.
                            focusManager.clearFocus(false)
                            scope.launch {
                                ConfirmDialogCoroutine(context, onLogout).run()
                            }
                        }
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                RemarkTextField(nickname.value, { nickname.value = it }, R.string.settings_profile_remark_label, R.string.settings_profile_remark_hint, R.string.settings_profile_remark_tip)
                Spacer(modifier = Modifier.height(36.dp))
                // Adds bottom space equal to the navigation bar inset, so the last field is not
                // covered.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
    }
}
