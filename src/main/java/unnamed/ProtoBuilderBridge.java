/*
 * Wraps a protobuf lite message by passing it to the base class constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderBridge extends BaseContinuation implements Stateful {


    public ProtoBuilderBridge(GeneratedMessageLite message) {
        super(message);
    }
}
