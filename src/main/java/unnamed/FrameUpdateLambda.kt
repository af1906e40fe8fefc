package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * One instance serves every emission, so the refs carry state from one run to the next.
 */
class FrameUpdateLambda(
    private val changed: Ref.BooleanRef,
    private val lastUid: Ref.ObjectRef<String?>,
    private val lastRange: Ref.ObjectRef<CalendarDateRange?>,
    private val context: Context,
    private val dataSource: CalendarDataSource,
    private val configManager: ConfigManager,
) : suspend (FlowCollector<CalendarWidgetFrame>, String?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CalendarWidgetFrame>, currentUid: String?) {
        // Read before lastRange is reassigned, so a re-emit uses the range of the previous
        // completed load.
        val previousRange = lastRange.element
        // When the uid changes, emit the last range without its events for the new uid before loading again.
        if (changed.element && lastUid.element != currentUid) {
            if (previousRange != null) {
                collector.emit(CalendarWidgetFrame(currentUid, previousRange.copy(entries = emptyList())))
            }
        }
        lastUid.element = currentUid
        // Stays true after the first run, so the first emission never re-emits a stale range.
        changed.element = true
        // transformLatest cancels this load on a newer uid or tick, so lastRange only holds
        // completed loads.
        val range = CalendarEventLoader.loadCalendarEvents(context, dataSource)
        // A blank uid counts as signed out, matching the null uid from UidEmitMapper.
        val authUid = configManager.profile()?.uid
            ?.takeIf { it.isNotBlank() }
        // The loaded range is kept only if both the signed-in user and the range match the uid.
        val range2 = if (authUid == currentUid && range.accountId == currentUid) {
            range
        } else {
            range.copy(entries = emptyList())
        }
        lastRange.element = range2
        collector.emit(CalendarWidgetFrame(currentUid, range2))
    }
}
