/*
 * Zero-argument callback that captures a coroutine scope, an AskChatViewModel and a ChatGroup.
 * When invoked, it passes all three, unchanged, to AskComposablesKt.runOnRecreate and returns
 * Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskChatViewModel;
import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class OnAccountClickAction implements Function0 {
    public final CoroutineScope scope;
    public final AskChatViewModel navigator;
    public final ChatGroup onDismiss;

    public OnAccountClickAction(CoroutineScope coroutineScope3, AskChatViewModel askChatViewModel, ChatGroup chatGroup) {
        this.scope = coroutineScope3;
        this.navigator = askChatViewModel;
        this.onDismiss = chatGroup;
    }

    @Override
    public final Object invoke() {
        // Runs on the caller's thread with the values captured at construction; it does not read
        // them afresh.
        AskComposablesKt.runOnRecreate(this.scope, this.navigator, this.onDismiss);
        return Unit.INSTANCE;
    }
}
