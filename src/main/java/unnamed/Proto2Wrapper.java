/*
 * Passes the given protobuf message to the BaseContinuation constructor and adds nothing else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class Proto2Wrapper extends BaseContinuation implements Stateful
{
    public Proto2Wrapper(final GeneratedMessageLite hs) {
        super(hs);
    }
}
