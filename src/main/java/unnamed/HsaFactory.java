/*
 * Session factory that constructs a DeviceSession from its three arguments, rewrapping a
 * WrappedException3 thrown during construction as the declared WrappedException.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class HsaFactory implements SessionFactoryHolder.SessionFactory {
    @Override
    public final DeviceSession createSession(Context context, Object obj, Set set) throws WrappedException {
        try {
            return new DeviceSession(context, obj, set);
        } catch (WrappedException3 e) {
            throw new WrappedException(e);
        }
    }
}
