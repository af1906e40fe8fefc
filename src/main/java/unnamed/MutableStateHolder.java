/*
 * Abstract base storing one value fixed at construction: either the given callback, or a new
 * snapshot state starting at false with structural equality. Subclasses define reading, writing,
 * listener registration and disposal.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;

public abstract class MutableStateHolder {
    public final Object value;

    public MutableStateHolder(Function1 singleParamCallback) {
        this.value = singleParamCallback;
    }

    public MutableStateHolder() {
        this.value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    public abstract Object getValue2();

    public abstract void setValue(Object obj);

    public abstract void addListener(DialogState2 dialogState);

    public abstract void dispose();
}
