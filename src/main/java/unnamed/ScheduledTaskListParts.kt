package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The scheduled task list's small text size (written from its page). */
object AppTextSizes {
    val small: TextUnit = 13.sp
}

/** The task card's status icons: running, paused, finished. */
val ActiveTaskIcon: ImageVector get() = Icons.Filled.PlayArrow
val PausedTaskIcon: ImageVector get() = Icons.Filled.Pause
val FinishedTaskIcon: ImageVector get() = Icons.Filled.CheckCircle

/** The scheduled task list's top bar: SettingsTopBar, with the page's own navigation when given. */
@Composable
fun MyDaysTopBar(
    title: String,
    onBack: () -> Unit,
    navigationContent: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    if (navigationContent != null) {
        SettingsTopBar(title, onBack, navigationIcon = navigationContent, actions = actions)
    } else {
        SettingsTopBar(title, onBack, actions = actions)
    }
}
