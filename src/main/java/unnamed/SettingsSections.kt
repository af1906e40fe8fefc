package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.settings.AboutComposeActivity
import com.lorleto.prirelia.common.ui.settings.RestoreAudioActivity
import com.lorleto.prirelia.common.ui.settings.SettingsAiTopicsActivity
import com.lorleto.prirelia.common.ui.settings.SettingsCacheActivity
import com.lorleto.prirelia.common.ui.settings.SettingsFeedbackActivity
import com.lorleto.prirelia.common.ui.settings.SettingsNotificationActivity
import com.lorleto.prirelia.common.ui.settings.SettingsObsidianActivity
import com.lorleto.prirelia.common.ui.settings.SettingsProfileActivity
import com.lorleto.prirelia.common.ui.settings.memory.SettingsMemoryActivity

/** The settings screen's page; its back arrow closes the screen. */
@Composable
fun SettingsScreen(activity: ComponentActivity) {
    SettingsComposePage(onBack = { activity.finish() })
}

/** The general section of the settings list: how the app tells, the transcription language and what it keeps on the phone. */
@Composable
fun GeneralSettingsItems(showDesktopDialog: MutableState<Boolean>, context: Context, isSmallScreen: Boolean) {
    SettingsRow(title = stringResource(R.string.settings_notification)) {
        ActivityStarter.start(context, SettingsNotificationActivity::class.java)
    }
    SettingsRow(title = stringResource(R.string.settings_language)) {
        OpenLanguageSettingsAction(context).invoke()
    }
    SettingsRow(title = stringResource(R.string.settings_cache), showDivider = false) {
        ActivityStarter.start(context, SettingsCacheActivity::class.java)
    }
}

/** The preferences section: the profile, the sidebar's topics, the assistant's memory, its MCP access key and the Obsidian vault. */
@Composable
fun PreferenceSettingsItems(context: Context) {
    SettingsRow(title = stringResource(R.string.settings_profile)) {
        ActivityStarter.start(context, SettingsProfileActivity::class.java)
    }
    SettingsRow(title = stringResource(R.string.settings_ai_topics)) {
        ActivityStarter.start(context, SettingsAiTopicsActivity::class.java)
    }
    SettingsRow(title = stringResource(R.string.settings_memory)) {
        ActivityStarter.start(context, SettingsMemoryActivity::class.java)
    }
    SettingsRow(title = stringResource(R.string.settings_mcp)) {
        OpenMcpSettingsAction(context).invoke()
    }
    SettingsRow(title = stringResource(R.string.settings_obsidian), showDivider = false) {
        ActivityStarter.start(context, SettingsObsidianActivity::class.java)
    }
}

/** The support section: feedback, restoring recordings and the about page. */
@Composable
fun SupportSettingsItems(context: Context) {
    SettingsRow(title = stringResource(R.string.settings_feedback)) {
        ActivityStarter.start(context, SettingsFeedbackActivity::class.java)
    }
    SettingsRow(title = stringResource(R.string.settings_restore_audio)) {
        ActivityStarter.start(context, RestoreAudioActivity::class.java)
    }
    SettingsRow(title = stringResource(R.string.settings_about), showDivider = false) {
        ActivityStarter.start(context, AboutComposeActivity::class.java)
    }
}

/** The about section: the app's version. */
@Composable
fun AboutSettingsItems(context: Context) {
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    SettingsRow(title = stringResource(R.string.settings_version), value = version, showArrow = false, showDivider = false, onClick = null)
}

/** A label before its value in the token quota ("Next credit: ..."). */
fun formatLabel(label: String): String = "$label: "
