/*
 * Concrete subclass of LiteMessageBuilder, created from an existing lite protobuf message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class LiteMessageBase extends LiteMessageBuilder {
    public LiteMessageBase(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
