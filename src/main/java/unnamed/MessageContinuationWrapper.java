/*
 * Hands a protobuf lite message to BaseContinuation and adds only the Stateful interface.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageContinuationWrapper extends BaseContinuation implements Stateful {
	public MessageContinuationWrapper(GeneratedMessageLite message) {
		super(message);
	}
}// end class MessageContinuationWrapper
