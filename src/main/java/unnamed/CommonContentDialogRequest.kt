/*
 * Immutable dialog description; title, content, positive label and icon colours are required,
 * while the negative label, icon and button colours are nullable.
 */
package unnamed

data class CommonContentDialogRequest(
    val title: String,
    val content: String,
    val positiveLabel: String,
    val negativeLabel: String?,
    val icon: BasePainter?,
    val iconTint: CalendarColor,
    val iconBackgroundColor: CalendarColor,
    val positiveButtonColor: CalendarColor?,
    val positiveTextColor: CalendarColor?,
    val negativeButtonColor: CalendarColor? = null,
    val negativeTextColor: CalendarColor? = null
)
