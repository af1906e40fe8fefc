/*
 * Builder subclass of GeneratedMessageLite.Builder that only passes its source to the base
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SuspendLambdaWrapper extends GeneratedMessageLite.Builder {
    public SuspendLambdaWrapper(BuilderSource source) {
        super(source);
    }
}
