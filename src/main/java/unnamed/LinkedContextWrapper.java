/*
 * Protobuf lite builder over the given message instance that adds nothing beyond
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LinkedContextWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LinkedContextWrapper(GeneratedMessageLite source) {
        super(source);
    }
}
