/*
 * Click action that adds value to, or removes it from, a set of selected ints and reports the new
 * set through onChange.
 */
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionToggle implements Function0 {
    public final boolean selected;
    public final Function1 onChange;
    public final Set selection;
    public final int value;

    public SelectionToggle(boolean selected, Function1 onChange, Set selection, int value) {
        this.selected = selected;
        this.onChange = onChange;
        this.selection = selection;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        boolean selected = this.selected;
        Function1 onChange = this.onChange;
        Set selection = this.selection;
        int value = this.value;
        // An unselected value is added, so {1, 2} with 3 gives {1, 2, 3}; a selected one is
        // removed only while more than one entry exists, so {2} with 2 makes no call. onChange
        // gets a new set and the captured one is left as it is.
        if (!selected) {
            onChange.invoke(SetsKt.plus(selection, value));
        } else if (selection.size() > 1) {
            // the last selected entry cannot be removed
            onChange.invoke(SetsKt.minus(selection, value));
        }
        return Unit.INSTANCE;
    }
}
