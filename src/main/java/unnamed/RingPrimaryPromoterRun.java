/*
 * Coroutine body that combines an item list, a selected id and the primary recording source, and
 * emits either the selected id or null. invoke builds a fresh instance holding the three inputs
 * and runs it at once.
 */
package unnamed;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingPrimaryPromoter$run$2", f = "RingPrimaryPromotion.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RingPrimaryPromoterRun extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List items;
    public String selectedId;
    public RecordingSourceController.RecordingSourceState primary;
    public final RingPrimaryPromoter owner;

    public RingPrimaryPromoterRun(final RingPrimaryPromoter owner, final Continuation<? super RingPrimaryPromoterRun> continuation) {
        super(4, (Continuation)continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
        final RingPrimaryPromoterRun items = new RingPrimaryPromoterRun(this.owner, (Continuation)p4);
        items.items = (List)p1;
        items.selectedId = (String)p2;
        items.primary = (RecordingSourceController.RecordingSourceState)p3;
        return items.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final List list = this.items;
        final String selectedId = this.selectedId;
        final RecordingSourceController.RecordingSourceState recordingSourceState = this.primary;
        ResultKt.throwOnFailure($result);
        // A null primary source counts as not a ring.
        final boolean isRing = recordingSourceState != null && recordingSourceState.type == RecordingSourceController.RecordingSourceType.RING;
        // The flag is true for a ring source, or for a non-null id that eligibilityCheck accepts;
        // eligibilityCheck is called only when the source is not a ring and the id is non-null.
        // Only whether findReplacementKey returns null matters, since its key is not returned.
        if (SelectionHelper.findReplacementKey(selectedId, list, isRing || selectedId != null && (boolean)this.owner.eligibilityCheck.invoke(selectedId)) == null) {
            return null;
        }
        return selectedId;
    }
}
