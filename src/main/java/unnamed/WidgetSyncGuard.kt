package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Lets the widget sync start once per process. */
object WidgetSyncGuard {
    val started = AtomicBoolean(false)
}
