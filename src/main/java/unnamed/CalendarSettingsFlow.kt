/*
 * Collecting this flow collects upstream through a CalendarSettingsCollector, so each upstream
 * value yields one CalendarSettings2.
 */
package unnamed

class CalendarSettingsFlow(
    private val upstream: CollectableFlow<Any?>,
    private val preferences: CalendarSettingsRepository,
    private val key: CachedTokenResolver,
) : CollectableFlow<CalendarSettings2> {
    override suspend fun collect(collector: Emitter<CalendarSettings2>) {
        upstream.collect(CalendarSettingsCollector(collector, preferences, key))
    }
}
