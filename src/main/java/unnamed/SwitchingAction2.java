/*
 * One action class covering two uses picked by kind: kind 0 passes a string to a callback, and any
 * other kind resets the search sort order and sets a boolean state to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchingAction2 implements Function0 {
    // Selects which of the two actions invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchingAction2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                Function1 singleParamCallback = (Function1) this.second;
                // A null string skips the callback, so the callback never receives null.
                if (str != null) {
                    singleParamCallback.invoke(str);
                }
                return Unit.INSTANCE;
            default:
                SearchViewModel searchViewModel = (SearchViewModel) this.first;
                MutableState mutableState = (MutableState) this.second;
                // The sort order is reset to CREATE_NEWEST before the boolean state is cleared.
                searchViewModel.sortOrderState.setValue(SortOrder.CREATE_NEWEST);
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
