/*
 * Schedules ring reminders from two sources in one scope. A launched collector watches audio sync
 * events and triggers for recent ring questions whose cached entry matches. The calling coroutine
 * then collects calendar events and schedules one delayed trigger per upcoming reminder time. Both
 * paths re-read the uid before triggering, so a user switch drops the work.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RingReminderStart(
    private val calendarRepository: CalendarRepository,
    private val trigger: RingReminderTrigger,
) {
    /**
     * The call does not return while the calendar flow is active, because collectLatest suspends
     * after the audio collector is launched.
     */
    suspend fun CoroutineScope.start() {
        launch {
            EventBus3.instance().audioEvents.flow.collect { event ->
                if (event is SyncEvent.Update && RingKinds.matches(event.kind)) {
                    val uid = ConfigManager.factory.getInstance(trigger.contextHolder).uid() ?: return@collect
                    val cached = PendingStores.questionCache.findEntry(uid, event.id)
                    val scopedUid = ConfigManager.factory.getInstance(trigger.contextHolder).uid() ?: return@collect
                    if (scopedUid != uid) return@collect
                    val now = System.currentTimeMillis()
                    if (cached?.source != "ring" || cached.requestId != event.requestId || !RingKinds.matches(event.kind)) return@collect
                    val ts = event.timestamp ?: return@collect
                    val delta = now - ts
                    // Accepts events up to 60000 ms old: a timestamp 30000 ms back passes, while
                    // one 60001 ms back or in the future is dropped.
                    if (delta < 0L || delta >= 60_001L) return@collect
                    // The shared set dedupes by uid and event id across events, and once it holds
                    // more than 128 entries, first elements are removed until 128 remain.
                    val shouldTrigger = synchronized(trigger.recentEvents) {
                        if (!trigger.recentEvents.add(uid to event.id)) return@synchronized false
                        while (trigger.recentEvents.size > 128) {
                            trigger.recentEvents.remove(trigger.recentEvents.first())
                        }
                        true
                    }
                    if (!shouldTrigger) return@collect
                    trigger.trigger(ts, "$uid:ask:${event.id}")
                }
            }
        }
        // A new calendar list cancels the coroutineScope of the previous one, dropping reminders
        // that have not fired yet.
        calendarRepository.eventsFlow.collectLatest { calendarEvents ->
            coroutineScope {
                val uid = ConfigManager.factory.getInstance(trigger.contextHolder).uid() ?: return@coroutineScope
                val now = System.currentTimeMillis()
                // Reminder time is the start minus the lead minutes, so an event starting at
                // 600000 ms with 5 minutes fires at 300000 ms; past times and duplicate key and
                // time pairs are skipped.
                calendarEvents.mapNotNull { event ->
                    val reminderMinutes = event.reminderMinutes
                    if (reminderMinutes == null || reminderMinutes < 0) null
                    else event to (event.start - reminderMinutes.toLong() * 60_000L)
                }.filter { (_, startMillis) -> startMillis >= now }
                    .distinctBy { (event, startMillis) -> event.sourceKey to startMillis }
                    .forEach { (event, startMillis) ->
                        launch {
                            delay((startMillis - System.currentTimeMillis()).coerceAtLeast(0L))
                            val confirmedUid = ConfigManager.factory.getInstance(trigger.contextHolder).uid() ?: return@launch
                            if (confirmedUid != uid) return@launch
                            trigger.trigger(startMillis, "$uid:calendar:${event.sourceKey}:$startMillis")
                        }
                    }
            }
        }
    }
}
