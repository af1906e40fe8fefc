package unnamed

/**
 * What a todo widget lists: the inbox, the todos due now, today's, the dated ones (someday) or
 * one card's; stored by name in the widget's preferences.
 */
enum class WidgetType {
    INBOX,
    NOW,
    TODAY,
    SOMEDAY,
    CARD,
}
