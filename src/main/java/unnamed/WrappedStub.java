/*
 * Stateful BaseContinuation subtype whose constructor just forwards a protobuf message upward.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class WrappedStub extends BaseContinuation implements Stateful {

    public WrappedStub(final GeneratedMessageLite m) {
        super(m);
    }

}
