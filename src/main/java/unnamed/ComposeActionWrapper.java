/*
 * Compose restart lambda that replays one call of DocumentOpener.show with the arguments it
 * captured at construction. When the runtime calls invoke with a Composer and the changed value,
 * the same view model, image items, callbacks, extra object and flags are passed again, along with
 * the new Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeActionWrapper implements Function2 {
    public final NoteDetailViewModel state;
    public final NoteDetailImageItems uiState;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onSwipe;
    public final Function0 onDismiss;
    public final Object extra;
    public final Function0 onCancel;
    public final int flags;

    public ComposeActionWrapper(NoteDetailViewModel state, NoteDetailImageItems uiState,
                                Function0 onClick, Function0 onLongClick, Function0 onSwipe,
                                Function0 onDismiss, Object extra, Function0 onCancel, int flags) {
        this.state = state;
        this.uiState = uiState;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSwipe = onSwipe;
        this.onDismiss = onDismiss;
        this.extra = extra;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Forces a null check on the second argument; its value is not used otherwise.
        changed.getClass();
        // Sets the low bit of the stored flags before updateChangedFlags adjusts them for the
        // restarted call, so the replay carries the original flags plus that bit.
        int tempFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        DocumentOpener.show(state, uiState, onClick, onLongClick, onSwipe, onDismiss, extra, onCancel, composer, tempFlags);
        return Unit.INSTANCE;
    }
}
