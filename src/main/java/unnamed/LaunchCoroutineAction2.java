/*
 * A no-argument callback that launches the template editor sync effect as a coroutine in the
 * captured scope. It passes along the stored refresh and animated flags, the note editor state,
 * the completion callback and the block. Each call starts a new coroutine and returns Unit at
 * once, without waiting for it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutineAction2 implements Function0 {
    public final CoroutineScope scope;
    public final boolean refresh;
    public final Function0 onComplete;
    public final boolean animated;
    public final NoteEditor state;
    public final Function2 block;

    public LaunchCoroutineAction2(CoroutineScope scope, boolean refresh, Function0 onComplete, boolean animated, NoteEditor state, Function2 block) {
        this.scope = scope;
        this.refresh = refresh;
        this.onComplete = onComplete;
        this.animated = animated;
        this.state = state;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT start
        // schedules the coroutine immediately rather than lazily.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TemplateEditorSyncEffect(this.refresh, this.onComplete, this.animated, this.state, this.block, null));
        return Unit.INSTANCE;
    }
}
