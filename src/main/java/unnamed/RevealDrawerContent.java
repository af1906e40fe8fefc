/*
 * Renders one note as a chat message item in a drawer, marking it selected only when selection
 * mode is on and the note's id is in the selected set. Two click handlers live in the composer's
 * remembered slots and are rebuilt only when their inputs change, so recompositions with equal
 * inputs reuse them.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class RevealDrawerContent implements Function3 {
    public final DrawerStateHolder state;
    public final Context context;
    public final CoroutineScope contentSource;
    public final FetchState action;

    public RevealDrawerContent(DrawerStateHolder state, Context context, CoroutineScope coroutineScope3, FetchState fetchState) {
        this.state = state;
        this.context = context;
        this.contentSource = coroutineScope3;
        this.action = fetchState;
    }

    public final Object invoke(Object object, Object object2, Object object3) {
        NoteRecord note = (NoteRecord)object;
        Composer composer = (Composer)object2;
        int n = (Integer)object3;
        // Throws NullPointerException on a null note before any composer work.
        note.getClass();

        DrawerStateHolder drawerState = this.state;
        boolean selected = drawerState.selectedIds.contains(note.getId()) && (Boolean)drawerState.selectionEnabled.getValue();
        // Non-short-circuit | so that every changed call runs and the composer's change tracking
        // stays in step on each pass.
        boolean changed = composer.changedInstance(drawerState) | composer.changed(note);
        changed |= composer.changed(this.context);
        Object actionHandler = composer.rememberedValue();
        Object object4 = Composer.Companion.getEmpty();
        // The Empty marker means nothing has been remembered yet, as on first composition.
        if (changed || actionHandler == object4) {
            actionHandler = new ToggleActionHandler(drawerState, note, this.context);
            composer.updateRememberedValue(actionHandler);
        }
        Function0 toggleAction = (Function0)actionHandler;
        changed = composer.changed(this.contentSource);
        changed |= composer.changed(this.action);
        actionHandler = composer.rememberedValue();
        if (changed || actionHandler == object4) {
            actionHandler = new ActionHandler(this.contentSource, this.action);
            composer.updateRememberedValue(actionHandler);
        }
        // (n & 14) passes on the caller's change flags for the note argument only.
        ChatMessageComposables.renderChatMessageItem(note, null, selected, 0, false, true, false, false, null, 0L, 0.0f, 0.0f, null, toggleAction, (Function1)actionHandler, composer, (n & 14) | 0x30000, 0, 8154);

        return Unit.INSTANCE;
    }
}
