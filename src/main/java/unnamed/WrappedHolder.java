/*
 * A BaseContinuation that is also Stateful, built from a DefaultMessage passed straight to its
 * parent.
 */
package unnamed;

public final class WrappedHolder extends BaseContinuation implements Stateful {

	public WrappedHolder(DefaultMessage message) {
		super(message);
	}

}
