/*
 * Abstract Composer that adds beginStep and endStep for subclasses to implement.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class SessionStep implements Composer {
    public abstract void beginStep();

    public abstract void endStep();
}
