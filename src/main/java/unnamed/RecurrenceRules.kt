/*
 * Validates recurrence rule strings made of key-value parts and reduces them either to a
 * ParsedRule or to a CalendarRecurrenceView whose frequency is none, a supported lowercase
 * frequency, or custom. parseRule checks FREQ, INTERVAL, BYDAY, BYMONTHDAY, UNTIL and COUNT in
 * full. classifyRule accepts a narrower subset that must agree with the event's own start date.
 * classifyEvent, classifySeries and classifyAtMillis first work out a start date and zone from
 * their input, then hand off to classifyRule. The rule parsers wrap their work in runCatching, so
 * malformed rules give null or custom instead of an exception.
 */
package unnamed

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import java.util.Locale
import kotlin.Pair

object RecurrenceRules {
    /**
     * Strict resolution rejects impossible calendar values, and the fixed UTC zone lets
     * Instant.from resolve parsed text that carries no offset.
     */
    val utcFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("", Locale.ROOT)
            .withResolverStyle(ResolverStyle.STRICT)
            .withZone(ZoneOffset.UTC)

    // Returns null when the rule is missing, malformed or uses an unsupported frequency.
    fun parseRule(rule: String?): ParsedRule? =
        runCatching {
            // A null rule throws here, and runCatching turns that into a null result.
            requireNotNull(rule)
            val parts = rule.split(*charArrayOf())
                .map { part ->
                    val kv = part.split(*charArrayOf(), limit = 2)
                    // Each part needs a non-blank key and value; both are uppercased, so keys and
                    // values match case-insensitively.
                    require(kv.size == 2 && kv[0].isNotBlank() && kv[1].isNotBlank())
                    val key = kv[0].uppercase(Locale.ROOT)
                    val value = kv[1].uppercase(Locale.ROOT)
                    key to value
                }
            // Duplicate keys are rejected here, because toMap would otherwise silently keep only
            // the last one.
            require(parts.map { it.first }.toSet().size == parts.size)

            val allowed = setOf("FREQ", "INTERVAL", "BYDAY", "BYMONTHDAY", "UNTIL", "COUNT", "")
            val parsed = parts.toMap()
            require(parsed.keys.all { it in allowed })

            val freq = requireNotNull(parsed["FREQ"])
            // INTERVAL defaults to 1; values such as "0", "-2" or "+2" fail parsePositiveInt and
            // make the whole rule null.
            val interval = parsed["INTERVAL"]?.let { parsePositiveInt(it) } ?: 1
            val dayCodeValue = parsed[""]
            // This extra key is accepted only on a weekly rule with interval 1 whose value equals
            // one of the toDayCode results.
            if (dayCodeValue != null) {
                require(
                    freq == "WEEKLY" &&
                        interval == 1 &&
                        DayOfWeek.values().any { toDayCode(it) == dayCodeValue },
                )
            }
            val byDay = parsed["BYDAY"]
            val countRaw = parsed["COUNT"]
            val count = countRaw?.let { parsePositiveInt(it) }
            val untilRaw = parsed["UNTIL"]
            // COUNT and UNTIL are mutually exclusive.
            require(count == null || untilRaw == null)
            if (untilRaw != null) {
                // An eight-character UNTIL is read as a basic ISO yyyyMMdd date and anything else
                // as a UTC instant; the result is discarded because this step only validates.
                if (untilRaw.length == 8) {
                    LocalDate.parse(untilRaw, DateTimeFormatter.BASIC_ISO_DATE)
                } else {
                    Instant.from(utcFormatter.parse(untilRaw))
                }
            }

            // These stay empty when BYDAY or BYMONTHDAY is absent.
            var weekdays: List<DayOfWeek> = emptyList()
            var monthDays: List<Int> = emptyList()
            val nthWeekday: Pair<Int, DayOfWeek>?
            when (freq) {
                "YEARLY", "DAILY" -> {
                    require(byDay == null && parsed["BYMONTHDAY"] == null)
                    nthWeekday = null
                }
                "WEEKLY" -> {
                    require(parsed["BYMONTHDAY"] == null)
                    val sortedDays = byDay?.let { value ->
                        val codes = value.split(',')
                        val mapped = codes.map { code ->
                            requireNotNull(DayOfWeek.values().firstOrNull { toDayCode(it) == code })
                        }
                        // Days must be non-empty and distinct, then sorted by ISO value, so a list
                        // naming Friday then Monday becomes [MONDAY, FRIDAY].
                        require(mapped.isNotEmpty() && mapped.toSet().size == mapped.size)
                        mapped.sortedBy { it.value }
                    }
                    if (sortedDays != null) {
                        weekdays = sortedDays
                    }
                    nthWeekday = null
                }
                "MONTHLY" -> {
                    // Monthly rules take BYDAY or BYMONTHDAY, but not both.
                    require(byDay == null || parsed["BYMONTHDAY"] == null)
                    val byMonthDay = parsed["BYMONTHDAY"]
                    if (byMonthDay != null) {
                        val days = byMonthDay.split(',')
                            .map { parsePositiveInt(it) }
                        // Month days must lie in 1..31 with no repeats; "15,1" ends up as [1, 15].
                        require(
                            days.all { it in 1..31 } &&
                                days.toSet().size == days.size,
                        )
                        monthDays = days.sorted()
                    }
                    // Monthly BYDAY must match the regex in full; group 1 becomes the ordinal and
                    // group 2 must equal a day code, otherwise the rule yields null.
                    nthWeekday = byDay?.let { day ->
                        val match = requireNotNull(Regex("").matchEntire(day))
                        val ordinal = Integer.parseInt(
                            match.groupValues[1],
                        )
                        val dayOfWeek = DayOfWeek.values()
                            .first { toDayCode(it) == match.groupValues[2] }
                        ordinal to dayOfWeek
                    }
                }
                else -> error("Unsupported frequency")
            }
            // UNTIL is stored as its uppercased raw text, not as the date parsed above.
            ParsedRule(
                freq,
                interval,
                weekdays,
                monthDays,
                nthWeekday,
                untilRaw,
                count,
            )
        }.getOrNull()

