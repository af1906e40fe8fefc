/*
 * Protobuf lite builder that passes the given default message to the library builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DelegatingWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DelegatingWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
