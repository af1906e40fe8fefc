/*
 * Split strategy holding a single-character delimiter matcher. For each split call it returns a
 * fresh SplittingIterator over the input, built from itself and the splitter.
 */
package unnamed;

import java.util.Iterator;

public final class SplitterAdapter implements Splitter.SplitStrategy {
    public final CharMatcherBase.CharEqualsMatcher delimiterMatcher;

    public SplitterAdapter(CharMatcherBase.CharEqualsMatcher charEqualsMatcher) {
        this.delimiterMatcher = charEqualsMatcher;
    }

    @Override
    public final Iterator split(Splitter splitter, CharSequence charSequence) {
        return new SplittingIterator(this, splitter, charSequence);
    }
}
