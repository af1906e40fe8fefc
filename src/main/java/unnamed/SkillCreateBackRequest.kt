/*
 * Sends four texts, a theme and several colour values to the view model's submitRequest, and runs
 * onComplete only when it returns true.
 */
package unnamed

internal class SkillCreateBackRequest(
    private val viewModel: OnLoadMoreListener,
    private val firstText: String,
    private val secondText: String,
    private val thirdText: String,
    private val fourthText: String,
    private val skillTheme: BasePainter,
    private val colorValue: Long,
    private val onComplete: () -> Unit,
) {
    suspend fun invokeSuspend() {
        // The fixed literal is converted through ColorUtils; colorValue is sent both raw and
        // wrapped in CalendarColor, beside a default CalendarColor.
        val colorArg = ColorUtils.toColor(0xFFFFEBE7)
        val colorWrapper = CalendarColor(colorValue)
        val defaultColor = CalendarColor(CalendarColor.defaultValue)
        val ok = viewModel.submitRequest(
                    firstText, secondText, thirdText, fourthText,
                    skillTheme, colorValue, colorArg, colorWrapper, defaultColor,
                )
        if (ok) {
                    onComplete()
                }
    }
}
