/*
 * Checked exception whose one-argument constructor rejects a null message, while the int overload
 * ignores its int and accepts null.
 */
package unnamed;

import java.util.Objects;

public class MessageException4 extends Exception {
    public MessageException4(String message) {
        super(Objects.requireNonNull(message));
    }

    public MessageException4(String message, int dummy) {
        super(message);
    }
}
