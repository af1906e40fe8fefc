/*
 * A callback taking a tag string that launches a coroutine in the captured scope, where a
 * ValueEmitter delivers the tag to the captured sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class TagSelectionHandler implements Function1 {

    public final CoroutineScope $scope;
    public final SuspendingSink $tagRepository;

    public TagSelectionHandler(CoroutineScope coroutineScope3, SuspendingSink suspendingSink) {
        this.$scope = coroutineScope3;
        this.$tagRepository = suspendingSink;
    }

    @Override
    public final Object invoke(Object p0) {
        String tag = (String) p0;
        TagActions.ValueEmitter emitter = new TagActions.ValueEmitter(this.$tagRepository, tag, null);
        // The coroutine is launched and invoke returns at once; a non-String argument fails
        // earlier at the cast.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, emitter);
        return Unit.INSTANCE;
    }
}
