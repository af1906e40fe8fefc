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
        return Pattern.compile(Pattern.quote(text), 0x42);
    }

    public static final RangeList findMatches(String text, Pattern pattern) {
        text.getClass();
        Matcher matcher = pattern.matcher(text);
        RangeList matches = ListFactory.create();
        while (matcher.find()) {
            matches.add(new TranscriptSearchMatch(matcher.start(), matcher.end()));
        }
        return ListFactory.build(matches);
    }
}
