/*
 * Zero-argument callback that launches TopicCreateStepActionSheetEmitSecond for the captured step
 * state in the captured scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAction8 implements Function0 {
    public final CoroutineScope scope;
    public final TopicCreateStepState state;

    public LaunchAction8(CoroutineScope scope, TopicCreateStepState state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        CoroutineScope c = this.scope;
        TopicCreateStepActionSheetEmitSecond h = new TopicCreateStepActionSheetEmitSecond(this.state, null);
        // The empty context and DEFAULT start let the coroutine inherit the scope's context and
        // schedule it immediately; invoke returns without waiting for it.
        BuildersKt.launch(c, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, h);
        return Unit.INSTANCE;
    }
}
