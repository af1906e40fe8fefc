package unnamed;

public final class MessageContinuationWrapper extends BaseContinuation implements Stateful {
	/**
	 * Adds no state of its own; all behaviour comes from BaseContinuation.
	 */
	public MessageContinuationWrapper(LiteMessage message) {
		super(message);
	}
}// end class MessageContinuationWrapper