    /**
     * Only ASCII digits are accepted, so signs and spaces fail. toIntOrNull returns null past
     * Int.MAX_VALUE, and zero fails the final check. "007" gives 7.
     */
    fun parsePositiveInt(text: String): Int {
        val allDigits =
            text.length > 0 && text.all { it in '0'..'9' }
        require(allDigits)
        val value = requireNotNull(text.toIntOrNull())
        require(value > 0)
        return value
    }

    /**
     * Only the UNTIL part is read, with no check on the rest of the rule. The key match ignores
     * case and the first UNTIL part wins. An absent part, bad text or an unknown zone id gives
     * null.
     */
    fun parseUntilDate(rule: String?, timeZoneId: String): LocalDate? {
        val untilValue = rule
            ?.split(*charArrayOf())
            ?.firstOrNull { it.startsWith("UNTIL=", ignoreCase = true) }
            ?.substringAfter('=')
            ?: return null
        return runCatching {
            if (untilValue.length == 8) {
                LocalDate.parse(untilValue, DateTimeFormatter.BASIC_ISO_DATE)
            } else {
                Instant.from(DateTimeFormatter.ofPattern("", Locale.ROOT).parse(untilValue))
                    .atZone(ZoneId.of(timeZoneId))
                    .toLocalDate()
            }
        }.getOrNull()
    }

    // Prefers the ISO start date; falls back to the epoch millis in the given zone.
    fun parseStartDate(start: Long?, startDate: String?, timeZoneId: String): LocalDate? =
        runCatching {
            // A present startDate always wins: if it is malformed, the exception yields null
            // without falling back to start.
            startDate?.let { LocalDate.parse(it) }
                ?: start?.let {
                    Instant.ofEpochMilli(it)
                        .atZone(ZoneId.of(timeZoneId))
                        .toLocalDate()
                }
        }.getOrNull()

    fun classifyRule(
        rule: String?,
        eventDate: LocalDate,
        timeZoneId: String,
        recurrenceInSubset: Boolean?,
    ): CalendarRecurrenceView {
        // Blank or null rules are non-recurring.
        if (rule.isNullOrBlank()) {
            return CalendarRecurrenceView(frequency = "none")
        }

        // An explicit false skips parsing and reports custom; null and true go on to the checks.
        if (recurrenceInSubset == false) {
            return CalendarRecurrenceView(frequency = "custom")
        }

        val parsed = runCatching {
            val parts = rule.split(*charArrayOf())
                .map { part ->
                    val kv = part.split(*charArrayOf(), limit = 2)
                    require(
                        kv.size == 2 &&
                            kv[0].isNotBlank() &&
                            kv[1].isNotBlank(),
                    )
                    kv[0].uppercase(Locale.ROOT) to kv[1].uppercase(Locale.ROOT)
                }
            require(parts.map { it.first }.toSet().size == parts.size)
            // COUNT is not allowed here, so any rule that has it is classified as custom.
            val allowed = setOf("FREQ", "INTERVAL", "BYDAY", "BYMONTHDAY", "UNTIL")
            val map = parts.toMap()
            require(map.keys.all { it in allowed })
            val interval = map["INTERVAL"]
            // Only an absent INTERVAL or exactly "1" passes; "01" or "2" gives custom.
            require(interval == null || interval == "1")
            val freq = map["FREQ"] ?: error("Unsupported frequency")
            val kind = when (freq) {
                "YEARLY", "DAILY" -> {
                    require(map["BYDAY"] == null && map["BYMONTHDAY"] == null)
                    freq.lowercase(Locale.ROOT)
                }
                "WEEKLY" -> {
                    require(map["BYMONTHDAY"] == null)
                    val byDay = map["BYDAY"]
                    // Weekly BYDAY must name one day, the event's own weekday; several days give
                    // custom.
                    require(byDay == null || byDay == toDayCode(eventDate.dayOfWeek))
                    freq.lowercase(Locale.ROOT)
                }
                "MONTHLY" -> {
                    require(map["BYDAY"] == null)
                    val byMonthDay = map["BYMONTHDAY"]
                    // For an event on the 15th, BYMONTHDAY=15 classifies as monthly, while
                    // BYMONTHDAY=1,15 gives custom.
                    require(byMonthDay == null || byMonthDay == eventDate.dayOfMonth.toString())
                    freq.lowercase(Locale.ROOT)
                }
                else -> error("Unsupported frequency")
            }
            val untilRaw = map["UNTIL"]
            // Unlike parseRule, a timestamp UNTIL is converted to a local date in the caller's
            // zone.
            val untilDate = untilRaw?.let {
                if (it.length == 8) {
                    LocalDate.parse(it, DateTimeFormatter.BASIC_ISO_DATE)
                } else {
                    Instant.from(DateTimeFormatter.ofPattern("", Locale.ROOT).parse(it))
                        .atZone(ZoneId.of(timeZoneId))
                        .toLocalDate()
                }
            }
            CalendarRecurrenceView(frequency = kind, until = untilDate)
        }.fold(
            onSuccess = { it },
            onFailure = { CalendarRecurrenceView(frequency = "custom") },
        )
        return parsed
    }

