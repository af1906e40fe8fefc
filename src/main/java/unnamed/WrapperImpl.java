/*
 * Adds no behaviour of its own. The constructor passes the given protobuf message straight to the
 * superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class WrapperImpl extends BaseContinuation implements Stateful {
    public WrapperImpl(GeneratedMessageLite context) {
        super(context);
    }
}
