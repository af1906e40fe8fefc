/*
 * Builds literal, case-insensitive patterns (null for empty text) and lists the start and end of
 * every match in a text.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexMatchUtil {

    public RegexMatchUtil() {
    }

    public static final Pattern quotePattern(String text) {
        text.getClass();
        if (text.length() == 0) {
            return null;
        }
        // 0x42 is CASE_INSENSITIVE (0x02) plus UNICODE_CASE (0x40); with quoting, "a.b" matches
        // "A.B" but not "axb".
        return Pattern.compile(Pattern.quote(text), 0x42);
    }

    public static final java.util.List<TranscriptSearchMatch> findMatches(String text, Pattern pattern) {
        text.getClass();
        Matcher matcher = pattern.matcher(text);
        java.util.List<TranscriptSearchMatch> matches = kotlin.collections.CollectionsKt.createListBuilder();
        // find resumes after the previous match, so "aa" in "aaaa" gives (0,2) and (2,4).
        while (matcher.find()) {
            matches.add(new TranscriptSearchMatch(matcher.start(), matcher.end()));
        }
        return kotlin.collections.CollectionsKt.build(matches);
    }
}
