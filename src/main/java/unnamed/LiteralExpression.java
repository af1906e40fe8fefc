/*
 * Expression node that carries a literal string, dispatches itself to the visitor's l method and
 * reports itself as "literal=" plus the text.
 */
package unnamed;

public final class LiteralExpression extends Expression {
    public String literal;

    /**
     * Leaves literal null, so f() then gives "literal=null".
     */
    public LiteralExpression() {
    }

    public LiteralExpression(String str) {
        this.literal = str;
    }

    public final void a(ExpressionVisitor expressionVisitor) {
        expressionVisitor.l(this);
    }

    public final String f() {
        return "literal=" + this.literal;
    }
}
