/*
 * Passes a protobuf GeneratedMessageLite to the BaseContinuation constructor and declares no
 * members of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ParcelableDataMessage extends BaseContinuation implements Stateful {

    public ParcelableDataMessage(GeneratedMessageLite message) {
        super(message);
    }
}
