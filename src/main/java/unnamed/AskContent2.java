/*
 * Two-argument Compose content function that renders StatusCard with the schedule record, the
 * submit and cancel callbacks and the modifier captured at construction.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import com.lorleto.prirelia.common.ui.ask.SyncRecord;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AskContent2 implements Function2 {
    public final SyncRecord.ScheduleRecord state;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final Modifier viewModel;

    /**
     * The trailing int parameter is not stored, and the field named viewModel holds a Modifier.
     */
    public AskContent2(SyncRecord.ScheduleRecord scheduleRecord, Function0 thunkCallback, Function0 thunkCallback2, Modifier modifier4, int i) {
        this.state = scheduleRecord;
        this.onSubmit = thunkCallback;
        this.onCancel = thunkCallback2;
        this.viewModel = modifier4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Composer comes from the first argument, and the changed flags are always
        // updateChangedFlags(1), whatever the second argument holds.
        AskComposablesKt.StatusCard(this.state, this.onSubmit, this.onCancel, this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
