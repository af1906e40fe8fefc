/*
 * Restart lambda for a composable screen. It keeps the arguments of a NoteEditorContent call
 * together with its changed flags. When Compose re-runs the scope, invoke() calls
 * NoteEditorContent again with those same arguments and the given Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final NoteViewModel2 owner;
    public final MainViewModel state;
    public final DragHolder events;
    public final Function1 onBack;
    public final Function1 onSelect;
    public final int flags;

    public ScreenContentLambda(NoteViewModel2 noteViewModel, MainViewModel mainUiState, DragHolder mainUiEvents, Function1 onBack, Function1 onSelect, int flags) {
        this.owner = noteViewModel;
        this.state = mainUiState;
        this.events = mainUiEvents;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit before updateChangedFlags adjusts the flags, which is how
        // Compose marks a re-invoked composable.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LanguageSettingsUi.NoteEditorContent(this.owner, this.state, this.events, this.onBack, this.onSelect, composer, i);
        return Unit.INSTANCE;
    }
}
