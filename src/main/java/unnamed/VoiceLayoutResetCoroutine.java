/*
 * Coroutine body that returns the screen state from ClipboardDetail to Main when no clipboard id
 * is set, and leaves every other case alone. create copies the captured id and state into a fresh
 * instance. invoke creates one and runs it straight away, and it completes without suspending.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.keyboard.ime.PrireLiaKeyboardContentKt$VoiceKeyboardLayout$1$1", f = "PrireLiaKeyboardContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class VoiceLayoutResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String clipboardId;
    public final MutableState<VoiceScreen> screenState;

    // The argument order is continuation, state, id, unlike the field order, and create keeps to
    // it.
    public VoiceLayoutResetCoroutine(Continuation continuation, MutableState mutableState, String str) {
        super(2, continuation);
        this.clipboardId = str;
        this.screenState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.clipboardId;
        return (Continuation<Unit>) (Continuation) new VoiceLayoutResetCoroutine(continuation, screenState, str);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VoiceLayoutResetCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Both conditions must hold; for example, an id of "x", or a screen of Main, leaves the
        // state untouched.
        if (this.clipboardId == null && this.screenState.getValue() == VoiceScreen.ClipboardDetail) {
            this.screenState.setValue(VoiceScreen.Main);
        }
        return Unit.INSTANCE;
    }
}
