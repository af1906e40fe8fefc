package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * A flow that can be re-created with another context, buffer capacity and buffer overflow strategy.
 */
public interface ConfigurableFlow<T> extends Flow<T> {
    /**
     * Returns a flow that uses the given context, capacity and buffer overflow strategy.
     */
    Flow<T> configure(CoroutineContext context, int defaultCapacity, BufferOverflow onBufferOverflow);

    final class Defaults {
        // Each set bit of the mask replaces the matching argument with its default.
        public static Flow configureDefaults(ConfigurableFlow configurableFlow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow, int i2) {
            // Bit 1 defaults the context, bit 2 the capacity, bit 4 the overflow; mask 6 keeps the
            // given context but uses -3 and SUSPEND.
            if ((i2 & 1) != 0) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            if ((i2 & 2) != 0) {
                i = -3;
            }
            if ((i2 & 4) != 0) {
                bufferOverflow = BufferOverflow.SUSPEND;
            }
            return configurableFlow.configure(coroutineContext, i, bufferOverflow);
        }
    }
}
