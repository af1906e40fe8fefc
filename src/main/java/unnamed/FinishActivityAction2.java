package unnamed;

import com.lorleto.prirelia.common.ui.main.ring.RingFileManagerActivity;

public final class FinishActivityAction2
implements ThunkCallback {
    public final RingFileManagerActivity activity;

    public FinishActivityAction2(RingFileManagerActivity ringFileManagerActivity) {
        this.activity = ringFileManagerActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return UnitValue.UNIT;
    }
}
