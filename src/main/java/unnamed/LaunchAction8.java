package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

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
        CoroutineLauncher4.launch(c, null, null, h, 3);
        return Unit.INSTANCE;
    }
}
