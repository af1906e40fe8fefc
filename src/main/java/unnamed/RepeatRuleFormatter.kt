/*
 * Turns a scheduled task's recurrence rule into one line of display text, or, for the other kind,
 * selects a BLE device through the controller's DAO. The text path parses the task's rule together
 * with its timezone. On success it joins a frequency prefix with any date or day parts and the
 * start time. If parsing fails, it returns the default string resource unchanged.
 */
package unnamed

import android.content.Context
import com.pelbedex.ble.data.PelbeDexBleDevice
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * kind 0 expects a Context target and a ScheduledTask argument and returns the rule text. Any
 * other kind expects a BleController target and an PelbeDexBleDevice argument, and returns Unit.
 */
class RepeatRuleFormatter(
    private val target: Any,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val ctx = target as Context
                val task = p1 as ScheduledTask
                val timeFormat = "HH:mm"
                // These seven ids go only to onDayLabel, which is the transform used for the
                // weekly day list.
                val dayResIds = listOf(
                    2132020416,
                    2132020420,
                    2132020421,
                    2132020419,
                    2132020415,
                    2132020417,
                    2132020418
                )
                val locale = ctx.resources.configuration.locales[0]
                val zone = ZoneId.systemDefault()
                // This text is what gets returned whenever the rule does not parse as a Success.
                var ruleText = ctx.getString(2132020346)
                val resolver = StringResolver(ctx)
                val onDayLabel = ActionFunction(0, ctx, dayResIds)
                val onDayOfMonth = IntCallbackAdapter(ctx, 0)
                val eventRule = task.rule
                val zoneId = task.timezone
                val result = IcsEventParser.parseEvent(eventRule, zoneId)
                if (result is RuleParseResult.Success) {
                    val rule = result.rule
                    val recurrenceZone = rule.zone
                    val start = rule.start
                    val frequency = rule.frequency
                    val ruleZh = "zh"
                    val langJa = "ja"
                    val langs = listOf(ruleZh, langJa)
                    val lang = locale.language
                    // Chinese and Japanese UI languages join list items with the ideographic
                    // comma; all other languages use a comma and a space.
                    val isCjk = lang in langs
                    val stdSeparator = ", "
                    val cjkSeparator = "\u3001"
                    val separator = if (isCjk) cjkSeparator else stdSeparator
                    val parts = mutableListOf<String>()
                    // A yearly rule shows its start date as month-day. For example, a start on
                    // March 5 gives 03-05.
                    if (frequency == RecurrenceRule.RecurrenceFrequency.YEARLY) {
                        val monthDayFormat = "MM-dd"
                        val monthDayFormatter = DateTimeFormatter.ofPattern(monthDayFormat)
                        val monthDay = start.format(monthDayFormatter)
                        parts.add(monthDay)
                    }
                    if (frequency == RecurrenceRule.RecurrenceFrequency.WEEKLY) {
                        val days = rule.days
                        // A weekly rule with no explicit days falls back to the start date's
                        // weekday, so at least one day is always listed.
                        val useDays = days.ifEmpty { setOf(start.dayOfWeek) }
                        val daysList = useDays.toList()
                        val joinedWeekdays = daysList.joinToString(
                            separator = separator,
                            transform = onDayLabel
                        )
                        parts.add(joinedWeekdays)
                    }
                    if (frequency == RecurrenceRule.RecurrenceFrequency.MONTHLY) {
                        val monthDays = rule.monthDays
                        // A monthly rule with no month days falls back to the start's day of
                        // month. For example, a start on the 15th gives a list of just 15.
                        val useMonthDays = monthDays.ifEmpty { setOf(start.dayOfMonth) }
                        val monthDaysList = useMonthDays.toList()
                        val monthDayParts = monthDaysList.joinToString(
                            separator = separator,
                            transform = onDayOfMonth
                        )
                        parts.add(monthDayParts)
                    }
                    val pattern = DateTimeFormatter.ofPattern(timeFormat)
                    val timeText = start.format(pattern)
                    // When the rule's zone differs from the system default zone, the zone id
                    // follows the time in full-width parentheses, for example 09:30（Europe/Paris）.
                    if (recurrenceZone != zone) {
                        parts.add("$timeText\uff08${recurrenceZone.getId()}\uff09")
                    } else parts.add(timeText)
                    val allParts: List<String> = parts
                    // StringResolver builds the prefix from the frequency and rule.extra. The
                    // parts are then joined with a middle dot, giving for example "prefix · 03-05
                    // · 09:30" for a yearly rule.
                    val prefix = resolver.invoke(frequency, rule.extra)
                    val suffix = allParts.joinToString(separator = " \u00b7 ")
                    ruleText = "$prefix \u00b7 $suffix"
                }
                return ruleText
            }

            else -> {
                // The casts throw ClassCastException if the target or the argument does not fit
                // this kind.
                target as BleController
                p1 as PelbeDexBleDevice
                val daoB = target.getDaoB()
                daoB.select(p1)
                return Unit
            }
        }
    }
}
