/*
 * Static helper throws an IOException with the prefix followed by the object's string form; the
 * listener null-checks each event.
 */
package unnamed;

import java.io.IOException;

public final class ErrorThrower3 implements EventHub.Listener {
    public static void throwWithMessage(Object obj, String str) throws IOException {
        throw new IOException(new StringBuilder(str).append(obj).toString());
    }

    public void invoke(Object obj){
        ((Event) obj).getClass();
    }
}
