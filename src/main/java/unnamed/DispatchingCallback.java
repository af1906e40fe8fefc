/*
 * One Function1 class holding two behaviours, selected by kind. Kind 0 treats each argument as a
 * JSON text chunk and decodes it with ApiRequests.gson as a CompletionChoice. It appends the
 * message content to the shared StringBuilder in state and hands the whole text gathered so far to
 * the callback. Any other kind checks that the Boolean argument is non-null and launches a
 * RingIntroUpdateJob in the captured scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

public final class DispatchingCallback implements Function1 {
    public final int kind;
    public final Object state;
    public final Object callback;

    public DispatchingCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.state = obj;
        this.callback = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Function1 callback = (Function1) this.callback;
                String str = ((String) obj);
                // Throws NullPointerException on a null chunk before any decoding happens.
                str.getClass();
                // An empty chunk is skipped without decoding. A missing message or null content
                // also leaves the buffer unchanged.
                if (str.length() > 0) {
                    RoleMessage message = ((CompletionChoice) ApiRequests.gson.decode(CompletionChoice.class, str)).getMessage();
                    if (message != null) {
                        String content = message.getContent();
                        if (content != null) {
                            ((StringBuilder) this.state).append(content);
                            StringBuilder sb = (StringBuilder) this.state;
                            if (!StringsKt.isBlank(sb)) {
                                // The callback gets the full accumulated text, not just the new
                                // piece. Chunks "Hel" then "lo" deliver "Hel" and then "Hello".
                                // Nothing is sent while the buffer holds only whitespace.
                                callback.invoke(sb.toString());
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).getClass();
                BuildersKt.launch((CoroutineScope) this.state, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RingIntroUpdateJob((SettingsRingIntroViewModel) this.callback, null));
                return Unit.INSTANCE;
        }
    }
}
