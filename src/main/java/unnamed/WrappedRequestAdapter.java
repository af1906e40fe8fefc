/*
 * Protocol-buffer lite builder that starts from the given message and adds no behaviour of its
 * own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WrappedRequestAdapter extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WrappedRequestAdapter(GeneratedMessageLite inner) {
        super(inner);
    }
}
