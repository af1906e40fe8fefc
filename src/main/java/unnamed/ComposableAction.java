package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;

public final class ComposableAction implements Function2 {
    public final ThunkCallback action;

    /**
     * The int argument is not stored.
     */
    public ComposableAction(int i, ThunkCallback callback) {
        this.action = callback;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // The incoming flags are unused. The flag value is always 1 passed through
        // updateChangedFlags.
        AskComposablesKt.AskEntryCard(this.action, composer, Bits.updateChangedFlags(1));
        return UnitValue.UNIT;
    }
}
