/*
 * Visitable node that holds a string; accept calls the visitor's overload for StringNode.
 */
package unnamed;

public final class StringNode extends Block {
	public String value;

	@Override
	public final void accept(ExpressionVisitor visitor) {
		visitor.visit(this);
	}
}
