package unnamed;

import timber.log.Timber;

/** The device library's warnings about wrong parameters and missing callbacks, on Timber. */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String message) {
        Timber.tag("PelbeDexBle").w(message);
    }
}
