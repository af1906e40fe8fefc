/*
 * Protobuf lite builder with no members of its own; it builds on the message instance passed to
 * its constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ContainerWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ContainerWrapper(final GeneratedMessageLite delegate) {
        super(delegate);
    }
}
