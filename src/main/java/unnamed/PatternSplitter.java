/*
 * Split strategy that runs the held compiled pattern over a sequence and returns a SplitIterator
 * driven by those matches.
 */
package unnamed;

import java.util.Iterator;

public final class PatternSplitter implements SplitStrategy {
	public CompiledPattern pattern;

	@Override
	public final Iterator findAll(StringSplitter splitter, CharSequence sequence) {
		// pattern is a mutable field with no default and must be assigned before findAll, or the
		// next line throws NullPointerException.
		CompiledPattern holder = this.pattern;
		RegexMatcher matcher = new RegexMatcher(holder.pattern.matcher(sequence));
		return new SplitIterator(splitter, sequence, matcher);
	}
}
