/*
 * Padding values backed by Compose snapshot state: every getter reads the current PaddingValues2
 * held in valueState, so readers are recomposed when that object is replaced. It starts with zero
 * padding on all sides.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableState;

public final class ObservablePaddingValues implements PaddingValues2 {
    /**
     * With structural equality, storing a padding object equal to the current one does not count
     * as a change and triggers no recomposition.
     */
    public final MutableState valueState = SnapshotStateKt.mutableStateOf(new FixedPaddingValues(0.0f, 0.0f, 0.0f, 0.0f), SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final float a(LayoutDirection layoutDirection) {
        return ((PaddingValues2) this.valueState.getValue()).a(layoutDirection);
    }

    @Override
    public final float b() {
        return ((PaddingValues2) this.valueState.getValue()).b();
    }

    @Override
    public final float c(LayoutDirection layoutDirection) {
        return ((PaddingValues2) this.valueState.getValue()).c(layoutDirection);
    }

    @Override
    public final float d() {
        return ((PaddingValues2) this.valueState.getValue()).d();
    }
}
