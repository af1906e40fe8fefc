/*
 * Wraps a GeneratedMessageLite by passing it to BaseContinuation, and is also typed as a
 * MessageLiteOrBuilder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SchemaSubtype extends BaseContinuation implements MessageLiteOrBuilder {
    public SchemaSubtype(GeneratedMessageLite source) {
        super(source);
    }
}
