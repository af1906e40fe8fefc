/*
 * One Function1 class serves two callbacks, chosen by kind. Kind 0 renders a CheckItem as a
 * task-list prefix: "- [x]" when checked, "- [ ]" otherwise. Any other kind starts a
 * FloatSpringAnimation coroutine in the AskChatHost's scope for the incoming ChatMessage.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class SwitchedAction2 implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchedAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CheckItem checkItem = (CheckItem) obj;
                ((EditorContext) object).getClass();
                return StringConcat.concat("- [", checkItem.checked ? "x" : " ", "]");
            default:
                AskChatHost askChatHost = (AskChatHost) obj;
                ChatMessage chatMessage = (ChatMessage) object;
                CoroutineScope coroutineScope = askChatHost.coroutineScope();
                final FloatSpringAnimation floatSpringAnimation = new FloatSpringAnimation(chatMessage, askChatHost, null);
                // UNDISPATCHED runs the coroutine on the calling thread until its first
                // suspension, before launch returns.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, floatSpringAnimation);
                return Unit.INSTANCE;
        }
    }
}
