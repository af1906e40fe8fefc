/*
 * Tells apart an in-app calendar event being edited from an external one. Both carry an optional
 * scope, and only the app case has an occurrence key.
 */
package unnamed

sealed interface CalendarEditorModel {
    val scope: String?

    data class App(
        val original: UserCalendarEventInfo,
        val occurrenceKey: String?,
        override val scope: String?
    ) : CalendarEditorModel

    data class External(
        val original: ExternalCalendarEventInfo,
        override val scope: String?
    ) : CalendarEditorModel
}
