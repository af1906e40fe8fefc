/*
 * Factory contract that creates a DeviceSession from a context, an object and a set.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public interface SessionFactoryHolder {
    interface Factory {
        DeviceSession createSession(Context context, Object obj, Set set) throws WrappedException;
    }
}
