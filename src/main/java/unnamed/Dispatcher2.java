/*
 * Submits a block with an integer argument and schedules a callback with a long value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Dispatcher2 {
    void submit(int i8, Function1 block, ContentLambda continuation);

    void schedule(long j, ContentLambda unitCallback);
}
