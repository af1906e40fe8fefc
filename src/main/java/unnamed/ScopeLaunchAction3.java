/*
 * Zero-argument callback that launches a TitleAscEffect coroutine for the captured NoteViewModel2
 * in the captured scope and returns Unit at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeLaunchAction3 implements Function0 {
    public final CoroutineScope $scope;
    public final NoteViewModel2 $state;

    public ScopeLaunchAction3(CoroutineScope coroutineScope, NoteViewModel2 noteViewModel2) {
        this.$scope = coroutineScope;
        this.$state = noteViewModel2;
    }

    @Override
    public final Object invoke() {
        // EmptyCoroutineContext leaves the scope's own dispatcher and job in force; the returned
        // Job is dropped, so repeated calls start independent coroutines.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TitleAscEffect(null, this.$state));
        return Unit.INSTANCE;
    }
}
