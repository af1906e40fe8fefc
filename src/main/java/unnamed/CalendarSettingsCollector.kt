/*
 * Turns each upstream value into a CalendarSettings2. The value is cast to PreferencesHolder, and
 * calendar defaults are applied for the key before two flags are read and emitted.
 */
package unnamed

class CalendarSettingsCollector<T>(
    private val downstream: Emitter<CalendarSettings2>,
    private val repository: CalendarSettingsRepository,
    private val key: CachedTokenResolver,
) : Emitter<T> {
    override suspend fun emit(value: T) {
        val preferences = value as PreferencesHolder
        repository.applyCalendarDefaults(key)
        val keySuffix = key.key
        // A flag that is absent reads as null and defaults to true.
        val show =
            LedgerReader.read(preferences, KeyBuilder2.build("PRIRELIA_CALENDAR_SHOW_", keySuffix)) as Boolean? ?: true
        val selected =
            LedgerReader.read(preferences, KeyBuilder2.build("PRIRELIA_CALENDAR_SELECTED_", keySuffix)) as Boolean?
                ?: true
        downstream.emit(CalendarSettings2(show, selected))
    }
}
