/*
 * Expression base whose accept passes the object itself to the visitor's visit.
 */
package unnamed;

public abstract class Visitable extends Expression
{
    @Override
    public final void accept(ExpressionVisitor expressionVisitor)
    {
        expressionVisitor.visit(this);
    }
}
