/*
 * A delimiter rule in which one character both opens and closes a run, with a minimum length of 1.
 * replaceIn wraps every node between the opener and closer into a new node. compareKeys decides
 * whether an opener and a closer pair up, and with how many characters.
 */
package unnamed;

public abstract class DelimiterRule implements CharRange {
    public final char symbol;

    public DelimiterRule(char c) {
        this.symbol = c;
    }

    @Override
    public final char getOpeningChar() {
        return this.symbol;
    }

    @Override
    public final char getClosingChar() {
        return this.symbol;
    }

    @Override
    public final int getMinLength() {
        return 1;
    }

    @Override
    public final void replaceIn(LiteralExpression literalExpression, LiteralExpression literalExpression2, int i) {
        String.valueOf(this.symbol);
        Expression expression;
        Expression expression2;
        // An i of exactly 1 builds a VisitorNode; any other value builds a TextNode.
        if (i == 1) {
            expression = new VisitorNode(0);
        } else {
            expression = new TextNode(0);
        }
        // Move every node between the two delimiters into the new node
        Expression expression3 = literalExpression.next;
        // The walk stops at the closer or at the end of the list, whichever comes first; the next
        // pointer is saved before append in case append relinks the node.
        while (expression3 != null && expression3 != literalExpression2) {
            expression2 = expression3.next;
            expression.append(expression3);
            expression3 = expression2;
        }
        literalExpression.setChildren(expression);
    }

    @Override
    public final int compareKeys(ParseKey parseKey, ParseKey parseKey2) {
        // Runs whose combined length is a multiple of three cannot match
        if (parseKey.canClose || parseKey2.canOpen) {
            int i = parseKey2.originalLength;
            // Example: with lengths 1 and 2 the sum is 3 and 2 % 3 != 0, so 0 (no match) is
            // returned; with lengths 3 and 3 the closer's own length is a multiple of three, so
            // the check passes on.
            if (i % 3 != 0 && (parseKey.originalLength + i) % 3 == 0) {
                return 0;
            }
        }
        // Two is used only when both runs still have at least two characters; otherwise a single
        // character is consumed.
        if (parseKey.count >= 2 && parseKey2.count >= 2) {
            return 2;
        }
        return 1;
    }
}
