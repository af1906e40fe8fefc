/*
 * Renders one calendar day cell as up to three stacked text rows: the day of the month, an
 * optional label from a second calendar, and the weekday name, with spacers between them. The
 * second calendar comes from the settings' calendar type, or from the locale when that type is
 * LANGUAGE. An ICU calendar is set to noon of the date in the system zone. It is then formatted
 * either with built-in Chinese day and month names or with ICU's day-and-month pattern. For "zh"
 * locales, the label and the weekday are split one character per line so they read vertically.
 */
package unnamed

import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.icu.util.ChineseCalendar
import android.icu.util.HebrewCalendar
import android.icu.util.IndianCalendar
import android.icu.util.IslamicCalendar
import android.icu.util.TimeZone
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import androidx.compose.runtime.Composer

/**
 * Implements the three-argument function type so an instance can be passed where content taking a
 * CellScope, a Composer and change flags is expected; cellScope is never read.
 */
class CalendarDayCell(
    val date: LocalDate,
    val compact: Boolean,
    val styles: CalendarSettings,
    val locale: Locale
) : Function3<CellScope, Composer, Int, Unit> {
    override fun invoke(cellScope: CellScope, composer: Composer, changed: Int) {
        val calendarType = styles.calendarType
        LabelledRow(
            label = date.dayOfMonth.toString(),
            textStyle = TextStyle2(
                color = CalendarWidgetUi.paletteTeal,
                background = Color2(colorFromAlpha(if (compact) 36 else 40)),
                weight = F2(700),
                size = 120
            ),
            modifier = null,
            maxLines = 0,
            composer = composer,
            changed = 0,
            mask = 10
        )
        val zoneId = ZoneId.systemDefault()
        // LANGUAGE is resolved from the locale: "zh" gives CHINESE and any other language gives
        // OFF, while any explicit type is used as is.
        val effectiveType = when {
            calendarType != CalendarType.LANGUAGE -> calendarType
            locale.language == "zh" -> CalendarType.CHINESE
            else -> CalendarType.OFF
        }

        // The ordinal selects the ICU calendar, so these branches depend on the enum's declaration
        // order; an ordinal outside 1..4 gives null, which makes label "" and skips the middle row
        // and its spacer.
        val type = effectiveType.ordinal
        val label = when (type) {
            1 -> ChineseCalendar()
            2 -> HebrewCalendar()
            3 -> IslamicCalendar().apply { setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA) }
            4 -> IndianCalendar()
            else -> null
        }?.let { calendar ->
            calendar.timeZone = TimeZone.getTimeZone(zoneId.id)
            // Noon rather than midnight keeps the instant well inside the local date, so the
            // calendar fields describe this day in the system zone.
            calendar.timeInMillis = date.atTime(12, 0).atZone(zoneId).toInstant().toEpochMilli()

            when (effectiveType) {
                CalendarType.CHINESE -> {
                    if (locale.language == "zh") {
                        // The first day of a lunar month shows the month name instead of a day
                        // number, with a leap prefix when IS_LEAP_MONTH is 1.
                        when (val day = calendar.get(Calendar.DATE)) {
                            1 -> listOf("正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月")
                                .let { list ->
                                    val prefix = if (calendar.get(Calendar.IS_LEAP_MONTH) == 1) "闰" else ""
                                    // MONTH is zero-based here, so 0..11 index the twelve names
                                    // directly.
                                    prefix + list[calendar.get(Calendar.MONTH)]
                                }
                            // Days 10, 20 and 30 have fixed forms; the else branch builds the
                            // rest, e.g. day 15 gives "十" + list[4] = "十五" and day 23 gives "廿三".
                            10 -> "初十"
                            20 -> "二十"
                            30 -> "三十"
                            else -> listOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")
                                .let { list ->
                                    (if (day < 10) "初" else if (day < 20) "十" else "廿") + list[(day - 1) % 10]
                                }
                        }
                    } else {
                        // The "ca" keyword makes the formatter use month names from the same
                        // calendar system as the calendar passed to it.
                        val locale = Locale.Builder().setLocale(locale)
                            .setUnicodeLocaleKeyword("ca", calendar.type)
                            .build()
                        SimpleDateFormat("d\nMMM", locale).apply { setCalendar(calendar) }.format(calendar.time)
                    }
                }
                else -> {
                    val locale = Locale.Builder().setLocale(locale)
                        .setUnicodeLocaleKeyword("ca", calendar.type)
                        .build()
                    SimpleDateFormat("d\nMMM", locale).apply { setCalendar(calendar) }.format(calendar.time)
                }
            }
        } ?: ""

        if (label.isNotEmpty()) {
            TextHelper.spacer(DimensionHelper.spacing(6.0f), composer, 0)
            // The vertical split checks the raw calendarType, so it applies to LANGUAGE and
            // CHINESE but not to other types under a "zh" locale.
            LabelledRow(
                label = if (locale.language == "zh" && listOf(
                        CalendarType.LANGUAGE,
                        CalendarType.CHINESE
                    ).contains(calendarType)
                ) label.toList().joinToString("\n") else label,
                textStyle = TextStyle2(
                    color = CalendarWidgetUi.paletteGreen,
                    background = Color2(colorFromAlpha(10)),
                    size = 124
                ),
                modifier = null,
                maxLines = 3,
                composer = composer,
                changed = 3072,
                mask = 2
            )
        }
        TextHelper.spacer(DimensionHelper.spacing(8.0f), composer, 0)
        // For a "zh" locale the weekday text is cut to its last two characters and each one gets
        // its own line, matching maxLines = 2.
        val datePattern = date.format(DateTimeFormatter.ofPattern("EEE", locale)).uppercase(locale)
        val pattern = if (locale.language == "zh") datePattern.takeLast(2).toList()
            .joinToString("\n") else datePattern
        LabelledRow(
            label = pattern,
            textStyle = TextStyle2(
                color = CalendarWidgetUi.paletteRed,
                background = Color2(colorFromAlpha(12)),
                weight = F2(500),
                size = 120
            ),
            modifier = null,
            maxLines = 2,
            composer = composer,
            changed = 3072,
            mask = 2
        )
    }
}
