/*
 * Adds MessageAccessor to a MessageBuilderBase built around a protobuf lite message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendedMessageWrapper extends MessageBuilderBase implements MessageAccessor {
    public ExtendedMessageWrapper(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
