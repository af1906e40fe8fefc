package unnamed;

import java.util.Collection;

public abstract class MatchSelectorSpi {

    /**
     * Initializes this object with the specified {@code CloneableMatcherSpec}.
     *
     * @param selectorSpec
     *            the {@code CloneableMatcherSpec}.
     */
    abstract public void engineInit(final CloneableMatcherSpec selectorSpec);

    /**
     * Perform the matches method.
     *
     * @param selector
     *            the CloneableMatcher.
     *
     * @return the Collection of matches.
     */
    abstract public Collection engineGetMatches(final CloneableMatcher selector);
}
