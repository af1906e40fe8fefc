/*
 * A protobuf lite builder over the given message, which is also typed as Stateful.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class HostAdapter extends GeneratedMessageLite.Builder implements Stateful {
    public HostAdapter(GeneratedMessageLite message) {
        super(message);
    }
}
