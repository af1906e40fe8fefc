package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class NullResultSupplier implements ThunkCallback {
    @Override
    public final Object invoke() {
        // Supplies a state holder whose starting value is null.
        return SnapshotStateKt.create((Object) null);
    }
}
