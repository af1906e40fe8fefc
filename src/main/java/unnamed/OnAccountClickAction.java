package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskChatViewModel;
import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;

public final class OnAccountClickAction implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final AskChatViewModel navigator;
    public final ChatGroup onDismiss;

    public OnAccountClickAction(CoroutineScope3 coroutineScope3, AskChatViewModel askChatViewModel, ChatGroup chatGroup) {
        this.scope = coroutineScope3;
        this.navigator = askChatViewModel;
        this.onDismiss = chatGroup;
    }

    @Override
    public final Object invoke() {
        AskComposablesKt.runOnRecreate(this.scope, this.navigator, this.onDismiss);
        return UnitValue.UNIT;
    }
}
