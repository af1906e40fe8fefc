/*
 * Wraps one of two deferred jobs that run on invoke, chosen by taskKind. Kind 0 launches a
 * coroutine in a given scope, and any other kind runs a regex match. firstArg and secondArg are
 * untyped, so each branch casts them to the types its kind needs.
 */
package unnamed;

import java.util.regex.Matcher;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DeferredTask implements Function0 {
    public final int taskKind;
    public final Object firstArg;
    public final Object secondArg;

    public DeferredTask(int kind, Object first, Object second) {
        this.taskKind = kind;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.taskKind;
        Object second = this.secondArg;
        Object first = this.firstArg;

        switch (kind) {
            case 0: {
                final CoroutineScope coroutine = (CoroutineScope) first;
                final TranslationRequestState state = (TranslationRequestState) second;
                // EmptyCoroutineContext adds nothing, so the coroutine runs in the scope's own
                // context and starts in the DEFAULT mode.
                BuildersKt.launch(coroutine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LanguagePickerSelectEmitter(state, null));
                return Unit.INSTANCE;
            }
            default: {
                final EncodedKeyType key = (EncodedKeyType) first;
                final CharSequence input = (CharSequence) second;
                // These getClass calls throw NullPointerException when the key, the input or the
                // matcher is null, before krq.a is reached.
                key.getClass();
                input.getClass();
                Matcher matcher = key.pattern.matcher(input);
                matcher.getClass();
                return krq.a(matcher, 0, input);
            }
        }
    }
}
