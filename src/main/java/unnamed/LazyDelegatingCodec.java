/*
 * Sends every resolve call to a DelegateValue kept in Compose snapshot state. Because the state is
 * public and mutable, the delegate can be replaced, and readers inside composition see the change.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableState;

public final class LazyDelegatingCodec implements DelegateValue {
    public final MutableState delegate;

    public LazyDelegatingCodec() {
        // With no argument, the starting delegate is a DefaultDelegateValue.
        this(new DefaultDelegateValue());
    }

    public LazyDelegatingCodec(DelegateValue initial) {
        // Structural equality means that setting a delegate equal to the current one does not
        // count as a change.
        this.delegate = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final int resolve(Density density, LayoutDirection layout) {
        // Each call reads the state again, so a replaced delegate takes effect on the next call.
        return ((DelegateValue) this.delegate.getValue()).resolve(density, layout);
    }

    @Override
    public final int resolveMin(Density density) {
        return ((DelegateValue) this.delegate.getValue()).resolveMin(density);
    }

    @Override
    public final int resolveMax(Density density) {
        return ((DelegateValue) this.delegate.getValue()).resolveMax(density);
    }

    @Override
    public final int resolveSpacing(Density density, LayoutDirection layout) {
        return ((DelegateValue) this.delegate.getValue()).resolveSpacing(density, layout);
    }
}
