/*
 * DisposableEffect result that, when the effect is disposed, removes the captured listener from
 * the listeners collection of flowClient.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class ListenerRemover2 implements DisposableEffectResult {
    public final RingScope flowClient;
    public final RingScope listener;

    public ListenerRemover2(RingScope flowClient, RingScope listener) {
        this.flowClient = flowClient;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        this.flowClient.listeners.remove(this.listener);
    }
}
