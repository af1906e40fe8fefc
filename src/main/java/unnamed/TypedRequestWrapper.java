/*
 * Stateful type whose constructor passes a GeneratedMessageLite message straight to
 * BaseContinuation.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class TypedRequestWrapper extends BaseContinuation implements Stateful {
    public TypedRequestWrapper(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
