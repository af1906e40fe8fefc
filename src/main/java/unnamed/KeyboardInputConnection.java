package unnamed;

import android.view.inputmethod.InputConnection;

/**
 * Android InputConnection extended with one extra operation, flushInput, which implementers must
 * provide.
 */
public interface KeyboardInputConnection extends InputConnection {
    void flushInput();
}
