/*
 * Turns one VEVENT text block into a RecurrenceRule, returning ParseResult.Success or a Failure
 * with a reason and the offending name. Lines are first unfolded and checked for the BEGIN/END
 * wrapper. They are then gathered into a property map that must hold exactly one DTSTART and,
 * apart from it, only RRULE. The start is resolved as a wall time in the given zone. The RRULE
 * parameters are then copied onto a base rule and checked for alignment and rule violations. Every
 * check returns at the first failure, so only one problem is reported.
 */
package unnamed

import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.regex.Pattern

object IcsEventParser {
    fun parseEvent(content: String, timezone: String): ParseResult {
        // The zone is checked before any content is read, so a bad id fails with "timezone" as the
        // field.
        val zoneId =
            runCatching { ZoneId.of(timezone) }.getOrNull()
                ?: return ParseResult.Failure(ParseResult.Reason.InvalidTimezone, "timezone")
        // Lines starting with a space or tab continue the previous line.
        val lines =
            mutableListOf<String>().also { physicalLines ->
                for (line in content.replace("\r\n", "\n").lineSequence()) {
                    // A continuation line with no line before it has nothing to join, so the whole
                    // parse fails.
                    if (line.startsWith(" ") || line.startsWith("\t")) {
                        if (physicalLines.isEmpty()) {
                            return ParseResult.Failure()
                        }
                        // Exactly one leading whitespace character is dropped, e.g.
                        // "RRULE:FREQ=DA" followed by " ILY" becomes "RRULE:FREQ=DAILY".
                        physicalLines[physicalLines.lastIndex] +=
                            line.drop(1)
                    } else if (line.isNotEmpty()) {
                        // Empty lines are skipped, so a trailing newline adds no entry.
                        physicalLines.add(line)
                    }
                }
            }
        // The wrapper check ignores case; everything between the two lines is treated as
        // properties.
        if (lines.firstOrNull()?.uppercase() != "BEGIN:VEVENT" ||
            lines.lastOrNull()?.uppercase() != "END:VEVENT") {
            return ParseResult.Failure()
        }
        // Insertion order is kept, so unknownKey reports the first unknown property in text order.
        val properties = linkedMapOf<String, String>()
        for (line in lines.drop(1).dropLast(1)) {
            val parts = line.split(*charArrayOf(), limit = 2)
            if (parts.size != 2 || parts[1].isEmpty()) {
                return ParseResult.Failure()
            }
            // Keys are compared case-sensitively, so only an exact repeat fails here; "RRULE" plus
            // "rrule" pass and are caught by the RRULE count below.
            if (properties.put(parts[0], parts[1]) != null) {
                return ParseResult.Failure(ParseResult.Reason.InvalidEvent, parts[0])
            }
        }
        // Only a bare "DTSTART" (length 7) or "DTSTART;TZID=…" counts, in any case; a key such as
        // "DTSTART;VALUE=DATE" is not counted and leads to InvalidStart or UnknownProperty.
        val dtstartKeys =
            properties.keys.filter { name ->
                name.startsWith("DTSTART", ignoreCase = true) &&
                        (name.length == 7 || name.startsWith("DTSTART;TZID=", ignoreCase = true))
            }
        if (dtstartKeys.size != 1) {
            return ParseResult.Failure(ParseResult.Reason.InvalidStart, "DTSTART")
        }
        val dtstartKey = dtstartKeys.single()
        // Any other property, whatever its kind, makes the event fail.
        val unknownKey =
            properties.keys.firstOrNull { name ->
                name != dtstartKey && !name.equals("RRULE", ignoreCase = true)
            }
        if (unknownKey != null) {
            return ParseResult.Failure(ParseResult.Reason.UnknownProperty, unknownKey)
        }
        val dtstartValue = properties.getValue(dtstartKey)
        // A trailing Z marks a UTC time, and a TZID together with Z is contradictory.
        val zulu = dtstartValue.endsWith('Z')
        val dtParts = if (dtstartKey.contains(';')) dtstartKey else null
        // The TZID is everything after the first '=' in the key.
        val tzid = dtParts?.substringAfter('=')
        if (zulu && tzid != null) {
            return ParseResult.Failure(ParseResult.Reason.InvalidStart, dtstartKey)
        }
        // The TZID must equal the timezone argument exactly; no conversion between zones is done.
        if (tzid != null && tzid != timezone) {
            return ParseResult.Failure(ParseResult.Reason.InvalidTimezone, dtstartKey)
        }
        val parsedStart =
            parseLocalDateTime(dtstartValue.removeSuffix(""))
                ?: return ParseResult.Failure(ParseResult.Reason.InvalidStart, dtstartKey)
        // A UTC start is converted to wall time in zoneId; otherwise the value is already taken as
        // wall time there.
        val start =
            if (zulu) parsedStart.toInstant(ZoneOffset.UTC).atZone(zoneId).toLocalDateTime()
            else parsedStart
        // No valid offsets means the wall time falls in a gap, such as an hour skipped when clocks
        // jump forward.
        val offsets = zoneId.rules.getValidOffsets(start)
        if (offsets.isEmpty() || start.year !in 1..9999) {
            return ParseResult.Failure(ParseResult.Reason.InvalidStart, dtstartKey)
        }
        // In an overlap the first (earlier) offset is used. A UTC instant in the second pass of a
        // repeated hour would map back an hour early, so such starts are rejected.
        if (zulu && start.toInstant(offsets.first()) != parsedStart.toInstant(ZoneOffset.UTC)) {
            return ParseResult.Failure(ParseResult.Reason.InvalidStart, dtstartKey)
        }
        // Without an RRULE this rule is returned unchanged.
        val baseRule =
            RecurrenceRule(
                start,
                zoneId,
                when {
                    // The zone mode records how the start was written: Z gives Utc, a TZID gives
                    // Tzid, and neither gives Floating.
                    zulu -> RecurrenceRule.ZoneMode.Utc
                    tzid != null -> RecurrenceRule.ZoneMode.Tzid
                    else -> RecurrenceRule.ZoneMode.Floating
                },
                null,
                1,
                emptySet(),
                emptySet(),
                null,
            )
        val rruleValues =
            properties.filterKeys { name ->
                name.equals("RRULE", ignoreCase = true)
            }.values
        // This is reached when keys differing only in case are all RRULE.
        if (rruleValues.size > 1) return ParseResult.Failure(ParseResult.Reason.InvalidRecurrence, "RRULE")
        val rrule = rruleValues.singleOrNull() ?: return ParseResult.Success(baseRule)
        val params =
            mutableMapOf<String, String>().also { values ->
                for (part in rrule.split(*charArrayOf())) {
                    val param = part.split(*charArrayOf(), limit = 2)
                    if (param.size != 2 || param[1].isEmpty()) {
                        return ParseResult.Failure(ParseResult.Reason.InvalidRecurrence, "RRULE")
                    }
                    // Names and values are uppercased, so "freq=daily" is read as FREQ=DAILY, and
                    // repeats are found after uppercasing.
                    val name = param[0].uppercase()
                    if (name !in listOf("FREQ", "INTERVAL", "BYDAY", "BYMONTHDAY", "UNTIL")) {
                        return ParseResult.Failure(ParseResult.Reason.UnknownProperty, name)
                    }
                    if (values.put(name, param[1].uppercase()) != null) {
                        return ParseResult.Failure(ParseResult.Reason.InvalidRecurrence, name)
                    }
                }
            }
        val frequency =
            params["FREQ"]
                ?.let {
                    // The value must equal a RecurrenceFrequency constant name; valueOf throws
                    // otherwise, which becomes a FREQ failure.
                    runCatching { RecurrenceRule.RecurrenceFrequency.valueOf(it) }
                        .getOrNull()
                }
                ?: return ParseResult.Failure(ParseResult.Reason.InvalidRecurrence, "FREQ")
        // A missing INTERVAL defaults to 1 and a non-numeric one fails; "0" or "-1" parse and are
        // not rejected here.
        val interval =
            params["INTERVAL"].let {
                it?.toIntOrNull()
                    ?: if (params.containsKey("INTERVAL")) {
                        return ParseResult.Failure(ParseResult.Reason.InvalidRecurrence, "INTERVAL")
                    } else {
                        1
                    }
            }
        val byDay = mutableSetOf<DayOfWeek>()
        // A code's position in WEEKDAY_CODES plus one gives the DayOfWeek, so position 0 is
        // MONDAY; repeated codes collapse in the set.
        params["BYDAY"]?.split(',')?.forEach { code ->
            val index = RecurrenceRule.WEEKDAY_CODES.indexOf(code)
            if (index < 0) {
                return ParseResult.Failure(ParseResult.Reason.InvalidRecurrence, "BYDAY")
            }
            byDay.add(DayOfWeek.of(index + 1))
        }
        val byMonthDay = mutableSetOf<Int>()
        // Any integer is accepted here, including negatives.
        params["BYMONTHDAY"]?.split(',')?.forEach {
            byMonthDay.add(
                it.toIntOrNull()
                    ?: return ParseResult.Failure(ParseResult.Reason.InvalidRecurrence, "BYMONTHDAY")
            )
        }
        val until =
            params["UNTIL"]?.let {
                // UNTIL must be in UTC form with a trailing Z; the rest is parsed as a UTC
                // instant.
                if (!it.endsWith('Z')) {
                    return ParseResult.Failure(ParseResult.Reason.InvalidRecurrence, "UNTIL")
                }
                parseLocalDateTime(it.dropLast(1))?.toInstant(ZoneOffset.UTC)
                ?: return ParseResult.Failure(ParseResult.Reason.InvalidRecurrence, "UNTIL")
            }
        val rule =
            baseRule.copy(
                frequency = frequency,
                interval = interval,
                byDay = byDay.toSet(),
                byMonthDay = byMonthDay.toSet(),
                until = until,
            )
        // The start must itself be an occurrence. For example, a weekly rule with BYDAY=MO and a
        // Tuesday start fails. The day-of-month check uses the raw day, so a negative BYMONTHDAY
        // never matches.
        if (
            (frequency == RecurrenceRule.RecurrenceFrequency.WEEKLY &&
                    byDay.isNotEmpty() &&
                    start.dayOfWeek !in byDay) ||
                    (byMonthDay.isNotEmpty() &&
                            start.dayOfMonth !in byMonthDay)
        ) {
            return ParseResult.Failure(ParseResult.Reason.UnalignedStart, "DTSTART")
        }
        // Violations are checked at the start instant taken with the earlier valid offset.
        if (rule.findViolations(start.toInstant(offsets.first())).isNotEmpty()) {
            return ParseResult.Failure(ParseResult.Reason.InvalidRecurrence, "RRULE")
        }
        return ParseResult.Success(rule)
    }

    /**
     * Returns null instead of throwing when the value does not match or its year is outside
     * 1..9999; it is also used for UNTIL once the Z is dropped.
     */
    fun parseLocalDateTime(value: String): LocalDateTime? {
        if (
            !Pattern.compile(
                    ""
                )
                .matcher(value)
                .matches()
        ) {
            return null
        }
        // Values that fit the pattern but name no real date, e.g. month 13, throw inside
        // runCatching and become null.
        return runCatching { LocalDateTime.parse(value, RecurrenceRule.DATE_TIME_FORMAT) }
            .getOrNull()
            ?.takeIf { it.year in 1..9999 }
    }
}
