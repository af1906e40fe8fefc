/*
 * Compose UI for an event's date range: a title row whose trailing content is DateRangeRow, start
 * and end dropdowns that write back through EventEditor2, and, for timed events stored in a zone
 * other than the device's, a row describing that zone's offsets. The allDay parameter decides
 * clickability and dropdown visibility, separately from the editor's own isAllDay.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId
import com.lorleto.prirelia.R

@Composable
private fun DateRangeContent(allDay: Boolean, dateRange: EventEditor2, context: Context) {
    // The row is clickable only when allDay is false, where a tap calls toggleAllDay; with allDay
    // true onClick is null and the row does nothing.
    SettingsRow(
        title = stringResource(R.string.date_time),
        showChevron = false,
        onClick = if (allDay) null else ({ dateRange.toggleAllDay() }),
        trailingContent = {
            DateRangeRow(allDay, dateRange)
        }
    )

    // Both dropdowns take isAllDay from the editor, not from the allDay parameter, while their
    // visibility follows the parameter.
    SettingsDropdown(
        title = context.getLocalizedString(R.string.start),
        datetime = dateRange.start,
        isAllDay = dateRange.isAllDay,
        isVisible = !allDay,
        onDateTimeChanged = dateRange::changeStart,
    )
    SearchDivider()
    SettingsDropdown(
        title = context.getLocalizedString(R.string.end),
        datetime = dateRange.end,
        isAllDay = dateRange.isAllDay,
        isVisible = !allDay,
        onDateTimeChanged = { dateRange.changeEnd(it) },
    )
    // The offset row appears only for timed events whose stored zone differs from the system
    // default, for example an event in Asia/Tokyo viewed on a device set to Europe/Berlin.
    if (!dateRange.isAllDay &&
        ZoneId.of(dateRange.timezone) != ZoneId.systemDefault()) {
        SearchDivider()
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = context.getLocalizedString(R.string.time),
                color = colorResource(R.color.secondaryLabel),
                fontSize = AppTextSizes.small,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )
            Spacer(Modifier.width(8.dp))
            val timezone = ZoneId.of(dateRange.timezone)

            // =========================
            // Compute instants safely
            // =========================

            val startInstantResult: Result<Instant> =
                runCatching {
                    resolveLocalTime(dateRange.start, timezone, dateRange.startOffset)
                }

            val endInstantResult: Result<Instant> =
                runCatching {
                    resolveLocalTime(dateRange.end, timezone, dateRange.endOffset)
                }
            // The weight with fill lets this text take the width left after the label and the 8dp
            // spacer, right-aligned and cut with an ellipsis on one line.
            Text(
                text = describeZoneOffsets(
                    timezone,
                    startInstantResult.getOrNull(),
                    endInstantResult.getOrNull()
                ),
                modifier = Modifier.weight(1f, fill = true),
                color = colorResource(R.color.tertiaryLabel),
                fontSize = AppTextSizes.small,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
