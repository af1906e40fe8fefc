package unnamed

import com.lorleto.prirelia.common.ui.settings.devices.SettingsAuthActivity

class SyncThunk(val owner: CoroutineScope3, val id: Int) : ThunkCallback {
    /**
     * id picks the action, and owner must be the matching type or the cast throws
     * ClassCastException.
     */
    override fun invoke(): Any = when (id) {
        0 -> {
            val activity = owner as SettingsAuthActivity
            activity.finish()
            Unit
        }

        else -> {
            val manager = owner as SyncManager
            ContactSync(manager.context, manager.noteRepository, manager.messageSender, manager)
        }
    }
}