    fun classifyEvent(event: ExternalCalendarEventInfo): CalendarRecurrenceView {
        // A missing event zone falls back to the system default.
        val timeZoneId = event.timezone ?: ZoneId.systemDefault().id
        val seriesId = event.seriesEventId
        // An event linked to a series but carrying no rule of its own is reported as custom.
        if (!seriesId.isNullOrBlank() && event.recurrenceRule.isNullOrBlank()) {
            return CalendarRecurrenceView(frequency = "custom")
        }
        val date = parseStartDate(event.start, event.startDate, timeZoneId)
        // A rule without a usable start date cannot be checked against the date, so it is custom.
        if (date == null && !event.recurrenceRule.isNullOrBlank()) {
            return CalendarRecurrenceView(frequency = "custom")
        }
        val eventRules = event.recurrenceRule
        // The 1970 placeholder is reached only when the rule is blank, and classifyRule returns
        // none before it uses the date.
        return classifyRule(
            eventRules,
            date ?: LocalDate.of(1970, 1, 1),
            timeZoneId,
            event.recurrenceInSubset,
        )
    }

    fun classifySeries(series: UserCalendarEventInfo): CalendarRecurrenceView {
        val timeZoneId = series.timezone ?: ZoneId.systemDefault().id
        val date = parseStartDate(series.start, series.startDate, timeZoneId)
        if (date == null && !series.recurrenceRule.isNullOrBlank()) {
            return CalendarRecurrenceView(frequency = "custom")
        }
        val seriesRule = series.recurrenceRule
        // Passing null skips the subset check in classifyRule.
        return classifyRule(seriesRule, date ?: LocalDate.of(1970, 1, 1), timeZoneId, null)
    }

    fun classifyAtMillis(
        startMillis: Long,
        rule: String?,
        timeZoneId: String?,
        allDay: Boolean,
    ): CalendarRecurrenceView {
        if (rule.isNullOrBlank()) {
            return CalendarRecurrenceView(frequency = "none")
        }
        val parsed = runCatching {
            // All-day events are read in UTC so their calendar date does not shift; a blank zone
            // id uses the system default.
            val zone = when {
                allDay -> ZoneOffset.UTC
                timeZoneId.isNullOrBlank() -> ZoneId.of(ZoneId.systemDefault().id)
                else -> ZoneId.of(timeZoneId)
            }
            val normalizedRule = rule.uppercase(Locale.ROOT)
            val rawParts = normalizedRule.split(*charArrayOf())
            val dayCodeParts = rawParts.filter { it.startsWith("") }
            // A day-code part is only accepted once, with a valid day, on a weekly rule.
            if (dayCodeParts.isNotEmpty()) {
                require(
                    dayCodeParts.size == 1 &&
                        DayOfWeek.values().map { toDayCode(it) }
                            .contains(dayCodeParts.single().substringAfter('=')),
                )
                require(rawParts.count { it == "FREQ=WEEKLY" } == 1)
            }
            // The start instant becomes a local date in the chosen zone, so the weekday and
            // month-day checks use that zone's calendar.
            val date = Instant.ofEpochMilli(startMillis).atZone(zone).toLocalDate()
            // The filtered parts are rejoined and classified; any exception, such as an unknown
            // zone id, makes the result custom.
            val base = rawParts.filterNot { it.startsWith("") }.joinToString(";")
            classifyRule(base, date, zone.id, null)
        }.fold(
            onSuccess = { it },
            onFailure = { CalendarRecurrenceView(frequency = "custom") },
        )
        return parsed
    }

    /**
     * Both parseRule and classifyRule compare against these codes, so the two parsers agree on day
     * names.
     */
    fun toDayCode(day: DayOfWeek): String =
        when (day) {
            DayOfWeek.MONDAY -> ""
            DayOfWeek.TUESDAY -> ""
            DayOfWeek.WEDNESDAY -> ""
            DayOfWeek.THURSDAY -> ""
            DayOfWeek.FRIDAY -> ""
            DayOfWeek.SATURDAY -> ""
            DayOfWeek.SUNDAY -> ""
        }
}
