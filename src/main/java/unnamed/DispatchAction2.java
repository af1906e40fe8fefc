/*
 * A no-argument action whose kind value selects one of three jobs on its target. Kind 0 releases a
 * MediaCodec, kind 1 blocks on a waiter's latch, and any other kind cancels a LinkParseActivity.
 * Any throwable raised inside is passed to the caller unchanged.
 */
package unnamed;

import android.media.MediaCodec;

import com.lorleto.prirelia.common.ui.note.add.link.LinkParseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction2 implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The argument order is target and then kind, which is the reverse of the field order.
     */
    public DispatchAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            // The cast in each case must match the target's real class, or a ClassCastException is
            // thrown.
            switch (this.kind) {
                case 0:
                    ((MediaCodec) this.target).release();
                    return Unit.INSTANCE;
                case 1:
                    ((SyncGate.Waiter) this.target).latch.await();
                    return Unit.INSTANCE;
                default:
                    LinkParseActivity activity = (LinkParseActivity) this.target;
                    int defaultCode = LinkParseActivity.DEFAULT_CODE;
                    // USER_CANCEL is reported before finish(), so the report is sent while the
                    // activity is still open.
                    activity.tracker.report(LinkParseResult.USER_CANCEL);
                    activity.finish();
                    return Unit.INSTANCE;
            }
        } catch (Throwable e) {
            // This lets a checked exception, such as InterruptedException from the latch wait,
            // reach the caller even though invoke declares none.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
