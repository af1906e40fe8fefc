/*
 * Passes a protobuf default message instance to the base continuation constructor and adds nothing
 * else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DataRowConstructor extends BaseContinuation implements Stateful {
    public DataRowConstructor(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

}
