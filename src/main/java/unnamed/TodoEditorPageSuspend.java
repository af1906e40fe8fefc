/*
 * Coroutine body that calls x(false) on the focus manager, calls a() on the keyboard controller
 * when one is present, and sets the editor's anchor to null when form.d() is false. create copies
 * the captured focus manager, controller and editor state into a fresh instance bound to a new
 * continuation, and invoke runs that copy at once. The body has no suspension points, so it
 * finishes in a single invokeSuspend pass.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.todo.TodoEditFormSheetKt$TodoEditorPage$2$1", f = "TodoEditFormSheet.kt", l = {}, m = "invokeSuspend", v = 1)
public final class TodoEditorPageSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public TodoEditorPageSuspend(
            FocusManager itemSelectionState,
            SoftwareKeyboardController callbacks,
            NoteEditorState2 editorState,
            Continuation<? super TodoEditorPageSuspend> continuation
    ) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation) continuation);

        this.itemSelectionState = itemSelectionState;
        this.callbacks = callbacks;
        this.editorState = editorState;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj,
            Continuation<?> continuation
    ) {
        SoftwareKeyboardController callbacks1 =
                this.callbacks;

        NoteEditorState2 noteEditorState2 =
                this.editorState;

        return (Continuation<Unit>) (Continuation)
                new TodoEditorPageSuspend(
                        itemSelectionState,
                        callbacks1,
                        noteEditorState2,
                        (Continuation) continuation
                );
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Each call builds a new instance through create and runs it with Unit, leaving this
        // instance untouched.
        return ((TodoEditorPageSuspend) (Object)
                        create(
                                (CoroutineScope)
                                        obj,
                                (Continuation)
                                        obj1
                        )).invokeSuspend(
                        Unit.INSTANCE
                );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any side effect happens.
        ResultKt.throwOnFailure(obj);

        this.itemSelectionState.x(
                false
        );

        SoftwareKeyboardController callbacks1 =
                this.callbacks;

        // The controller may be null, in which case this step is skipped.
        if (callbacks1 != null) {
            callbacks1.a();
        }

        NoteEditorState2 noteEditorState2 =
                this.editorState;

        if (!noteEditorState2.form.d()) {
            noteEditorState2.anchor.setValue(null);
        }

        return Unit.INSTANCE;
    }

    public final FocusManager itemSelectionState;
    public final SoftwareKeyboardController callbacks;
    public final NoteEditorState2 editorState;
}
