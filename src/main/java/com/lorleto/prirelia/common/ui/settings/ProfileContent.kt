package com.lorleto.prirelia.common.ui.settings

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.R
import kotlinx.coroutines.launch
import unnamed.AlertDialogHelper
import androidx.sqlite.db.SimpleSQLiteQuery
import com.lorleto.prirelia.common.data.db.AppDatabase
import unnamed.BaseActivity
import unnamed.MediaSelector
import unnamed.ConfigManager
import unnamed.SettingsProfile
import unnamed.SpeakerPageState
import unnamed.UserRepository

/** The profile screen's picker: a picked or taken picture goes to [callback]. */
fun MediaSelector.configure(
    activity: SettingsProfileActivity,
    savedInstanceState: android.os.Bundle?,
    callback: (android.net.Uri) -> Unit,
    errorCallback: (String?) -> Unit,
) = register(activity, savedInstanceState, { uris -> callback(uris.first()) }, callback)

/** How the screens on a Hilt base set their Compose content (BaseActivity's content wrapper). */
fun BaseActivity.setStandardComposeContent(content: @Composable () -> Unit) = setContentWrapper(content)

/**
 * The profile screen's content: the profile page (SettingsProfile) on the screen's account view
 * model, its avatar picker, and the account's sign-out and deletion, each asked for first.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ProfileContent(activity: SettingsProfileActivity, sharedTransitionScope: SharedTransitionScope) {
    val repository = remember { UserRepository(activity.application) }
    // speaker "0" is the phone's user: the notes of theirs the app keeps
    val notes = remember {
        SpeakerPageState { speaker ->
            val uid = ConfigManager.getInstance(activity).uid()
            if (uid == null || speaker != "0") 0 else (AppDatabase.getInstance(activity).noteDao().rawQueryCount(
                SimpleSQLiteQuery("SELECT COUNT(*) FROM note WHERE uid = ? AND is_trashed = 0", arrayOf<Any>(uid))
            ) as? Number)?.toInt() ?: 0
        }
    }
    SettingsProfile(
        activity.profileViewModel,
        onChangeAvatar = { activity.pickMediaLauncher.pickImagesLauncher.launch(androidx.activity.result.PickVisualMediaRequest()) },
        onSave = { activity.profileViewModel.let { model -> activity.lifecycleScope.launch { model.fetchUserInfo() } } },
        onLogout = {
            activity.lifecycleScope.launch {
                repository.logout("settings_profile")
                activity.finish()
            }
        },
        onDelete = {
            activity.lifecycleScope.launch {
                val confirmed = AlertDialogHelper.showSuspendConfirmDialog(
                    context = activity,
                    title = activity.getString(R.string.settings_delete_account),
                    message = activity.getString(R.string.settings_delete_account_message),
                    confirmText = activity.getString(R.string.settings_delete_account_confirm),
                )
                if (confirmed && repository.deleteAccount()) activity.finish()
            }
        },
        d = notes,
        onBack = activity::finish,
    )
}
