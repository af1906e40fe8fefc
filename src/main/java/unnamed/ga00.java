/*
 * Protocol Buffers lite builder that only wraps the given GeneratedMessageLite through the
 * superclass constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ga00 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ga00(GeneratedMessageLite message) {
        super(message);
    }
}
