/*
 * Click action that starts a coroutine in the captured scope running AskDirectiveNoteCardCallback
 * with the position-source state and dismiss callback.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskDirectiveNoteCardCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAskAction implements Function0 {
    public final CoroutineScope scope;
    public final PositionSourceState state;
    public final Function0 onDismiss;

    public LaunchAskAction(CoroutineScope coroutineScope, PositionSourceState positionSourceState, Function0 thunkCallback) {
        this.scope = coroutineScope;
        this.state = positionSourceState;
        this.onDismiss = thunkCallback;
    }

    @Override
    public final Object invoke() {
        // With the default start mode the coroutine is scheduled and invoke returns Unit at once,
        // without waiting for it; each call starts a separate coroutine.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AskDirectiveNoteCardCallback(state, onDismiss, null));
        return Unit.INSTANCE;
    }
}
