/*
 * Click handler for a quick-create option: it closes the expanded state, then sends onSelect a
 * copy of the model's current selection set to this option type and to the key of that type's
 * first target.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionTracker implements Function0 {
    public final Function1 onSelect;
    public final QuickCreateConfigModel model;
    public final QuickCreateOptionType optionType;
    public final MutableState expanded;

    public SelectionTracker(Function1 onSelect, MutableState expanded, QuickCreateConfigModel model, QuickCreateOptionType optionType) {
        this.onSelect = onSelect;
        this.model = model;
        this.optionType = optionType;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        // Collapsed before onSelect runs, so the expanded state is already false even if the
        // callback throws.
        this.expanded.setValue(Boolean.FALSE);
        QuickCreateConfigModel model = this.model;
        QuickCreateSelection selection = model.snapshot.value;
        Map<QuickCreateOptionType, List<QuickOpenTarget>> options = model.options.value;
        QuickCreateOptionType optionType = this.optionType;
        List<QuickOpenTarget> list = options.get(optionType);
        QuickOpenTarget first;
        // Falls back to a null key when the type has no entry in the options map or its list is
        // empty.
        String key = list != null && (first = CollectionUtils.firstOrNull(list)) != null ? first.key : null;
        this.onSelect.invoke(QuickCreateSelection.copyDefault(selection, null, optionType, key, null, 9));
        return Unit.INSTANCE;
    }
}
