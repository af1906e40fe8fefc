/*
 * Singleton offering static key-event helpers and two supplier methods. get() makes a new empty
 * concurrent sorted map on each call, and provide() reads from the object two delegate levels
 * behind ProviderSource.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

public final class KeyEventHelper implements KeyManager, Supplier2 {

    public static final KeyEventHelper INSTANCE;

    public static final long toKeyId(KeyEvent event) {
        return KeyIds.fromKeyCode(event.getKeyCode());
    }

    /**
     * Maps the KeyEvent action: ACTION_DOWN (0) gives 2, ACTION_UP (1) gives 1, and any other
     * action gives 0.
     */
    public static final int actionType(KeyEvent event) {
        final int action = event.getAction();
        int value;
        if (action != 0) {
            if (action != 1) {
                value = 0;
            } else {
                value = 1;
            }
        } else {
            value = 2;
        }
        return value;
    }
    @Override
    public Object get() {
        // A new map on every call, so no state is shared between callers.
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public Object provide() {
        List list = ProviderDefaults.LIST;
        // If the innermost delegate is not a ProviderValues, this cast throws ClassCastException.
        return ((ProviderValues) ProviderSource.INSTANCE.delegate.delegate).read();
    }
    static {
        INSTANCE = new KeyEventHelper();
    }
}
