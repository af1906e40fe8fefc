/*
 * BaseContinuation subtype marked Stateful that only passes its protobuf message to the superclass
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class LinkedFieldAdapter extends BaseContinuation implements Stateful {
    public LinkedFieldAdapter(GeneratedMessageLite message) {
        super(message);
    }
}
