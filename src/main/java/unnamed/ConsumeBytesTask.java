package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ConsumeBytesTask implements ThunkCallback {
    public final SingleParamCallback<byte[], Unit> onBytes;
    public final MutableState<byte[]> source;

    public ConsumeBytesTask(SingleParamCallback<? super byte[], Unit> onBytes, MutableState<byte[]> source) {
        this.onBytes = (SingleParamCallback<byte[], Unit>) onBytes;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte[] value = this.source.getValue();
        if (value != null) {
            onBytes.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
