/*
 * A composable callback that renders DatePickerDialog for its stored ScheduleDateController.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DatePickerDialogInvoker implements Function2 {
    public final ScheduleDateController source;

    /**
     * The kind value is accepted but not stored.
     */
    public DatePickerDialogInvoker(ScheduleDateController source, int kind) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer2 = (Composer) composer;
        ((Integer) value).getClass();
        // The incoming int is only null-checked; the changed flags always come from the fixed
        // value 9.
        DatePickerDialogKt.DatePickerDialog(this.source, composer2, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
