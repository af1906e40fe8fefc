package unnamed

import androidx.activity.result.ActivityResultLauncher

/** Opens the firmware picker (the launcher of a GetContent contract) for any file type. */
class LauncherLaunchAction(private val launcher: ActivityResultLauncher<String>, private val kind: Int) : () -> Unit {
    override fun invoke() = launcher.launch("*/*")
}
