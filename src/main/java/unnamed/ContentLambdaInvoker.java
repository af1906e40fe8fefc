/*
 * Captures the arguments of one TypewriterScreen.TypewriterContent call and calls it again with
 * them each time it is invoked with a Composer. Those arguments are a TypewriterPlayer, a
 * TokenStore, two no-argument callbacks, a one-argument callback and an enabled flag. The captured
 * values are final, so every replay draws with exactly what was supplied at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambdaInvoker implements Function2 {
    public final TypewriterPlayer typewriter;
    public final TokenStore tokenStore;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function1 onChange;
    public final boolean enabled;

    public ContentLambdaInvoker(TypewriterPlayer typewriterPlayer, TokenStore tokenStore, Function0 firstCallback, Function0 secondCallback, Function1 singleParamCallback, boolean enabled, int i) {
        this.typewriter = typewriterPlayer;
        this.tokenStore = tokenStore;
        this.onFirst = firstCallback;
        this.onSecond = secondCallback;
        this.onChange = singleParamCallback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        TypewriterPlayer typewriterPlayer = this.typewriter;
        TokenStore tokenStore = this.tokenStore;
        Function0 firstCallback = this.onFirst;
        Function0 secondCallback = this.onSecond;
        Function1 singleParamCallback = this.onChange;
        boolean enabled = this.enabled;
        // The flags are computed from a fixed constant rather than from the incoming changed
        // argument, so each replay passes the same value to TypewriterContent.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1573383);
        TypewriterScreen.TypewriterContent(typewriterPlayer, tokenStore, firstCallback, secondCallback, singleParamCallback, enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
