/*
 * Protobuf lite builder over the given default message; it adds nothing to the inherited builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ForwardingHsTask extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ForwardingHsTask(GeneratedMessageLite rawMessage) {
        super(rawMessage);
    }

}
