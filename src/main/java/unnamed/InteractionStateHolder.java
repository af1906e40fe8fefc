/*
 * Mutable holder for an interaction's enabled flag, two event callbacks, a rectangle and eight
 * handle slots. The interface setters only store what they are given, and isEnabled reads the flag
 * back.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractionStateHolder implements InteractionState {
    /**
     * False until setEnabled is called.
     */
    public boolean enabled;
    /**
     * Both callbacks are kept as given, null included; this class only stores them.
     */
    public Function1<? super InteractionEvent, Unit> onStateChange;
    public Function1<? super InteractionEvent, Unit> onSelectionChange;
    public FloatRect listener;
    /**
     * No setter here writes the handle fields; being public, they are assigned directly by other
     * code.
     */
    public AutoSaveWorker topHandle;
    public AutoSaveWorker bottomHandle;
    public AutoSaveWorker middleHandle;
    public AutoSaveWorker leftHandle;
    public AutoSaveWorker rightHandle;
    public AutoSaveWorker anchorHandle;
    public AutoSaveWorker focusHandle;
    public AutoSaveWorker dragHandle;

    @Override
    public final void setSelectionChangeHandler(Function1<? super InteractionEvent, Unit> selectionChangeHandler) {
        this.onSelectionChange = selectionChangeHandler;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void setStateChangeHandler(Function1<? super InteractionEvent, Unit> callback) {
        this.onStateChange = callback;
    }

    @Override
    public final void setListener(FloatRect listener) {
        this.listener = listener;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
