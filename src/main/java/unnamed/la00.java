/*
 * Protobuf lite builder with no members of its own; it passes the given message to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class la00 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public la00(GeneratedMessageLite hs) {
        super(hs);
    }
}
