/*
 * Recovers a Date from text such as a file name. parseDate first looks for a
 * year_month_day_hour:minute[:second] group bounded by '_' or the string ends, brings it to a
 * 14-digit stamp and parses it strictly. Failing that, it collects the digit runs of the '_'/'-'
 * separated parts and tries them from last to first, choosing a reading by length. parseWithFormat
 * is the shared strict parser that turns any failure into null. nameUuid separately derives a
 * name-based UUID string from an id, a type and a value.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Locale;
import java.util.UUID;
import kotlin.Result;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;

public final class DateParser {
    public static final jrq DATE_PATTERN;

    public static final Date parseDate(String str) {
        Date parsed;

        str.getClass();
        str = njv.e0('.', str, str);
        lel match = jrq.a(DATE_PATTERN, str);
        if (match != null) {
            String year = (String) ((lel$a) match.a()).get(1);
            String month = (String) ((lel$a) match.a()).get(2);
            String day = (String) ((lel$a) match.a()).get(3);
            String hour = (String) ((lel$a) match.a()).get(4);
            String minute = (String) ((lel$a) match.a()).get(5);
            String second = (String) ((lel$a) match.a()).get(6);
            StringBuilder sb = new StringBuilder();
            // Widths 4 and 2 make the assembled text fit yyyyMMddHHmmss exactly, so a strict parse
            // can succeed.
            sb.append(njv.M(4, year));
            sb.append(njv.M(2, month));
            sb.append(njv.M(2, day));
            sb.append(njv.M(2, hour));
            sb.append(njv.M(2, minute));
            // The seconds group is optional.
            sb.append(njv.M(2, StringsKt.isBlank(second) ? "0" : second));
            // A match with out-of-range values fails here and falls through to the search over
            // parts.
            Date parsedMatch = parseWithFormat(sb.toString(), "yyyyMMddHHmmss");
            if (parsedMatch != null) {
                return parsedMatch;
            }
        }
        // Otherwise try the digits of each '_' or '-' separated part, starting from the last one.
        Iterable tokens = (Iterable) njv.U(str, new char[]{'_', '-'}, 6);
        ArrayList digitTokens = new ArrayList(ebc.n(tokens, 10));
        // Each part keeps only its digits, and parts with none are dropped below, so separators
        // and letters never reach a parser.
        for (String token : (Iterable<String>) tokens) {
            StringBuilder digits = new StringBuilder();
            int length = token.length();
            for (int i = 0; i < length; i++) {
                char charAt = token.charAt(i);
                if (Character.isDigit(charAt)) {
                    digits.append(charAt);
                }
            }

            digitTokens.add(digits.toString());

        }
        ArrayList nonEmptyTokens = new ArrayList();
        for (Object obj : digitTokens) {
            String digits = (String) obj;


            if (!StringsKt.isBlank(digits)) {
                nonEmptyTokens.add(obj);
            }

        }
        // The list is walked backwards through previous calls, so the last qualifying part wins.
        // Exhausting the list returns null.
        Iterator iterator = new x4r(nonEmptyTokens).iterator();
        while (true) {
            ListIterator delegate = ((x4r$a) iterator).a;
            if (!delegate.hasPrevious()) {
                return null;
            }
            String candidate = (String) delegate.previous();
            // The digit count picks the reading. Other lengths, and candidates that fail, move on
            // to the next earlier part.
            switch (candidate.length()) {
                case 10:
                    // Unix time in seconds, else a short date and time.
                    Number seconds = ijv.h(10, candidate);
                    if (seconds != null) {
                        long longValue = seconds.longValue();
                        // Values of 1000000000 or below are not read as seconds; they go on to the
                        // yyMMddHHmm attempt.
                        if (longValue > 1000000000) {
                            return new Date(longValue * 1000);
                        }

                    }
                    Date shortDate = parseWithFormat(candidate, "yyMMddHHmm");
                    if (shortDate != null) {
                        return shortDate;
                    }
                    break;
                case 12:
                    Date minuteDate = parseWithFormat(candidate, "yyyyMMddHHmm");
                    if (minuteDate != null) {
                        return minuteDate;
                    }

                    break;
                case 13:
                    // Unix time in milliseconds.
                    Number millis = ijv.h(10, candidate);
                    // Any 13-digit number that parses is accepted as milliseconds, with no range
                    // check.
                    if (millis != null) {
                        long longValue = millis.longValue();
                        return new Date(longValue);
                    }

                    break;
                case 14:
                    parsed = parseWithFormat(candidate, "yyyyMMddHHmmss");
                    if (parsed != null) return parsed;
                    break;
            }
        }
    }

    public static final Date parseWithFormat(String str, String str2) {
        Object failure;
        try {
            // Parsing uses Locale.US and the JVM's default time zone. Non-lenient mode rejects
            // out-of-range fields such as month 13 instead of rolling them over.
            DateFormat dateFormat = new SimpleDateFormat(str2, Locale.US);
            dateFormat.setLenient(false);
            failure = dateFormat.parse(str);
        } catch (Throwable th) {
            // Every exception, including one for an unparsable string, becomes a failure marker
            // and so a null result.
            failure = new Result.Failure(th);
        }
        if (!(failure instanceof Result.Failure)) {
            return (Date) failure;
        }
        return null;
    }

    public static final String nameUuid(String id, String type, String value) {
        String result;
        x31.a(id, type, value);
        // Upper-casing with Locale.ROOT makes type case-insensitive and independent of the device
        // locale.
        String upperType = type.toUpperCase(Locale.ROOT);


        upperType.getClass();
        byte[] bytes = uqa.a("ring:", id, ":", upperType, ":").append(value).toString().getBytes(Charsets.UTF_8);
        bytes.getClass();
        // nameUUIDFromBytes gives a name-based (version 3) UUID from the UTF-8 bytes, so equal
        // inputs always give the same result.
        String uuid = UUID.nameUUIDFromBytes(bytes).toString();
        uuid.getClass();
        result = jjv.p(uuid, "-", "", false);
        return result;

    }

    static {
        // Groups are a 4-digit year, then a 1-2 digit month, day, hour, minute and optional
        // second. Date parts are joined by '_' and time parts by ':'.
        jrq pattern = new jrq("(?:^|_)(\\d{4})_(\\d{1,2})_(\\d{1,2}):(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?(?:_|$)");
        DATE_PATTERN = pattern;
    }

}
