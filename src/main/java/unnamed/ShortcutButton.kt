package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size

/**
 * A shortcut widget's face: a tap on the widget opens the app, a tap on its icon opens the app
 * at the shortcut.
 */
object ShortcutButton {
    @Composable
    fun Content(icon: ImageProvider, launch: Action, shortcutLaunch: Action) {
        Box(GlanceModifier.fillMaxSize().clickable(launch), contentAlignment = Alignment.Center) {
            Image(icon, contentDescription = null, modifier = GlanceModifier.size(56.dp).clickable(shortcutLaunch))
        }
    }
}
