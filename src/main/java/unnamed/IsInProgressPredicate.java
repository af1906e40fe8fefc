/*
 * Predicate that is true only for the Downloading, Transferring and Installing stages.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IsInProgressPredicate implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        UpdateStage stage = (UpdateStage) obj;
        // A null stage throws NullPointerException here instead of returning false.
        stage.getClass();
        return Boolean.valueOf(stage == UpdateStage.Downloading || stage == UpdateStage.Transferring || stage == UpdateStage.Installing);
    }
}
