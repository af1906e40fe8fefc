/*
 * Suspend lambda that runs the text selection controller's menu action once per start and
 * completes with Unit, with no suspension point of its own.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;

@DebugMetadata(c = "androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$1", f = "TextFieldSelectionManager.android.kt", l = {}, m = "invokeSuspend", v = 1)
public final class TextSelectionSuspend extends SuspendLambda implements Function1<Object, Object> {
    public final TextSelectionController controller;

    public TextSelectionSuspend(TextSelectionController controller, CoroutineContinuation<? super TextSelectionSuspend> continuation) {
        super(1, (CoroutineContinuation) continuation);
        this.controller = controller;
    }

    @Override
    public final CoroutineContinuation<Unit> create(CoroutineContinuation<?> continuation) {
        // Each create yields a new instance bound to the same controller, so one lambda can be
        // started many times.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new TextSelectionSuspend(controller, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Starting runs a fresh instance created for the given continuation.
        return ((TextSelectionSuspend) (Object) create((CoroutineContinuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, so the menu action runs only on success.
        ResultKt.throwOnFailure(obj);
        controller.runMenuAction();
        return Unit.INSTANCE;
    }
}
