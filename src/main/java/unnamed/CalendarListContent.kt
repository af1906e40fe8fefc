/*
 * Renders a calendar list into a composition as one of three states: a query-failed message, an
 * empty message, or one switch row per calendar. The object is invoked with a composer and a
 * change mask. It reads the calendars and error flag from the settings and asks the view model
 * whether a refresh or sync is running. Its retry and check callbacks are stored in the composer
 * and rebuilt only when their inputs change.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import kotlin.reflect.KFunction
import com.lorleto.prirelia.R

class CalendarListContent(
    val state: CalendarSettings,
    val context: Context,
    val viewModel: CalendarViewModel,
    val selection: CalendarSelection,
    val selected: Boolean,
    val onSelect: CalendarSelectHandler,
) : (ComposerScope, Int) -> Unit {

    override fun invoke(composer: ComposerScope, changed: Int) {
        // The body runs unless the low two bits of changed equal 2; otherwise the composer skips
        // to the end of this group.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // A null list counts as empty, so it shows the empty message unless the error flag is
            // set.
            val calendars = this.state.calendars ?: emptyList<CalendarInfo>()
            // A null error flag counts as no error.
            val showError = this.state.calendarsError == true
            var onRetry: KFunction<*>? = null
            val empty = ComposerScope.empty
            if (showError) {
                // Each branch opens a replace group with its own key. Both arms of the retry check
                // open one as well, so the endReplaceGroup after them always has a matching start.
                composer.startReplaceGroup(-1611603060)
                val errorText = localizedString(this.context, R.string.float_cal_query_failed)
                val viewModel = this.viewModel
                // Retrying is only offered while no refresh or sync is running
                if (!viewModel.isRefreshing() && !viewModel.isSyncing()) {
                    composer.startReplaceGroup(-1611351650)
                    val invalid = composer.changed(viewModel)
                    var remembered = composer.rememberedValue()
                    // The refresh reference is stored again only when the view model changed or
                    // nothing has been remembered yet.
                    if (invalid || remembered === empty) {
                        val reference = viewModel::refresh
                        composer.updateRememberedValue(reference)
                        remembered = reference
                    }
                    onRetry = remembered as KFunction<*>
                } else {
                    composer.startReplaceGroup(-1611332121)
                }
                composer.endReplaceGroup()
                // While a refresh or sync is running, onRetry stays null, so the message gets no
                // retry action.
                StatusMessage(
                    null, null, 0.0f, false, errorText, null, null, null, false, false, 0L, 0L, false,
                    onRetry as (() -> Unit)?, composer, 805306368, 6, 14831
                )
                composer.endReplaceGroup()
            } else if (calendars.isEmpty()) {
                composer.startReplaceGroup(-1611258247)
                StatusMessage(
                    null, null, 0.0f, false, localizedString(this.context, 2132018040), null, null, null, false,
                    false, 0L, 0L, false, null, composer, 805306368, 24582, 14831
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1611023546)
                calendars.forEachIndexed { index, calendarInfo ->
                    val parsed = runCatching {
                        // A null color becomes an empty string, which parseColor rejects, so the
                        // row falls back like any malformed color. The fallback is resolved on
                        // every row, even when parsing succeeds, because getOrDefault takes its
                        // argument eagerly.
                        CalendarColor(ColorUtils.fromArgb(Color.parseColor(calendarInfo.color ?: "")))
                    }.getOrDefault(CalendarColor(ColorResources.resolve(R.color.float_text_secondary, composer)))
                    // The row title falls back to the id when the name is null.
                    val title = calendarInfo.name ?: calendarInfo.id
                    val selection = this.selection
                    val checked = calendarInfo.id in selection.selectedIds
                    val onSelect = this.onSelect
                    // Using or instead of || makes all three changed checks run every time, so the
                    // composer records each value even when an earlier one already changed.
                    val invalid = composer.changedInstance(onSelect) or composer.changed(selection) or
                        composer.changed(calendarInfo)
                    var onCheck = composer.rememberedValue()
                    if (invalid || onCheck === empty) {
                        onCheck = SelectCalendar(onSelect, selection, calendarInfo)
                        composer.updateRememberedValue(onCheck)
                    }
                    showSwitchRow(title, parsed.value, checked, this.selected, onCheck as (Boolean) -> Unit, composer, 0)
                    // Dividers go only between rows: with three calendars, they follow the rows at
                    // index 0 and 1.
                    if (index != calendars.size - 1) {
                        composer.startReplaceGroup(-997775501)
                        ListDivider(0, composer)
                    } else {
                        composer.startReplaceGroup(-875874776)
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
