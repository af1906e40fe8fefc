/*
 * An IOException subtype that carries only a message string.
 */
package unnamed;

import java.io.IOException;

public final class DataException extends IOException {
    public DataException(String str) {
        super(str);
    }
}
