/*
 * Runs one of two actions chosen by id against owner: id 0 finishes it as an activity, and any
 * other id builds a ContactSync from it as a sync manager.
 */
package unnamed

import com.lorleto.prirelia.common.ui.settings.devices.SettingsAuthActivity
import kotlinx.coroutines.CoroutineScope

class SyncThunk(val owner: CoroutineScope, val id: Int) : Function0<Any> {
    override fun invoke(): Any = when (id) {
        0 -> {
            // The as casts throw ClassCastException when owner is not the type its id expects.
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
