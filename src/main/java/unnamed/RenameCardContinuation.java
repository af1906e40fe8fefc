/*
 * Saved state for the suspending renameCard function. The fields keep its values across suspension
 * points. `stateFlags` and `result` carry resumption data back into the function.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.example.app.common.card.CardRenameKt", f = "CardRename.kt", l = {27, 31, 34, 36, 36}, m = "renameCard", v = 1)
public final class RenameCardContinuation extends ContinuationImpl {
    public int stateFlags;
    public Object result;
    public StateMachineRecorder repository;
    public Card store;
    public Function2 owner;
    public String name;
    public Throwable error;
    public DeviceRenameCoroutine card;
    public Function0 continuation;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumed continuation. renameCard then reuses
        // it instead of starting over.
        this.stateFlags |= Integer.MIN_VALUE;
        // The nulls are passed because on resumption renameCard reads its values from this
        // object's fields.
        return CardRenameKt.renameCard(null, null, null, null, null, this);
    }

    public RenameCardContinuation(Continuation completion) {
        super(completion);
    }
}
