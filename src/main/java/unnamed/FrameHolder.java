/*
 * Wraps a protobuf lite message by passing it unchanged to the BaseContinuation constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class FrameHolder extends BaseContinuation implements LiteMessageAccessor {
    public FrameHolder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
