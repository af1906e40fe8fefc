/*
 * Zero-argument callback bound to a ring file manager activity. When invoked, it calls finish on
 * that activity and returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.ring.RingFileManagerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction2
implements Function0 {
    public final RingFileManagerActivity activity;

    public FinishActivityAction2(RingFileManagerActivity ringFileManagerActivity) {
        this.activity = ringFileManagerActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
