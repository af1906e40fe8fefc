package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;

public final class ScreenContentRenderer implements Function2 {
    public final ListEntry entry;
    public final boolean isFirstItemInList;
    public final boolean isLast;
    public final boolean isSelected;
    public final boolean isEditing;
    public final int style;
    public final RowShape shape;
    public final Integer horizontalPadding;
    public final boolean showDivider;
    public final Integer verticalPadding;
    public final Integer startPadding;
    public final Integer endPadding;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onToggle;
    public final Function0 onDelete;
    public final Function1 onCheckedChange;
    public final Function0 onEdit;
    public final Function1 onTextChange;
    /**
     * Compose packs three state bits per parameter after bit 0, which fits ten parameters in one
     * int. With nineteen parameters, the states spill into $$changed1.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public ScreenContentRenderer(ListEntry entry, boolean isFirstItemInList, boolean isLast, boolean isSelected, boolean isEditing, int style, RowShape shape, Integer horizontalPadding, boolean showDivider, Integer verticalPadding, Integer startPadding, Integer endPadding, Function0 onClick, Function0 onLongClick, Function0 onToggle, Function0 onDelete, Function1 onCheckedChange, Function0 onEdit, Function1 onTextChange, int changed, int changed1, int defaults) {
        this.entry = entry;
        this.isFirstItemInList = isFirstItemInList;
        this.isLast = isLast;
        this.isSelected = isSelected;
        this.isEditing = isEditing;
        this.style = style;
        this.shape = shape;
        this.horizontalPadding = horizontalPadding;
        this.showDivider = showDivider;
        this.verticalPadding = verticalPadding;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onToggle = onToggle;
        this.onDelete = onDelete;
        this.onCheckedChange = onCheckedChange;
        this.onEdit = onEdit;
        this.onTextChange = onTextChange;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 0 of the first mask forces the rerun, so it cannot skip as unchanged.
        // Example: a stored $$changed of 0 becomes 1 before normalisation. $$changed1 gets no
        // extra bit, because one force flag covers the whole call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The captured arguments go back in their original order, so each mask slot still matches
        // its parameter.
        TodoComposablesKt.todoItemRow(entry, isFirstItemInList, isLast, isSelected, isEditing, style, shape, horizontalPadding, showDivider, verticalPadding, startPadding, endPadding, onClick, onLongClick, onToggle, onDelete, onCheckedChange, onEdit, onTextChange, composer, changedFlags, changedFlags1, this.$$default);
        return Unit.INSTANCE;
    }
}
