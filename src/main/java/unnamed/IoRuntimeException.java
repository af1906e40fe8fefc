/*
 * Unchecked exception whose getCause reports only the public ioCause field, which stays null until
 * a caller assigns it.
 */
package unnamed;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {
    public IOException ioCause;

    public IoRuntimeException(String str) {
        super(str);
    }

    @Override
    public final Throwable getCause() {
        return this.ioCause;
    }
}
