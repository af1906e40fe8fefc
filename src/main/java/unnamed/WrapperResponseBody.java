/*
 * Protobuf-lite builder that adds nothing to GeneratedMessageLite.Builder and starts from the
 * message given to its constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WrapperResponseBody extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public WrapperResponseBody(GeneratedMessageLite message) {
        super(message);
    }
}
