/*
 * Continuation that holds the state of a suspended AudioFilePreparationCoordinator.prepare call:
 * the last result, the resume label, and two saved references that survive suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrepareContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public AudioFilePreparationCoordinator.AudioFileEntry preparedRef;
    public AudioFilePreparationCoordinator.PrepRequest audioFileRef;
    public final AudioFilePreparationCoordinator coordinator;

    public PrepareContinuation(AudioFilePreparationCoordinator coordinator, ContinuationImpl continuation) {
        super(continuation);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelState marks this object as resuming, and prepare is then
        // called again with this continuation carrying the saved result and state.
        this.labelState |= Integer.MIN_VALUE;
        return coordinator.prepare(null, this);
    }
}
