/*
 * Renders, as a Compose function object, the account, reminder and repeat rows of an event form
 * from eventState. It first resolves an account label. It then builds the reminder and recurrence
 * dropdowns, plus an end-choice dropdown with an optional until-date row for preset frequencies
 * and a summary row for custom rules. Each selection callback is remembered in the composer and
 * writes straight back to eventState, so the next recomposition reads the new values. Each
 * conditional branch opens its own replace group with a distinct key, and a matching end call
 * closes it, which keeps the composer's slot layout stable when branches switch.
 */
package unnamed

import android.content.Context
import android.icu.text.ListFormatter
import androidx.compose.runtime.Composer
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle

/**
 * Composable content showing the calendar account row, the reminder row and the repeat rows of an event form.
 */
class RepeatSettingsContent(
    val eventState: EventFormState,
    val calendarRepository: LocalCalendarRepository,
    val options: ArrayList<Pair<String, String?>>,
    val context: Context,
    val colors: ColorValue,
    val showReminder: Boolean,
    val onClickHandler: AccountClickHandler,
    val showAllDay: Boolean,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs when the low two bits of changed are not 2 or when the composer declines
        // to skip; otherwise the else branch at the end keeps the earlier output.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val eventState = this.eventState
            // Only a series context tries the provider lookup; otherwise accountName starts null
            // and the options and fallback chain below supplies it.
            val isSeriesContext = eventState.hasRecurrenceSource()
            val pendingEdit = eventState.pendingEdit
            val recurrenceRuleState = eventState.recurrenceRuleState
            var accountName: String? = if (isSeriesContext) {
                val accountList = this.calendarRepository.getAccountList()
                val calendarId = eventState.calendarId
                val explicitRemoteId = eventState.remoteId
                // Calendar ids of synced accounts are prefixed with their provider, e.g. "google:<id>".
                val providerAccountName: String? = run {
                    if (calendarId == null) {
                        return@run null
                    }
                    // substringBefore returns the whole id when there is no colon, so an id
                    // without a prefix fails the provider check and yields null.
                    val provider = calendarId.substringBefore(delimiter = ":")
                    if (provider !in listOf("google", "outlook")) {
                        return@run null
                    }
                    // missingDelimiterValue "" plus the blank check make an id such as "google" or
                    // "google:" end in null instead of matching an empty calendar id.
                    val externalCalendarId =
                        calendarId.substringAfter(delimiter = ":", missingDelimiterValue = "").takeIf {
                            it.isNotBlank()
                        } ?: return@run null
                    // A null account list or null calendar list counts as empty, which leaves no
                    // match and so a null result at the name step.
                    val accounts = accountList?.getAccounts() ?: emptyList()
                    val matchedCalendars = accounts
                        .filter {
                            it.getProvider() == provider &&
                                (explicitRemoteId.isNullOrBlank() ||
                                        it.getExternalAccount()
                                            ?.trim() ==
                                        explicitRemoteId.trim())
                        }
                        .flatMap {
                            it.getCalendars() ?: emptyList()
                        }
                        .filter { it.getId() == externalCalendarId }
                    val matchedCalendar = matchedCalendars.firstOrNull()
                    val calendarName = matchedCalendar
                        ?.getName()
                        ?.trim()
                        ?: return@run null
                    // A name that is empty after trimming is dropped. So is a name that only
                    // repeats the external id, unless it contains '@'. For example, id "abc" with
                    // name "abc" gives null and the lookup falls through.
                    val displayName = if (calendarName.isEmpty()) {
                        null
                    } else {
                        if (calendarName == externalCalendarId && !calendarName.contains('@')) {
                            null
                        } else {
                            calendarName
                        }
                    }
                    val resolvedDisplayName = displayName ?: return@run null
                    // Any provider reaching here other than "google" is "outlook", given the
                    // earlier check. The parts are joined with " · ", so provider "google" with
                    // calendar "Work" gives "Google · Work". distinct collapses a calendar named
                    // "Google" to just "Google".
                    val providerLabel = if (provider == "google") "Google" else "Outlook"
                    listOf(providerLabel, resolvedDisplayName)
                        .filterNotNull()
                        .distinct()
                        .joinToString(separator = " · ")
                }
                // When no provider calendar name was found, the pending edit's value serves as the
                // series label.
                providerAccountName ?: pendingEdit.value
            } else {
                null
            }
            val context = this.context
            // The fallback order is: the label of the first options entry whose key equals
            // calendarId, then the pending edit's value, then a localized default string. This
            // also covers every non-series form.
            if (accountName == null) {
                accountName = this.options
                    .firstOrNull { it.first == eventState.calendarId }
                    ?.second
                    ?: pendingEdit.value
                    ?: getLocalizedString(context = context, resId = 2132018006)
            }
            // isSeries becomes readOnly for the account row.
            val isSeries = eventState.hasRecurrenceSource()
            val showReminder = this.showReminder
            val onClick: (() -> Unit)?
            if (!showReminder && !eventState.hasRecurrenceSource()) {
                composer.startReplaceGroup(756030940)
                val onClickHandler = this.onClickHandler
                val clickInvalid =
                    composer.changed(onClickHandler) or composer.changed(context) or composer.changed(eventState)
                var rememberedClick = composer.rememberedValue()
                if (clickInvalid || rememberedClick === Composer.Empty) {
                    rememberedClick = { onClickHandler.onAccountClick(context, eventState) }
                    composer.updateRememberedValue(rememberedClick)
                }
                onClick = rememberedClick as () -> Unit
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(756013176)
                composer.endReplaceGroup()
                onClick = null
            }
            AccountRow(
                accountName = accountName,
                colors = this.colors,
                readOnly = isSeries,
                onClick = onClick,
                composer = composer,
                changed = 0,
            )
            val reminderText = stringResource(id = 2132017292, composer = composer)
            // reminderState holds a Number; toInt gives the minute key that is matched against the
            // first values of reminderOptions.
            val currentReminder = (eventState.reminderState.value as Number).toInt()
            // Each key is the minute count passed to setReminder when chosen; for example, 1440 is
            // one day and 10080 is one week.
            val reminderOptions = listOf<Pair<Int, String>>(
                Pair(
                    first = -1,
                    second = getLocalizedString(
                        context = context,
                        resId = 2132019795,
                    ),
                ),
                Pair(
                    first = 0,
                    second = stringResource(
                        id = 2132017960,
                        composer = composer,
                    ),
                ),
                Pair(
                    first = 5,
                    second = getLocalizedString(
                        context = context,
                        resId = 2132017993,
                    ),
                ),
                Pair(
                    first = 10,
                    second = getLocalizedString(
                        context = context,
                        resId = 2132017985,
                    ),
                ),
                Pair(
                    first = 15,
                    second = getLocalizedString(
                        context = context,
                        resId = 2132017986,
                    ),
                ),
                Pair(
                    first = 30,
                    second = getLocalizedString(
                        context = context,
                        resId = 2132017992,
                    ),
                ),
                Pair(
                    first = 60,
                    second = getLocalizedString(
                        context = context,
                        resId = 2132017988,
                    ),
                ),
                Pair(
                    first = 120,
                    second = getLocalizedString(
                        context = context,
                        resId = 2132017991,
                    ),
                ),
                Pair(
                    first = 1440,
                    second = getLocalizedString(
                        context = context,
                        resId = 2132017987,
                    ),
                ),
                Pair(
                    first = 2880,
                    second = getLocalizedString(
                        context = context,
                        resId = 2132017990,
                    ),
                ),
                Pair(
                    first = 10080,
                    second = getLocalizedString(
                        context = context,
                        resId = 2132017989,
                    ),
                )
            )
            // The reminder callback captures only eventState, so it is rebuilt only when
            // eventState changes or on first composition.
            val reminderInvalid = composer.changed(eventState)
            var onReminderSelected = composer.rememberedValue()
            if (reminderInvalid || onReminderSelected === Composer.Empty) {
                onReminderSelected = { newReminderMinutes: Int ->
                    eventState.setReminder(minutes = newReminderMinutes)
                }
                composer.updateRememberedValue(onReminderSelected)
            }
            // The dropdown is enabled only when showReminder is false, the same flag that also
            // allows the account click.
            SelectableDropdown(
                title = reminderText,
                currentValue = currentReminder,
                icon = 2131231566,
                options = reminderOptions,
                enabled = !showReminder,
                requestExpanded = null,
                titleFromValue = false,
                onSelected = onReminderSelected as (Int) -> Unit,
                composer = composer,
                changed = 0,
                changed1 = 96,
            )
            val repeatText = stringResource(id = 2132020365, composer = composer)
            val currentRecurrence = eventState.getRecurrence()
            val recurrenceOptions = listOf<Pair<String, String>>(
                Pair(
                    first = "none",
                    second = stringResource(
                        id = 2132017965,
                        composer = composer,
                    ),
                ),
                Pair(
                    first = "daily",
                    second = stringResource(
                        id = 2132020348,
                        composer = composer,
                    ),
                ),
                Pair(
                    first = "weekly",
                    second = stringResource(
                        id = 2132020369,
                        composer = composer,
                    ),
                ),
                Pair(
                    first = "monthly",
                    second = stringResource(
                        id = 2132020358,
                        composer = composer,
                    ),
                ),
                Pair(
                    first = "yearly",
                    second = stringResource(
                        id = 2132020372,
                        composer = composer,
                    ),
                )
            )
            val recurrence = eventState.getRecurrence()
            val currentRule = recurrenceRuleState.value
            // Maps the lowercased recurrence key to a one-word label resource. Any other key, such
            // as "custom", maps to null, which forces the detailed description or the generic
            // fallback.
            val instanceDescription = when (recurrence.lowercase()) {
                "weekly" -> 2132020369
                "yearly" -> 2132020372
                "none" -> 2132020361
                "daily" -> 2132020348
                "monthly" -> 2132020358
                else -> null
            }
            val recurringText: String
            // A null or blank rule skips parsing and uses the preset label, or the generic
            // fallback resource when the key has none.
            if (currentRule != null && !currentRule.isBlank()) {
                val finalText: String
                val parsed = RecurrenceParser.parseRule(rule = currentRule)
                if (parsed != null) {
                    val finalText1: String
                    val byMonth = parsed.nthWeekday
                    val byWeekNo = parsed.byMonthDay
                    val byWeekDay = parsed.byDay
                    val freq = parsed.freq
                    val interval = parsed.interval
                    // The preset label is used only when the parsed rule adds nothing to it: a
                    // known key, the same freq ignoring case, interval 1, at most one byDay entry,
                    // at most one byMonthDay entry and no nthWeekday. For example, key "weekly"
                    // with freq WEEKLY, interval 1 and byDay [MONDAY] shows the plain label, while
                    // also having TUESDAY builds a description.
                    if (instanceDescription == null ||
                        !freq.equals(recurrence, ignoreCase = true) ||
                        interval != 1 ||
                        byWeekDay.size > 1 ||
                        byWeekNo.size > 1 ||
                        byMonth != null
                    ) {
                        // Prefers the first locale from LocaleHolder and falls back to the first
                        // locale of the resource configuration.
                        val locale = LocaleHolder.get().localeList.locales.get(0)
                            ?: context.resources.configuration.locales.get(0)
                        // A monthly rule with interval 1, no count and an nthWeekday becomes one
                        // sentence: an ordinal resource filled with the full weekday name. freq is
                        // compared case-sensitively here, unlike the ignoreCase check above.
                        if (freq == "MONTHLY" && interval == 1 && parsed.count == null && byMonth != null) {
                            val ordinal = byMonth.first
                            val day = byMonth.second
                            // Ordinals 1 to 5 each have their own resource; any other value,
                            // including a negative one, takes the remaining resource.
                            val ordinalStrResId = when (ordinal) {
                                1 -> 2132018083
                                2 -> 2132018086
                                3 -> 2132018087
                                4 -> 2132018084
                                5 -> 2132018082
                                else -> 2132018085
                            }
                            finalText1 = getLocalizedString(
                                context = context,
                                resId = ordinalStrResId,
                                day.getDisplayName(
                                    TextStyle.FULL,
                                    locale,
                                ),
                            )
                        } else {
                            // Interval 1 picks the frequency's one-word label; a larger interval
                            // picks a format resource that takes the interval as its argument. Any
                            // freq other than DAILY, WEEKLY or MONTHLY is described with the
                            // yearly resources.
                            val unitStrResId = when (freq) {
                                "DAILY" -> if (interval == 1) {
                                    2132020348
                                } else {
                                    2132018077
                                }
                                "WEEKLY" -> if (interval == 1) {
                                    2132020369
                                } else {
                                    2132018079
                                }
                                "MONTHLY" -> if (interval == 1) {
                                    2132020358
                                } else {
                                    2132018078
                                }
                                else -> if (interval == 1) {
                                    2132020372
                                } else {
                                    2132018080
                                }
                            }
                            // For example, freq DAILY with interval 3 formats the daily interval
                            // resource with 3, while interval 1 reuses the plain daily label.
                            val base = if (interval == 1) {
                                getLocalizedString(
                                    context = context,
                                    resId = unitStrResId,
                                )
                            } else {
                                getLocalizedString(
                                    context = context,
                                    resId = unitStrResId,
                                    interval,
                                )
                            }
                            // Only one kind of detail is shown, in priority order byDay,
                            // byMonthDay, nthWeekday. Weekdays are joined by the locale's
                            // ListFormatter, so MONDAY and FRIDAY become "Monday and Friday" in
                            // English. Month days are each formatted through one resource and then
                            // joined the same way.
                            val detail = when {
                                byWeekDay.isNotEmpty() -> {
                                    ListFormatter.getInstance(locale).format(
                                        byWeekDay.map {
                                            it.getDisplayName(
                                                TextStyle.FULL,
                                                locale,
                                            )
                                        },
                                    )
                                }
                                byWeekNo.isNotEmpty() -> {
                                    ListFormatter.getInstance(locale).format(
                                        byWeekNo.map {
                                            getLocalizedString(
                                                context = context,
                                                resId = 2132018081,
                                                it,
                                            )
                                        },
                                    )
                                }
                                byMonth != null -> {
                                    // This is a second set of ordinal resources, separate from the
                                    // monthly sentence above, because here the ordinal weekday is
                                    // a detail attached to the base text.
                                    val ordinalStrResId = when (byMonth.first) {
                                        1 -> 2132018089
                                        2 -> 2132018092
                                        3 -> 2132018093
                                        4 -> 2132018090
                                        5 -> 2132018088
                                        else -> 2132018091
                                    }
                                    getLocalizedString(
                                        context = context,
                                        resId = ordinalStrResId,
                                        byMonth.second.getDisplayName(
                                            TextStyle.FULL,
                                            locale,
                                        ),
                                    )
                                }
                                else -> null
                            }
                            // With a detail, base and detail are merged by a two-argument format
                            // resource; without one, base stands alone. For example, WEEKLY with
                            // interval 2 and byDay MONDAY and WEDNESDAY gives the interval base
                            // combined with "Monday and Wednesday".
                            finalText1 = if (detail == null) {
                                base
                            } else {
                                getLocalizedString(
                                    context = context,
                                    resId = 2132018096,
                                    base,
                                    detail,
                                )
                            }
                        }
                    } else {
                        finalText1 = getLocalizedString(
                            context = context,
                            resId = instanceDescription,
                        )
                    }
                    finalText = finalText1
                } else {
                    // A rule that fails to parse falls back to the same generic resource used for
                    // unknown keys with no rule.
                    finalText = getLocalizedString(context = context, resId = 2132020347)
                }
                recurringText = finalText
            } else {
                recurringText = getLocalizedString(
                    context = context,
                    resId = instanceDescription ?: 2132020347,
                )
            }
            // isRecurring turns titleFromValue on for every key other than "none", including
            // "custom".
            val isRecurring = eventState.getRecurrence() != "none"
            val recurrenceInvalid = composer.changed(eventState)
            var onRecurrenceSelected = composer.rememberedValue()
            if (recurrenceInvalid || onRecurrenceSelected === Composer.Empty) {
                // A chosen key is passed unchanged to setRecurrence; like the other callbacks,
                // this one is remembered against eventState.
                onRecurrenceSelected = { newFreq: String ->
                    eventState.setRecurrence(newFreq)
                }
                composer.updateRememberedValue(onRecurrenceSelected)
            }
            val showAllDay = this.showAllDay
            // The dropdown receives recurringText as requestExpanded and is enabled by showAllDay,
            // as is the end dropdown below.
            SelectableDropdown(
                title = repeatText,
                currentValue = currentRecurrence,
                icon = 2131231523,
                options = recurrenceOptions,
                enabled = showAllDay,
                requestExpanded = recurringText,
                titleFromValue = isRecurring,
                onSelected = onRecurrenceSelected as (String) -> Unit,
                composer = composer,
                changed = 0,
                changed1 = 0,
            )
            // End controls appear only for preset frequencies; "none" and "custom" open the empty
            // group in the else branch. The single endReplaceGroup after this if/else closes
            // whichever group was opened.
            if (eventState.getRecurrence() != "none" && eventState.getRecurrence() != "custom") {
                composer.startReplaceGroup(758458488)
                val endsText = getLocalizedString(context = context, resId = 2132017962)
                // hasEnd is true when an until date is set, which selects the true option. The
                // false option reuses the label that the custom summary shows for a rule with no
                // until.
                val hasEnd = eventState.getRecurrenceUntil() != null
                val endOptions = listOf<Pair<Boolean, String>>(
                    Pair(
                        first = false,
                        second = getLocalizedString(
                            context = context,
                            resId = 2132017965,
                        ),
                    ),
                    Pair(
                        first = true,
                        second = getLocalizedString(
                            context = context,
                            resId = 2132017966,
                        ),
                    )
                )
                val endHighlighted = eventState.getRecurrenceUntil() != null
                val endInvalid = composer.changed(eventState)
                var onEndSelected = composer.rememberedValue()
                if (endInvalid || onEndSelected === Composer.Empty) {
                    // The chosen Boolean goes unchanged to setEndState on eventState.
                    onEndSelected = { endsState: Boolean? ->
                        eventState.setEndState(state = endsState)
                    }
                    composer.updateRememberedValue(onEndSelected)
                }
                SelectableDropdown(
                    title = endsText,
                    currentValue = hasEnd,
                    icon = null,
                    options = endOptions,
                    enabled = showAllDay,
                    requestExpanded = null,
                    titleFromValue = endHighlighted,
                    onSelected = onEndSelected as (Boolean?) -> Unit,
                    composer = composer,
                    changed = 384,
                    changed1 = 32,
                )
                val untilDate = eventState.getRecurrenceUntil()
                // The until row is drawn only when an until date exists. Each branch opens a group
                // with its own key, so the row's slots are not reused by the empty branch.
                if (untilDate == null) {
                    composer.startReplaceGroup(759130629)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(759130630)
                    val endText = getLocalizedString(context = context, resId = 2132018014)
                    // The trailing content is an UntilDateContent built from the date, showAllDay,
                    // context and eventState, wrapped by rememberTrackedLambda under a fixed key.
                    val trailing = rememberTrackedLambda(
                        175387255,
                        true,
                        UntilDateContent(untilDate, showAllDay, context, eventState),
                        composer,
                    )
                    SettingsRow(
                        null,
                        null,
                        0.0f,
                        false,
                        endText,
                        null,
                        null,
                        trailing,
                        false,
                        false,
                        0L,
                        0L,
                        false,
                        null,
                        composer,
                        905969664,
                        24582,
                        14575,
                    )
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(728487037)
            }
            composer.endReplaceGroup()
            // The summary below runs only for the "custom" key with a rule that parses. A parse
            // failure or any other key opens the empty group instead, which is closed at the end
            // of the method.
            val rule = if (eventState.getRecurrence() == "custom") {
                RecurrenceParser.parseRule(rule = recurrenceRuleState.value)
            } else {
                null
            }
            if (rule == null) {
                composer.startReplaceGroup(760239778)
            } else {
                // When count is set, it decides the end text ahead of any until value.
                val count = rule.count
                composer.startReplaceGroup(760239779)
                // The time zone comes from the occurrence if present, then the external event,
                // then the form's timezone state. A null or blank result falls back to the system
                // default zone id.
                val timezone = eventState.occurrenceEvent.let { occurrence ->
                    if (occurrence != null) {
                        occurrence.getTimezone()
                    } else {
                        val external = eventState.externalEvent
                        if (external != null) {
                            external.getTimezone()
                        } else {
                            eventState.timezoneState.value
                        }
                    }
                }
                val tzId = timezone?.takeUnless { it.isBlank() } ?: ZoneId.systemDefault().id
                // All-day uses the same source order; a null getAllDay on an occurrence or
                // external event counts as false.
                val isAllDay = eventState.occurrenceEvent.let { occurrence ->
                    if (occurrence != null) {
                        occurrence.getAllDay() == true
                    } else {
                        val external = eventState.externalEvent
                        if (external != null) {
                            external.getAllDay() == true
                        } else {
                            eventState.allDayState.value as Boolean
                        }
                    }
                }
                // Parses the rule again, under the same condition and from the same state value as
                // rule, to read its until field.
                val untilRule = if (eventState.getRecurrence() == "custom") {
                    RecurrenceParser.parseRule(rule = recurrenceRuleState.value)
                } else {
                    null
                }
                // An 8-character until is read as a plain yyyyMMdd date. Any other length is
                // parsed as a UTC timestamp and converted to a local date in tzId. runCatching
                // turns a parse error, an unknown zone id, or the require rejecting a timestamp on
                // an all-day event into null.
                val untilDate = runCatching {
                    untilRule?.until?.let {
                        if (it.length == 8) {
                            LocalDate.parse(
                                it,
                                DateTimeFormatter.BASIC_ISO_DATE,
                            )
                        } else {
                            require(!isAllDay)
                            Instant.from(
                                RecurrenceParser.utcFormatter.parse(
                                    it,
                                ),
                            )
                                .atZone(ZoneId.of(tzId))
                                .toLocalDate()
                        }
                    }
                }.getOrNull()
                // Count 1 uses a singular resource and any other count uses the plural one, both
                // formatted with the count; count 3, for example, gives the plural text with 3.
                val endStr = if (count != null) {
                    val pluralStrResId = if (count == 1) {
                        2132018074
                    } else {
                        2132018075
                    }
                    getLocalizedString(
                        context = context,
                        resId = pluralStrResId,
                        count,
                    )
                } else if (untilDate != null) {
                    // An until date is shown in the locale's medium date style, using the same
                    // locale preference as the rule description.
                    untilDate.format(
                        DateTimeFormatter.ofLocalizedDate(
                            FormatStyle.MEDIUM,
                        ).withLocale(
                            LocaleHolder.get().localeList.locales.get(0)
                                ?: context.resources.configuration.locales.get(0),
                        ),
                    )
                } else if (rule.until == null) {
                    getLocalizedString(context = context, resId = 2132017965)
                } else {
                    null
                }
                // The end row is drawn only for a non-null endStr, and each branch sits in its own
                // keyed group that is closed right after the if/else.
                if (endStr != null) {
                    composer.startReplaceGroup(-1075171477)
                    val endText = getLocalizedString(context = context, resId = 2132017962)
                    // endStr goes in as the row's value text; unlike the until row above, there is
                    // no trailing content.
                    SettingsRow(
                        null,
                        null,
                        0.0f,
                        false,
                        endText,
                        null,
                        endStr,
                        null,
                        false,
                        false,
                        0L,
                        0L,
                        true,
                        null,
                        composer,
                        805306368,
                        27654,
                        6575,
                    )
                } else {
                    composer.startReplaceGroup(-1107769620)
                }
                composer.endReplaceGroup()
            }
            // Closes the group opened by either the empty branch or the custom-summary branch
            // above.
            composer.endReplaceGroup()
        } else {
            // When skipping, the composer keeps the output of the previous run for this group.
            composer.skipToGroupEnd()
        }
    }
}
