/*
 * A protobuf-lite builder over the given default message instance that adds no members of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ServiceWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ServiceWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
