package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import com.lorleto.prirelia.common.ui.ask.SyncRecord;

public final class AskContent2 implements Function2 {
    public final SyncRecord.ScheduleRecord state;
    public final ThunkCallback onSubmit;
    public final ThunkCallback onCancel;
    public final Modifier4 viewModel;

    public AskContent2(SyncRecord.ScheduleRecord scheduleRecord, ThunkCallback thunkCallback, ThunkCallback thunkCallback2, Modifier4 modifier4, int i) {
        this.state = scheduleRecord;
        this.onSubmit = thunkCallback;
        this.onCancel = thunkCallback2;
        this.viewModel = modifier4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        AskComposablesKt.StatusCard(this.state, this.onSubmit, this.onCancel, this.viewModel, (Composer) obj, Bits.updateChangedFlags(1));
        return UnitValue.UNIT;
    }
}
