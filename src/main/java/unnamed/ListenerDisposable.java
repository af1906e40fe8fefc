/*
 * Undoes a listener registration when its disposable effect ends.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class ListenerDisposable implements DisposableEffectResult {
    public final ListenerRegistry owner;
    public final Listener newListener;

    @Override
    public final void dispose() {
        // Removes this exact listener instance from the owner's current list.
        owner.getListeners().remove(newListener);
    }

    public ListenerDisposable(ListenerRegistry listenerRegistry, Listener newListener) {
        this.owner = listenerRegistry;
        this.newListener = newListener;
    }
}
