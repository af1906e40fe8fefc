/*
 * Adds the Stateful marker to BaseContinuation, passing the protobuf message straight to the
 * superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ContinuationWrapper2 extends BaseContinuation implements Stateful {
    public ContinuationWrapper2(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
