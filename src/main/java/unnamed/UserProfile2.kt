package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskCardStore
import java.util.concurrent.atomic.AtomicLong

/**
 * The signed-in account as the scheduled task store reads it (written from ScheduledTaskCardStore):
 * the uid that ConfigManager keeps and the process's account epoch.
 */
class UserProfile2(private val context: Context) {
    operator fun invoke() =
        ScheduledTaskCardStore.Account(ConfigManager.getInstance(context).uid(), AccountEpoch.current.get())
}

/** The account epoch that the scheduled task store's tickets carry. */
object AccountEpoch {
    val current = AtomicLong()
}
