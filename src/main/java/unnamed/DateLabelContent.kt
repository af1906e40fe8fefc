/*
 * Composable content that draws one date list in order. For each row, a row with a heading date
 * gets a one-line label and a row with an event gets an event chip. A row that has both draws the
 * label first. Headings are read relative to the stored date.
 */
package unnamed

import android.text.format.DateFormat
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DateLabelContent(
    val items: List<DateUtils.ListRow>,
    val date: LocalDate,
) {
    @Composable
    operator fun invoke(
        transformer: Transformer,
    ) {

        items.forEach { row ->
            // Render the date-section heading
            row.heading?.let { heading ->
                val ctx = LocalContext.current
                // A heading equal to date uses the first string, and date plus one day uses the
                // second. Any other heading, such as date plus two days, is formatted with the
                // locale's best pattern for month, day and weekday.
                val label = when (heading) {
                    date -> ctx.getString(2132018123)
                    date.plusDays(1) -> ctx.getString(
                        2132018124
                    )
                    else -> heading.format(
                        DateTimeFormatter.ofPattern(
                            DateFormat.getBestDateTimePattern(LocaleUtils.getLocale(ctx), "MMMdEEE"),
                            LocaleUtils.getLocale(ctx),
                        ))
                }

                // The label takes the row's item width, with 4dp of top padding. It is drawn in
                // the palette green at 11sp and weight 700, clipped to one line.
                LabelledRow(
                    label = label,
                    modifier = dvu.c(Modifier, row.itemWidth()).padding(
                        top = 4.dp,
                    ),
                    style = LabelTextStyle(
                        CalendarWidgetUi.paletteGreen,
                        11.sp,
                        FontWeight(700)),
                    maxLines = 1)
            }

            // Render an event row (if this list-row represents an event)
            row.item?.let { event ->
                CalendarWidgetUi.EventChip(event, row.itemWidth())
            }
        }
    }
}
