/*
 * Pairs a label with a ScrollWrapper built at construction from 1 and the given scroller.
 */
package unnamed;

public final class ScrollerEntry {
    public final String label;
    public final ScrollWrapper scrollerWrapper;

    public ScrollerEntry(final String label, final SqlStatementBinder scroller) {
        this.label = label;
        this.scrollerWrapper = new ScrollWrapper(1, scroller);
    }
}
