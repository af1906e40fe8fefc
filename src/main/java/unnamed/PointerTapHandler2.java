/*
 * Stateless pointer-input handler, shared through INSTANCE, that waits for pointer events through
 * PointerEventAwaiter using a PointerTapBlock.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerTapHandler2 implements PointerInputEventHandler {
    public static final PointerTapHandler2 INSTANCE = new PointerTapHandler2();

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(ScopeOwner scopeOwner, Continuation<? super Unit> continuation3) {
        Object await = PointerEventAwaiter.await(scopeOwner, null, null, new PointerTapBlock(), continuation3, 7);
        // A suspended result is passed back unchanged so the caller suspends too; any completed
        // result is reported as Unit.
        return await == CoroutineSingletons.COROUTINE_SUSPENDED ? await : Unit.INSTANCE;
    }
}
