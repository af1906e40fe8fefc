/*
 * Callback that dismisses a view by setting its shared state to false, then submits the item
 * together with the draft's id through onSubmit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClearAndSubmit implements Function0 {
    public final Function2 onSubmit;
    public final QuickOpenItem item;
    public final QuickOpenTarget draft;
    public final MutableState dismissState;

    public ClearAndSubmit(Function2 function2, QuickOpenItem quickOpenItem, QuickOpenTarget quickOpenTarget, MutableState state) {
        this.onSubmit = function2;
        this.item = quickOpenItem;
        this.draft = quickOpenTarget;
        this.dismissState = state;
    }

    @Override
    public final Object invoke() {
        // The state is cleared before onSubmit runs, so the dismissal stands even if the submit
        // callback throws.
        this.dismissState.setValue(Boolean.FALSE);
        String str = this.draft.id;
        this.onSubmit.invoke(this.item, str);
        return Unit.INSTANCE;
    }
}
