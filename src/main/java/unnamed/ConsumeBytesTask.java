/*
 * Forwards the byte array currently held in a Compose MutableState to a callback each time the
 * task is invoked.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConsumeBytesTask implements Function0 {
    public final Function1<byte[], Unit> onBytes;
    public final MutableState<byte[]> source;

    public ConsumeBytesTask(Function1<? super byte[], Unit> onBytes, MutableState<byte[]> source) {
        this.onBytes = (Function1<byte[], Unit>) onBytes;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte[] value = this.source.getValue();
        // A null state value means there is nothing to deliver, so the callback is skipped and
        // only Unit is returned.
        if (value != null) {
            onBytes.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
