package unnamed;

import android.content.Context;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TemplateCreateSendTracker implements Function0 {
    public final Context context;
    public final ObservableItemList items;
    public final CoroutineScope scope;
    public final StateHolder repository;
    public final ChatViewModel launcher;

    public TemplateCreateSendTracker(Context context, ObservableItemList items, CoroutineScope scope, StateHolder repository, ChatViewModel launcher) {
        this.context = context;
        this.items = items;
        this.scope = scope;
        this.repository = repository;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        EventUtils eventUtils = EventUtils.instance;
        EmptyParams emptyParams = EmptyParams.EMPTY;
        eventUtils.logEvent(this.context, "template_create_send_click", emptyParams);
        KeyValuePair[] pairs = new KeyValuePair[]{
            new KeyValuePair<>("entry_point", "create_template"),
            new KeyValuePair<>("quantity", this.items.size() / 2),
            new KeyValuePair<>("state", "instant")
        };
        Map<String, Object> params = PairMaps.mapOf(pairs);
        eventUtils.logEvent(this.context, "chat_send_click", params);
        TemplateInputSubmitter submitter = new TemplateInputSubmitter(this.repository, this.launcher, this.context, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, submitter);
        return Unit.INSTANCE;
    }
}
