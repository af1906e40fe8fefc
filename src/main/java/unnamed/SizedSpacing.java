/*
 * A pager state whose size is whatever the callback held in a snapshot MutableState returns,
 * evaluated afresh on every computeSize call. SAVER is built once when the class loads.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.pager.PagerState;

public final class SizedSpacing extends PagerState {
    public final MutableState lazySize;
    public static final FlowAdapter SAVER;

    public SizedSpacing(final int page, final float offsetFraction, final Function0<Integer> callback) {
        super(page, offsetFraction);
        // Under structural equality, setting an equal callback is not treated as a change by
        // readers of this state.
        this.lazySize = SnapshotStateKt.mutableStateOf(callback, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final int computeSize() {
        return ((Number) ((Function0) this.lazySize.getValue()).invoke()).intValue();
    }

    static {
        SAVER = SaverFactory.create(new PageStateSaver(), new PageStateRestorer(0));
    }
}
