/*
 * Process-wide Compose snapshot state, created once at class load and compared structurally on
 * writes.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class SharedProviderHolder
    implements StateOwner
{

    public static final StateHolder provider = SnapshotStateKt.mutableStateOf(new DefaultStateLambda(0), SnapshotStateKt.structuralEqualityPolicy());

}
