/*
 * Abstract InputStream that adds one required operation, writeTo, taking a StateKey.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class ProtoInputStream extends InputStream {
    public abstract void writeTo(StateKey stateKey) throws IOException;
}
