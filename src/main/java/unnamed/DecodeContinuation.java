/*
 * Continuation for a suspending decode step of CalendarRepository2. Its public fields carry
 * working values and a state label between suspensions, and invokeSuspend hands the resumed value
 * back by calling handleResponse again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.calendar.CalendarEventEditorRepository", f = "CalendarEventEditorRepository.kt", l = {463, 465}, m = "decode", v = 1)
public final class DecodeContinuation<T> extends ContinuationImpl {
    public ErrorResponse requestContext;
    public Class type;
    public DecodeFormat format;
    public DecodeBuffer buffer;
    public String text;
    public Object result;
    public int suspendState;
    public final CalendarRepository2 repository;

    public DecodeContinuation(CalendarRepository2 repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspended call.
        this.suspendState |= Integer.MIN_VALUE;
        // Only this continuation carries data into the call; the three null arguments mean the
        // inputs come from the stored fields and result.
        return repository.handleResponse(null, null, null, this);
    }
}
