package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ActionSheetContent implements Function3 {
    public final TodoItem2 $title;
    public final Function1 $onConfirm;
    public final Function1 $onDismiss;

    /**
     * The first callback becomes $onDismiss and the second becomes $onConfirm, so callers must
     * pass them in that order.
     */
    public ActionSheetContent(TodoItem2 todoItem2, Function1 singleParamCallback, Function1 singleParamCallback2) {
        this.$title = todoItem2;
        this.$onDismiss = singleParamCallback;
        this.$onConfirm = singleParamCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        rowScope.getClass();
        Function1 onDismiss = this.$onDismiss;
        boolean changed = composer.changed(onDismiss);
        TodoItem2 title = this.$title;
        // The dismiss action is rebuilt only when the dismiss callback or the item instance
        // differs from the last composition, or when the slot is still empty.
        boolean z = changed | composer.changedInstance(title);
        Object p = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (z || p == empty) {
            p = new DismissTodoAction(onDismiss, title);
            composer.updateRememberedValue(p);
        }
        Function0 dismissAction = (Function0) p;
        Function1 onConfirm = this.$onConfirm;
        // Remembered slots are read in call order, so this confirm step must stay after the
        // dismiss step or each action would meet the other's cached value.
        boolean z2 = composer.changed(onConfirm) | composer.changedInstance(title);
        Object p2 = composer.rememberedValue();
        if (z2 || p2 == empty) {
            p2 = new ConfirmTodoAction(onConfirm, title);
            composer.updateRememberedValue(p2);
        }
        GroupHelper.todoActionButtons(title, dismissAction, (Function0) p2, composer, 0);
        return Unit.INSTANCE;
    }
}
