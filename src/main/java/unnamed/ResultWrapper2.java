/*
 * Passes a protobuf lite message to BaseContinuation's constructor and adds only the Stateful
 * interface.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ResultWrapper2 extends BaseContinuation implements Stateful {
    public ResultWrapper2(GeneratedMessageLite source) {
        super(source);
    }
}
