/*
 * Starts pointer-event handling for a text field. Each invocation passes a ClipboardPasteAction
 * built from the shared text state and clipboard to PointerEventAwaiter.launch. If launch
 * suspends, its marker is returned so the pointer coroutine waits; otherwise the handler finishes
 * with Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClipboardPointerHandler implements PointerInputEventHandler {
    public final MutableState<TextFieldValue> textState;
    public final ClipboardManager clipboard;

    public ClipboardPointerHandler(MutableState<TextFieldValue> mutableState, ClipboardManager clipboardManager) {
        this.textState = mutableState;
        this.clipboard = clipboardManager;
    }

    @Override
    public final Object invoke(ScopeOwner scopeOwner, Continuation<? super Unit> continuation) {
        Object objLaunch = PointerEventAwaiter.launch(scopeOwner, null, null, new ClipboardPasteAction(this.textState, this.clipboard), continuation, 7);
        return objLaunch == CoroutineSingletons.COROUTINE_SUSPENDED ? objLaunch : Unit.INSTANCE;
    }
}
