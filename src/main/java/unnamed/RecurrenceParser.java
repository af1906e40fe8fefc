package unnamed;

import java.time.Instant;
import java.util.Locale;
import kotlin.text.StringsKt;

public final class RecurrenceParser{

    public static final String normalizeKey(String str){
        str.getClass();
        // The string is trimmed and lower-cased with Locale.ROOT, so the device locale has no
        // effect. For example, "  Daily " becomes "daily".
        String s = StringsKt.trim(str).toString();
        Locale locale = Locale.ROOT;
        return s.toLowerCase(locale);
    }

    public static final RecurrenceRule parseRecurrence(ScheduledTask task){
        task.getClass();
        IcsEventParser parser = IcsEventParser.INSTANCE;
        String rule = task.getRule();
        String timezone = task.getTimezone();
        parser.getClass();
        ParseResult event = parser.parseEvent(rule, timezone);
        ParseResult.Success recurring;
        // Any result other than a Success gives null, as does a Success whose rule is null.
        if(event instanceof ParseResult.Success){
            recurring = (ParseResult.Success)event;
        }else{
            recurring = null;
        }
        if(recurring != null){
            return recurring.rule;
        }
        return null;
    }

    public static final RecurrenceRule getRepeatingRecurrence(ScheduledTask task){
        task.getClass();
        RecurrenceRule rule = parseRecurrence(task);

        // Unparsable rules and yearly rules both give null, so a caller cannot tell the two cases
        // apart.
        if(rule != null && rule.getFrequency() != RecurrenceRule.RecurrenceFrequency.YEARLY){
            return rule;
        }else{
            return null;
        }
    }
    public static final EventVisibility toDateValue(int type, String timestamp){
        // Types 2 and 3 always give None, whatever the timestamp.
        if(type != 2 && type != 3){
            if(timestamp != null){
                Object parsed;
                // Instant.parse accepts only ISO-8601 instants. Any failure is turned into null
                // instead of being thrown.
                try {
                    parsed = Instant.parse(timestamp);
                } catch (Throwable e) {
                    parsed = null;
                }
                Instant instant = (Instant)parsed;
                if(instant != null){
                    return new EventVisibility.At(instant);
                }
            }
            // For any other type, a missing or unparsable timestamp gives Hidden, while a valid
            // instant gives At(instant).
            return EventVisibility.Hidden.INSTANCE;
        }else{
            return EventVisibility.None.INSTANCE;
        }

    }
    
}
