package unnamed

/**
 * Where an event's display colour comes from: the event itself, its calendar, or the fallback.
 */
enum class CalendarItemKind {
    Event,
    Calendar,
    Fallback,
}
