/*
 * Base continuation subclass built around a protobuf message, which is passed unchanged to the
 * superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class WrappedZrHolder extends BaseContinuation implements Stateful {
    public WrappedZrHolder(GeneratedMessageLite hs) {
        super(hs);
    }
}
