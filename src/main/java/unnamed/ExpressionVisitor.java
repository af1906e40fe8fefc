/*
 * Visits a wrapper expression and writes into the context's record whether it sits in a cycle. The
 * flag comes from a GroupExpression grandparent and is otherwise false. Only nodes outside a cycle
 * are marked before the push and unmarked after the pop.
 */
package unnamed;

public final class ExpressionVisitor<N extends Expression> implements Visitor {
    @Override // unnamed.Visitor
    public final void visit(VisitorContext visitorContext, Expression expression) {
        Expression it = (WrapperExpression) expression;
        Expression parent = (ContainerExpression) it.parent;
        ContainerExpression grandparent;
        boolean isInCycle;
        // The flag comes from the grandparent, and only when it is a group
        if (parent != null && (grandparent = (ContainerExpression) parent.parent) instanceof GroupExpression) {
            isInCycle = ((GroupExpression) grandparent).inCycle;
        } else {
            isInCycle = false;
        }
        if (!isInCycle) {
            visitorContext.mark(it);
        }
        // The depth saved before push is given to pop, which pairs the two calls around the record
        // write.
        int prevLimit = visitorContext.depth();
        visitorContext.push(it);
        ExpressionProps.IN_CYCLE.set(visitorContext.record, isInCycle);
        visitorContext.pop(it, prevLimit);
        if (!isInCycle) {
            visitorContext.unmark(it);
        }
    }
}
