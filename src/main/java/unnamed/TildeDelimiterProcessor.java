package unnamed;

public final class TildeDelimiterProcessor implements DelimiterHandler
{
    /**
     * Returns the opening delimiter character.
     *
     */
    @Override
    public final char getFirstChar() {
        return '~';
    }

    /**
     * Returns the closing delimiter character.
     *
     */
    @Override
    public final char getLastChar() {
        return '~';
    }

    /**
     * Returns the minimum length of a delimiter run.
     *
     */
    @Override
    public final int getMinLength() {
        return 2;
    }

    /**
     * Determine how many (if any) of the delimiter characters to use from the given opening and
     * closing runs.
     *
     */
    @Override
    public final int compareKeys(final DelimiterRun opener, final DelimiterRun closer) {
        return (opener.length >= 2 && closer.length >= 2) ? 2 : 0;
    }

    /**
     * Wraps the nodes between the matched delimiters in a strikethrough node.
     *
     */
    @Override
    public final void replaceIn(final LiteralExpression opener, final LiteralExpression closer, final int delimitersUsed) {
        final Expression strikethrough = (Expression)new StrikethroughNode();
        Expression next;
        // The following sibling is read before the node is moved into the new parent.
        for (Expression tmp = opener.next; tmp != null && tmp != closer; tmp = next) {
            next = tmp.next;
            strikethrough.appendChild(tmp);
        }
        opener.insertAfter(strikethrough);
    }
}
