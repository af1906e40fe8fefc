/*
 * Tap handler that starts a coroutine in the captured scope to process the captured list of URIs
 * with the context and topic-selection state. It returns as soon as the coroutine is launched.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TaskLauncher2 implements Function1 {
    public final Context $context;
    public final CoroutineScope $coroutineScope;
    public final TopicSelectionState $state;
    public final List $uris;

    public TaskLauncher2(CoroutineScope coroutineScope3, Context context, TopicSelectionState topicSelectionState, List list) {
        this.$coroutineScope = coroutineScope3;
        this.$context = context;
        this.$state = topicSelectionState;
        this.$uris = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The tap position is ignored.
        Offset it = (Offset) obj;
        TopicSelectionTasks$ProcessUrisTask action = new TopicSelectionTasks$ProcessUrisTask(this.$context, this.$state, this.$uris, null);
        // With an empty context and default start, the task runs in the scope's own context and is
        // scheduled at once.
        BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        return Unit.INSTANCE;
    }
}
