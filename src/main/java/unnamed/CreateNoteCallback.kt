package unnamed

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity

/**
 * The new-note widget's tap: opens the app at its "new_text" shortcut, where a note is written.
 */
class CreateNoteCallback : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        context.startActivity(
            Intent(context, LauncherActivity::class.java)
                .putExtra("from_shortcut", "new_text")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
