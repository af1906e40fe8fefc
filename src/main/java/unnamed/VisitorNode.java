/*
 * Expression node that dispatches to the visitor's visit method for this type. Neither constructor
 * stores any state.
 */
package unnamed;

public final class VisitorNode extends Expression {
    public VisitorNode() {}

    @Override
    public final void accept(final ExpressionVisitor expressionVisitor) {
        expressionVisitor.visit(this);
    }

    public VisitorNode(final int i) {}
}
