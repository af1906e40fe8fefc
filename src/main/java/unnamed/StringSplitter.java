/*
 * Splits a string into an unmodifiable list of parts, taken from the iterator that the split
 * strategy builds for each input. The onDotOrDash factory builds a pattern strategy whose
 * separator is a single dot or dash, and it refuses any pattern that matches the empty string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringSplitter {
    public final SplitStrategy strategy;

    public StringSplitter(SplitStrategy strategy) {
        this.strategy = strategy;
    }

    public static StringSplitter onDotOrDash() {
        Pattern pattern;
        CompiledPattern char_match = new CompiledPattern(pattern = Pattern.compile("[.-]"));
        Matcher matcher = pattern.matcher("");
        // [.-] always consumes one character, so it never matches "" and this branch builds the
        // splitter; for a pattern that did match "", the factory logs an error and returns null.
        if (!matcher.matches()) {
            PatternSplitStrategy splitStrategy = new PatternSplitStrategy();
            splitStrategy.separator = char_match;
            return new StringSplitter(splitStrategy);
        }
        Logger2.error(StringFormatter.lenientFormat("The pattern may not match the empty string: %s", char_match));
        return null;
    }

    public final List split(String str) {
        // A null input throws NullPointerException here.
        str.getClass();
        Iterator<String> parts = this.strategy.iterator(this, str);
        ArrayList arrayList = new ArrayList();
        while (true) {
            // The strategy's iterator is cast to SplittingIterator, so strategy.iterator must
            // return that type.
            SplittingIterator splitting = (SplittingIterator) parts;
            if (!splitting.hasNext()) {
                // An input that yields no parts gives an empty list.
                return Collections.unmodifiableList(arrayList);
            }
            arrayList.add(splitting.next());
        }
    }
}
