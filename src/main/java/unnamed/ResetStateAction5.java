/*
 * Callback that resets a note detail menu state to its default, then runs the reset hook.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction5 implements Function0 {
    public final MutableState menuState;
    public final Function0 onReset;

    public ResetStateAction5(Function0 onReset, MutableState stateHolder) {
        this.menuState = stateHolder;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke() {
        MutableState stateHolder = this.menuState;
        ((NoteDetailMoreMenuState) stateHolder.getValue()).getClass();
        stateHolder.setValue(NoteDetailMoreMenuState.defaultState());
        // The hook runs after the reset, so it sees the default state.
        this.onReset.invoke();
        return Unit.INSTANCE;
    }
}
