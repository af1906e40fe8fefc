package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeBlockContent implements Function2 {
    public final TodoCardModel state;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onAction;
    public final int changedFlags;

    public ComposeBlockContent(final TodoCardModel state, final Function0 onAction, final Function0 onCancel, final Function0 onConfirm, final int changedFlags) {
        this.state = state;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The captured flags get bit 1 set before updateChangedFlags converts them for the call.
        final int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        final TodoCardModel state = this.state;
        final Function0 onAction = this.onAction;
        final Function0 onConfirm = this.onCancel;
        final Function0 onCancel = this.onConfirm;
        // The fields are passed in constructor order: state, onAction, onCancel, onConfirm.
        TodoComposablesKt.TodoItemRow(state, onAction, onConfirm, onCancel, composer2, changed2);
        return Unit.INSTANCE;
    }
}
