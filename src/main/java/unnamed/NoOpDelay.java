package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Uses the main dispatcher as the delay only when kotlinx.coroutines.main.delay is true and it supports delays.
public final class NoOpDelay {

    public static final aje mainDispatcher;

    static {
        String property;
        int i = ixv.a;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            property = null;
        }
        aje delay;
        // An absent or unreadable property counts as false and selects zbe.j.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            delay = zbe.j;
        } else {
            CoroutineDispatcher dispatchers = Dispatchers.getDefault();
            psh main = k3l.a;
            // A main dispatcher that is not an aje also falls back to zbe.j.
            delay = !(main instanceof aje) ? zbe.j : (aje) main;
        }
        mainDispatcher = delay;
    }
}
