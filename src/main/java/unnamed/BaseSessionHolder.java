/*
 * Concrete Stateful continuation that hands its protobuf message straight to the base constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class BaseSessionHolder extends BaseContinuation implements Stateful {
    public BaseSessionHolder(GeneratedMessageLite baseContinuation) {
        super(baseContinuation);
    }
}
