/*
 * A BaseContinuation that is also Stateful, built around a protobuf-lite message passed straight
 * to the superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ResponseDecorator extends BaseContinuation implements Stateful {
    public ResponseDecorator(GeneratedMessageLite hs) {
        super(hs);
    }
}
