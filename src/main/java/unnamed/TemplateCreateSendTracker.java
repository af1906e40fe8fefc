/*
 * Click handler for sending from template creation. It logs a template_create_send_click event
 * with no parameters and a chat_send_click event with entry point, quantity and state. It then
 * launches a TemplateInputSubmitter coroutine in the given scope. The coroutine receives the
 * repository state, the view model and the context. invoke returns once the coroutine is launched,
 * without waiting for the submission.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TemplateCreateSendTracker implements Function0 {
    public final Context context;
    public final SnapshotStateList items;
    public final CoroutineScope scope;
    public final MutableState repository;
    public final ChatViewModel launcher;

    public TemplateCreateSendTracker(Context context, SnapshotStateList items, CoroutineScope scope, MutableState repository, ChatViewModel launcher) {
        this.context = context;
        this.items = items;
        this.scope = scope;
        this.repository = repository;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        Analytics3 eventUtils = Analytics3.INSTANCE;
        Map<String, Object> emptyParams = MapsKt.emptyMap();
        eventUtils.logEvent(this.context, "template_create_send_click", emptyParams);
        // quantity is half the item count using integer division, so 5 items report 2 and 1 item
        // reports 0.
        Pair[] pairs = new Pair[]{
            new Pair<>("entry_point", "create_template"),
            new Pair<>("quantity", this.items.size() / 2),
            new Pair<>("state", "instant")
        };
        Map<String, Object> params = MapsKt.mapOf(pairs);
        eventUtils.logEvent(this.context, "chat_send_click", params);
        TemplateInputSubmitter submitter = new TemplateInputSubmitter(this.repository, this.launcher, this.context, null);
        // EmptyCoroutineContext adds nothing, so the coroutine runs in the scope's own context,
        // and DEFAULT start schedules it right away.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, submitter);
        return Unit.INSTANCE;
    }
}
